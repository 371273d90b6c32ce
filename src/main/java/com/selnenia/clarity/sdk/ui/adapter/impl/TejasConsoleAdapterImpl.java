/*
 * Serves console requests as XML strings built from the infrastructure repositories, after
 * checking a user name and password read from a credential map. The credential-free group and
 * inventory overloads refuse every call with HTTP_METHOD_NOT_SUPPORTED, while the credential
 * overloads first pass the pair to the injected security adapter. Group listing reads all
 * infrastructure groups into an id-to-name map and renders it with DOM. Inventory selects the
 * devices of one group, filters each device's software through getDisplayableComponent, marshals
 * the result with JAXB and hands it to RestUtility for format conversion. Console identity and
 * validation replies are small DOM documents written out as indented XML.
 */
package com.selnenia.clarity.sdk.ui.adapter.impl;

import com.selnenia.clarity.sdk.ui.adapter.ConsoleAdapter;
import com.selnenia.clarity.sdk.ui.exception.DRMRestException;
import com.selnenia.clarity.sdk.ui.exception.DRMRestServiceException;
import com.selnenia.clarity.sdk.ui.exception.ErrorCodeDRMEnum;
import com.selnenia.clarity.sdk.ui.util.RestUtility;
import com.selnenia.pg.tetris.business.discovery.DiscoverServerDevice;
import com.selnenia.pg.tetris.business.infrastructure.entity.DeviceTypeEnum;
import com.selnenia.pg.tetris.integration.infrastructure.entity.DeviceSoftware;
import com.selnenia.pg.tetris.integration.infrastructure.entity.InfrastructureDevice;
import com.selnenia.pg.tetris.integration.infrastructure.entity.InfrastructureGroup;
import com.selnenia.pg.tetris.integration.infrastructure.jpa.InfrastructureDeviceRepository;
import com.selnenia.pg.tetris.integration.infrastructure.jpa.InfrastructureGroupRepository;
import com.selnenia.pg.tetris.integration.provision.entity.ChassisDevice;
import com.selnenia.pg.tetris.integration.provision.entity.ServerDevice;
import com.selnenia.pg.tetris.integration.provision.jpa.ServerDeviceRepository;
import com.selnenia.pg.tetris.presentation.webservice.infrastructuregrouping.model.GroupType;

import generated.ObjectFactory;
import generated.SVMInventory;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation class of ConsoleAdapter.
 */
public class TejasConsoleAdapterImpl implements ConsoleAdapter {

    private static final Logger log = Logger.getLogger(TejasConsoleAdapterImpl.class);
    
    /** MSI based console name. */
    private static final String MSI_BASED_CONSOLENAME = "DLCIforSCVMM";
    
    /** MSI based catalog location for tejas server. */
    private static final String MSI_BASED_TEJAS_CATALOG_PATH = "";
    
    /**
     * Group name left out of the group listing, compared ignoring letter case after both sides are
     * trimmed.
     */
    private static final String IGNORE_ALL_UPDATE_GRP = "All Update Groups";    
    
    /**
     * Injected by Spring; the source of every group returned by the credential getAllIdentifiers.
     */
    @Autowired
    private InfrastructureGroupRepository infrastructureGroupRepository;
    
    
    /**
     * Injected; supplies device selection by id lists and the raw software set of each device.
     */
    @Autowired
    private InfrastructureDeviceRepository infrastructureDAO;
    
    /**
     * Injected; resolves an id to a server device or, failing that, a chassis device.
     */
    @Autowired
    private ServerDeviceRepository serverDeviceRepository;
    
    /**
     * Injected; every credential-taking method sends its user name and password pair here before
     * doing any work.
     */
    @Autowired
    TejasSecurityAdapterImpl tejasSecurityAdapter;

    /** {@inheritDoc} */
    @Override
    public String getAllIdentifiers(boolean forceUpdate) throws DRMRestException {
        
    	// Groups are served only by the overload that takes credentials, so this one logs and
    	// refuses every call.
    	log.info("No access to groups without credentials.");
        throw new DRMRestException(ErrorCodeDRMEnum.HTTP_METHOD_NOT_SUPPORTED,
                "HTTP Method not allowed.");
    }
    
    /**
     * Renders the id-to-name map as one ArrayOfGroupIdentifiersType root holding a single
     * GroupIdentifiersType, with one groupid child per entry whose text is key, colon, value; for
     * example the entry 12 → Rack A yields the text 12:Rack A. Child order follows the map's
     * iteration order, and an empty map yields an empty GroupIdentifiersType. Any failure is
     * logged and rethrown unchanged, so callers must catch Throwable.
     */
    public String convertGroupToXMLResponse(Map<String, String> groupMap) throws Throwable{
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        Document doc;
        Element groupIdentifierArray;
        Element groupIdentifierType;
        
        Transformer transformer = null;
        StringWriter writer = null;
        
        Element groupid = null;
        
        try
        {
            docBuilder = docFactory.newDocumentBuilder();
            
            //Root element
            doc = docBuilder.newDocument();
            // The namespace declarations are set as plain attributes because createElement makes
            // an element with no namespace of its own.
            groupIdentifierArray = doc.createElement("ArrayOfGroupIdentifiersType");
            
            groupIdentifierArray.setAttribute("xmlns:xsd", "http://www.w3.org/2001/XMLSchema");
            groupIdentifierArray.setAttribute("xmlns:xsi", "http://www.w3.org/2001/XMLSchema-instance");
            doc.appendChild(groupIdentifierArray);
            
            //<GroupIdentifiersType>
            groupIdentifierType = doc.createElement("GroupIdentifiersType");
            
            for (Map.Entry<String, String> mapper : groupMap.entrySet()) {
                
                log.info(mapper.getKey() + " " + mapper.getValue());
                       
                //<groupid>
                groupid = doc.createElementNS("DellSystemManagement", "groupid");
                groupid.appendChild(doc.createTextNode(mapper.getKey() + ":" + mapper.getValue()));
                groupIdentifierType.appendChild(groupid);
                
            }
            
            // The shared wrapper is attached to the root only after the loop has filled it with
            // every groupid.
            groupIdentifierArray.appendChild(groupIdentifierType);
            
            transformer = TransformerFactory.newInstance().newTransformer();
            writer = new StringWriter();
            // Indentation is switched on before the transform, which writes the whole DOM into the
            // string buffer.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
            
        }
        catch(Throwable t)
        {
            log.info("Exception while creating group XML: " + t);
            throw t;        
        }
        // writer is always set when control reaches this line, because every failure path above
        // rethrows.
        return writer.getBuffer().toString();
    }

    /** {@inheritDoc} */
	@Override
	public String getGenericInventoryForIdentifier(String applianceIdentifier, boolean forceRefresh)
			throws DRMRestException {
		// Inventories, like groups, are served only by the overload that takes credentials.
		log.info("No access to inventories without credentials.");
        throw new DRMRestException(ErrorCodeDRMEnum.HTTP_METHOD_NOT_SUPPORTED,
                "HTTP Method not allowed.");
	}    
    
    /** {@inheritDoc} */
    @Override
    public String getConsoleIdentifier() throws DRMRestException {
        
        // Builds a ResponseData root in the namespace given below with two
        // RMIntegrationWebServiceResponseType children: first the console name with
        // authenticationRequired set to true, then the catalog path.
        DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
        DocumentBuilder docBuilder = null;
        Document doc;
        
        Element responseData;
        Element responseTypeConsoleName;        
        Element responseTypeCatalogPath;
        
        Transformer transformer = null;
        StringWriter writer = null;
        
        
        try
        {
            docBuilder = docFactory.newDocumentBuilder();
            
            doc = docBuilder.newDocument();
            
            //Root element
            responseData = doc.createElementNS("DellSystemManagement", "ResponseData");
            doc.appendChild(responseData);
            
            responseTypeConsoleName = doc.createElement("RMIntegrationWebServiceResponseType");
            responseTypeConsoleName.setAttribute("authenticationRequired", "true");
            responseTypeConsoleName.appendChild(doc.createTextNode(MSI_BASED_CONSOLENAME));
                    
            responseTypeCatalogPath = doc.createElement("RMIntegrationWebServiceResponseType");
            responseTypeCatalogPath.appendChild(doc.createTextNode(MSI_BASED_TEJAS_CATALOG_PATH));
            
            responseData.appendChild(responseTypeConsoleName);
            responseData.appendChild(responseTypeCatalogPath);
            
            transformer = TransformerFactory.newInstance().newTransformer();
            writer = new StringWriter();
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            transformer.transform(new DOMSource(doc), new StreamResult(writer));
        }
        catch(Throwable t)
        {
            log.info("Exception while creating response for Console Identifier XML:" + t);
            // Any DOM or transform failure is reported as UNKNOWN_ERROR; the cause is logged but
            // not attached.
            throw new DRMRestException(ErrorCodeDRMEnum.UNKNOWN_ERROR,"Exception while creating response for Console Identifier XML");     
        }
        return writer.getBuffer().toString();
    }
    
    /** {@inheritDoc} */   
    @Override
	public String getGenericInventoryForIdentifier(
			String applianceIdentifier, boolean forceRefresh, Map<String, String> credentialInfo) {
        
    	// Resolves the credentials, validates them, builds the inventory for the one group named
    	// by applianceIdentifier and converts it; returns null when there is no inventory to
    	// report.
    	log.info("Inside getGenericInventoryForIdentifier()");         
        
	        String userName = null;
	        String password = null; 
	        
	        // The map is read as user name → password entries; each entry overwrites the last, so
	        // with several entries the pair kept is whichever the entry set yields last, and an
	        // empty map leaves both null for validateUser.
	        Set<Map.Entry<String, String>> credentials = credentialInfo.entrySet();
	        Iterator<Map.Entry<String, String>> itr = credentials.iterator(); 
		        
	        while (itr.hasNext()) 
	        { 
	            Map.Entry<String, String> e = itr.next(); 
	            userName = e.getKey();
	    	    password = e.getValue(); 
	         } 
	                
	         // Validate username and password
	        	    
	        	if (tejasSecurityAdapter.validateUser(userName, password)) {
	            
	        		String multiInventoryXML = null;
	            	String inventoryXML = null;
	            	
	                log.info("User name and password has been validated successfully.");
	                
	                List<Long> groupList = new ArrayList<Long>();
	                // applianceIdentifier must be a decimal group id; a null or non-numeric value
	                // throws NumberFormatException here, outside the try blocks below, so it
	                // reaches the caller unwrapped.
	                groupList.add(Long.parseLong(applianceIdentifier));
	                //Get software inventory of the selected group.
	                try {
	                    // An empty device id list with this one-element group list selects devices
	                    // through the group id alone.
	                    inventoryXML = getSoftwareInventoryXml(new ArrayList<Long>(), groupList);
	                	log.info("Number of selected groups :" + groupList.size());
	                	log.info("Received Inventory XML from adapter as : " + inventoryXML);
	                	
	                	try {
	                		// A null inventory (no matching devices, or none with installed
	                		// software) is returned to the caller as null rather than as an error.
	                		if(inventoryXML == null) return null;
	                		
	                		//Convert from CMC XML to MSI inventory format.
	                		multiInventoryXML = RestUtility.convertFromCMCToMSIXML(inventoryXML);
	                		return multiInventoryXML;
	                	} catch(Throwable t) {
	                		// Any conversion failure is reported as UNKNOWN_ERROR through
	                		// DRMRestServiceException.
	                		throw new DRMRestServiceException(ErrorCodeDRMEnum.UNKNOWN_ERROR,"DUECC Exception while conversion from CMC to MSI format");
	                	}
	                } catch (DRMRestServiceException e) {
	                	// Rethrown as is, so the catch-all below cannot rewrap a conversion
	                	// failure as REPOSITORY_DAO_EXCEPTION.
	                	throw e;
	                } catch (Throwable t){
	                	log.error("getSoftwareInventoryXml() - Exception from service call " + t);
	                    // Any other failure while building the inventory, such as a repository
	                    // error, becomes REPOSITORY_DAO_EXCEPTION with the group id in the
	                    // message.
	                    throw new DRMRestServiceException(ErrorCodeDRMEnum.REPOSITORY_DAO_EXCEPTION,"Repository DAO exception for getting inventory xml for group id:"+applianceIdentifier+".");     
	                }
	            }
	            else{
	                log.info("Username or Password is not valid with username : " + userName );
	                // Rejected credentials end in UNAUTHORISED; only the user name is logged.
	                throw new DRMRestException(ErrorCodeDRMEnum.UNAUTHORISED,"Username or Password is not valid.");
	            }
        
       
        
    }
    
   
    /** {@inheritDoc} */    
	@Override
    public String getAllIdentifiers(boolean forceUpdate, Map<String, String> credentialInfo) throws DRMRestException {
        
        String userName = null;
	    String password = null; 
	        
	    // The credential pair is taken the same way as in getGenericInventoryForIdentifier, so the
	    // last entry the iteration yields wins.
	    Set<Map.Entry<String, String>> credentials = credentialInfo.entrySet();
	    Iterator<Map.Entry<String, String>> itr = credentials.iterator(); 
		        
	    while (itr.hasNext()) 
	    { 
	    	Map.Entry<String, String> e = itr.next(); 
	        userName = e.getKey();
	    	password = e.getValue(); 
	    } 
    
        
        
        // Validate username and password
        if (tejasSecurityAdapter.validateUser(userName, password)) {
            
	        String groupsXML = null;
        	// Keyed by the group id as a string, so putting the same group again overwrites its
        	// entry and each id appears once in the reply.
        	Map<String,String> groupMap = new HashMap<String,String>();
        
            //Get groups from the repository.
            try {
            	for(GroupType type: GroupType.values()) {
        	    	List<InfrastructureGroup> groupListFromWS = infrastructureGroupRepository.getAllInfrastructureGroup();
        	    	if( groupListFromWS != null && groupListFromWS.size() > 0)
        	    	{
        	    		for(InfrastructureGroup group : groupListFromWS)
        	    		{
        	    			if(group != null)
        	    			{
        	    				// A group named All Update Groups in any letter case, with
        	    				// surrounding spaces ignored, is left out; for example " all
        	    				// update groups " is skipped while a group 12 named Rack A is
        	    				// stored as 12 → Rack A.
        	    				if(!group.getGroupName().trim().equalsIgnoreCase(IGNORE_ALL_UPDATE_GRP.trim()))
        	    				{        	    					
        	    					groupMap.put(String.valueOf(group.getGroupId()),group.getGroupName());
        	    				}
        	    			}
        	    		}
        	    	}
        	    }
            } catch (Throwable t){
        	// Any failure in the read-and-filter block, including a group whose name is null, is
        	// reported as REPOSITORY_DAO_EXCEPTION.
        	log.error("getAllInfrastructureGroup() - Exception from repository call",t);
        	throw new DRMRestServiceException(ErrorCodeDRMEnum.REPOSITORY_DAO_EXCEPTION,"Repository DAO exception for getting group ID's");     
            }

            try{
            	// Rendering failures are wrapped as UNKNOWN_ERROR; an empty map still renders a
            	// document, just with no groupid elements.
            	groupsXML = convertGroupToXMLResponse(groupMap);
            }
            catch(Throwable t)
            {
            	log.info("Exception while forming XML for group response: " + t);
            	throw new DRMRestException(ErrorCodeDRMEnum.UNKNOWN_ERROR,"Exception while creating group XML.");
            }            
            	
            if(groupsXML == null) {
                log.info("There are no groups available.");
                throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND, "There are no groups available in the source. Please do discover the inventories before using this API.");
                
            }
             
           return groupsXML;
           
        }
        else{
            log.info("Username or Password is not valid with username : " + userName );
            throw new DRMRestException(ErrorCodeDRMEnum.UNAUTHORISED,"Username or Password is not valid.");
        }
    }
	
	/**
	 * Builds an SVMInventory with one System per device that has displayable software, and under
	 * it one Device holding a single Application per installed software entry, then marshals it to
	 * formatted XML. Returns null when both id lists are empty, no devices match, no device yields
	 * installed software, or marshalling throws JAXBException, which is logged and not propagated;
	 * other exceptions still reach the caller.
	 */
	public String getSoftwareInventoryXml(List<Long> deviceIdList, List<Long> groupIdList) 
            throws JAXBException {
       
        InfrastructureDevice infrastructureDeviceObj = null;
        SVMInventory inventoryObj;
        SVMInventory.System systemObj;
        SVMInventory.System.Device deviceObj;
        SVMInventory.System.Device.Application applicationObj;
        
        String xmlString = null;       
        ObjectFactory factory = null;

        boolean systemAvailable = false;
                     
        try{            
                log.info("Entering getSoftwareInventoryXml()...");
                
            // With both lists empty there is nothing to select, so null is returned before any
            // repository call.
            if(deviceIdList.isEmpty() && groupIdList.isEmpty()) {
                
                log.info("The server Id/group Id  list is empty. Can not generate software inventory.");
                return xmlString;
            }
            
            log.info("Server id list size: " + deviceIdList.size()); 
            log.info("Group Id list size: " + groupIdList.size());
            
            // Devices are selected by the given device ids or group ids.
            List<InfrastructureDevice> deviceList = infrastructureDAO.getInfrastructureDevicesByDeviceIdOrGroupId(deviceIdList, groupIdList);
            
            // No matching devices also yields null, before the JAXB object model is created.
            if(deviceList.isEmpty())
            {
                log.info("The list of device are not available in database. Can not generate software inventory.");
                return xmlString;
            }         
                     
            
            factory = new ObjectFactory();
            Set<DeviceSoftware> softwareSet = new HashSet<DeviceSoftware>();
             
                infrastructureDeviceObj = new InfrastructureDevice();         
            
            inventoryObj = factory.createSVMInventory();
            inventoryObj.setLang("");
              for(InfrastructureDevice infraDeviceElement : deviceList) {
                  
            // Null devices and devices without an id are skipped, because the id keys the software
            // lookup below.
            if(infraDeviceElement == null)
                continue;    
                  
            if(infraDeviceElement.getDeviceId() == null)
            {
                    log.info("Device Id is null ");
                    continue;               
            }
            
            log.info("Device Id is: "+infraDeviceElement.getDeviceId());
            
            systemObj = factory.createSVMInventorySystem();
                        
            //Get DeviceSoftware information by Device Id.
            softwareSet = getDisplayableComponent(infraDeviceElement.getDeviceId());
            
            
            // A null set means the id matched neither a server nor a chassis; such a device, like
            // one with no displayable software, adds no System.
            if(softwareSet != null && !softwareSet.isEmpty())
            {
                
                infrastructureDeviceObj = infraDeviceElement;
                
                // System ID as upper-case hex, padded with one leading zero when shorter than 4 digits
                long lSystemID = infrastructureDeviceObj.getSystemID();
                String strSystemID = Long.toHexString(lSystemID).toUpperCase();
                
                if ((strSystemID != null)&&(!strSystemID.isEmpty())){
                    // For example a system id of 1248 gives hex "4E0", which becomes "04E0"; a
                    // system id of 10 gives "A", which becomes "0A", since only one zero is added
                    // whatever the shortfall.
                    if (strSystemID.length()<4){
                        strSystemID="0"+strSystemID;
                    }
                }else{
                    strSystemID="";
                }
                log.info("SystemID in string : " + strSystemID);
                systemObj.setSystemID(strSystemID);                             
                
                String model = "";
                // Null or empty model falls back to an empty string, as do the other optional
                // strings below, so no setter receives null.
                if((infrastructureDeviceObj.getModel() != null) && (!infrastructureDeviceObj.getModel().isEmpty()))
                {
                    model = infrastructureDeviceObj.getModel();
                }
                systemObj.setModel(model);
                
                String deviceId = "";
                // getDeviceId() is non-null here because devices with a null id were skipped
                // above.
                if((infrastructureDeviceObj.getDeviceId().toString() != null) && (!infrastructureDeviceObj.getDeviceId().toString().isEmpty()))
                {
                    deviceId = infrastructureDeviceObj.getDeviceId().toString();
                }
                systemObj.setDeviceID(deviceId);                
                
                
                
                DeviceSoftware deviceSoftwareObj = new DeviceSoftware();
                
                // get all elements in set
                Iterator<DeviceSoftware> iterator = softwareSet.iterator();
                // Entries come from getDisplayableComponent's filtered set; each null or
                // not-installed entry is skipped, and every other one becomes its own Device.
                while(iterator.hasNext()) {                                         
                    deviceSoftwareObj = iterator.next();
                    if(deviceSoftwareObj == null)
                    {
                    	log.info("No Softwares installed for component.");
                        continue;
                    }
                    else if(!deviceSoftwareObj.getStatus().equalsIgnoreCase("installed"))
                    {
                    	log.info("Software status for instance id " + deviceSoftwareObj.getInstanceId() + " is not installed");
                        continue;
                    }
                    // Map each installed DeviceSoftware to the XML object model.
                        
                    deviceObj = factory.createSVMInventorySystemDevice();
                     applicationObj = factory.createSVMInventorySystemDeviceApplication();
                     
                     String componentType = "";
                      if((deviceSoftwareObj.getComponentType() != null) && (!deviceSoftwareObj.getComponentType().isEmpty()))
                      {
                          componentType = deviceSoftwareObj.getComponentType();
                      }
                      applicationObj.setComponentType(componentType);
                      
                      String applicationDisplay = "";
                      if((deviceSoftwareObj.getName() != null) && (!deviceSoftwareObj.getName().isEmpty()))
                      {
                    	  applicationDisplay = deviceSoftwareObj.getName();
                      }
                      applicationObj.setDisplay(applicationDisplay);
                      
                      String applicationVersion = "";
                      if((deviceSoftwareObj.getVersion() != null) && (!deviceSoftwareObj.getVersion().isEmpty()))
                      {
                          applicationVersion = deviceSoftwareObj.getVersion();
                      }
                      applicationObj.setVersion(applicationVersion);
                      
                      String componentID = "";
                      if((deviceSoftwareObj.getComponentId() != null) && (!deviceSoftwareObj.getComponentId().isEmpty()))
                      {
                          componentID = deviceSoftwareObj.getComponentId();
                      }
                      deviceObj.setComponentID(componentID);
                      
                      //Bus is left empty
                      deviceObj.setBus("");
                      
                      // The device display reuses the application name read above.
                      deviceObj.setDisplay(applicationDisplay);
                      
                      String vendorID = "";
                      if((deviceSoftwareObj.getVendorId() != null) && (!deviceSoftwareObj.getVendorId().isEmpty()))
                      {
                    	  vendorID = deviceSoftwareObj.getVendorId();
                      }
                      deviceObj.setVendorID(vendorID);
                      
                      String deviceID = "";
                      if((deviceSoftwareObj.getComponentDeviceId() != null) && (!deviceSoftwareObj.getComponentDeviceId().isEmpty()))
                      {
                          deviceID = deviceSoftwareObj.getComponentDeviceId();
                      }
                      deviceObj.setDeviceID(deviceID);
                      
                      String subVendorID = "";
                      if((deviceSoftwareObj.getSubVendorId() != null) && (!deviceSoftwareObj.getSubVendorId().isEmpty()))
                      {
                          subVendorID = deviceSoftwareObj.getSubVendorId();
                      }
                      deviceObj.setSubVendorID(subVendorID);
                      
                      String subDeviceID = "";
                      if((deviceSoftwareObj.getSubDeviceId() != null) && (!deviceSoftwareObj.getSubDeviceId().isEmpty()))
                      {
                    	  subDeviceID = deviceSoftwareObj.getSubDeviceId();
                      }
                      deviceObj.setSubDeviceID(subDeviceID);
                      
                      //Added to application list.
                      deviceObj.getApplication().add(applicationObj);                              
                    
                      systemObj.getDevice().add(deviceObj);
                    
                      // Set once any Device is added; it alone decides below whether anything is
                      // marshalled.
                      systemAvailable = true;
                                      
                    log.info("");
                }
                log.info("Adding system obj to root element");
                // The System is added to the root only after all its devices are collected.
                inventoryObj.getSystem().add(systemObj);
            }
            else
            {
            	log.info("Softwares are not avialable for device " + infraDeviceElement.getDeviceId());
            }
          }  
              // No inventory is generated when no selected server has installed software.
              if(!systemAvailable)
              {
            	  log.info("No software inventory is available for selected servers");
                  return xmlString;
              }				 
              
              StringWriter strWriter = new StringWriter();
            
              // A JAXBContext is created on each call from the SVMInventory class alone.
              JAXBContext jaxbContext = JAXBContext.newInstance(SVMInventory.class);
              Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
            
              // Formatted output makes the marshalled string indented XML; this string is what the
              // inventory caller passes to RestUtility.
              jaxbMarshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            
              jaxbMarshaller.marshal(inventoryObj, strWriter);
              xmlString = strWriter.toString();
            
              log.debug("Generated xml string is: " + xmlString);
              
          }catch(JAXBException exp){
              // A marshalling failure is logged, and the method falls through to return null.
              log.info("Exception in getXmlInventory()");
              log.error(exp,exp);
          }
        return xmlString;
        }
    
    /**
     * Returns the displayable software of a server or chassis by id, or null when the id matches
     * neither. The server lookup runs first, and the chassis lookup only runs when no server
     * matches. An entry is kept when its status is "Installed", in any letter case, and it is
     * firmware updatable, the server is generation 11, or the device is a chassis.
     * An entry without a status or an updatable flag is left out.
     */
    public Set<DeviceSoftware> getDisplayableComponent(long infraDeviceId) {
        log.debug("in getDisplayableComponent for "+infraDeviceId);
        boolean isChassis = false;
        
        ChassisDevice chassisDevice = null;
           
            // The server lookup comes first, so an id found as a server is never treated as a
            // chassis even if the chassis lookup would also match.
            ServerDevice infraDevice = serverDeviceRepository.findById(infraDeviceId);
            if (infraDevice == null) {
                log.debug("Invalid infraDevice Id for Server Device"+ infraDeviceId );
                chassisDevice = serverDeviceRepository.findChassisDeviceById(infraDeviceId);
                log.debug("Found Chassis Device with ID: " + infraDeviceId);
                if (chassisDevice == null){ 
                    log.error("No Device found for infraDevice ID: " + infraDeviceId);
                    return null;
                }
            }
            
            Set<DeviceSoftware> responseDeviceSoftwareSet = new HashSet<DeviceSoftware>();

        //Generation 11 servers also show components that are not firmware updatable
            boolean is11G = false;
        // A server whose generation equals Generation11, ignoring case, sets is11G; for a chassis
        // infraDevice is null, so this test is skipped.
        if( infraDevice != null && infraDevice.getGeneration().equalsIgnoreCase(DiscoverServerDevice.SystemGeneration.Generation11.toString())){
            is11G = true;
            log.debug("11G's display component.");
        }

        if(chassisDevice != null){
            isChassis = true;
            log.debug("Set all Chassis Device components displayable: " +chassisDevice.getDeviceId());
            log.debug("Chassis Device Status: " +chassisDevice.getDeviceType().getDeviceType());
            log.debug("Chassis Device Status: " +DeviceTypeEnum.CHASSIS.getId());
        }
        
            // The raw software set is read by the same id for servers and chassis alike.
            Set<DeviceSoftware> deviceSoftwareSet = infrastructureDAO.getAllDeviceSoftware(infraDeviceId);
        log.debug("get Device Software for Infra Device: ");
        for(DeviceSoftware deviceSoftware: deviceSoftwareSet){
            
            // For example an entry with status INSTALLED and firmwareUpdatable false is kept on a
            // Generation11 server or a chassis but dropped on any other server, while an entry
            // with any other status is dropped everywhere.
            if(((deviceSoftware.getFirmwareUpdatable() != null) && (deviceSoftware.getStatus() != null)) && (deviceSoftware.getStatus().equalsIgnoreCase("Installed")) && (deviceSoftware.getFirmwareUpdatable() || is11G || isChassis)){
                responseDeviceSoftwareSet.add(deviceSoftware);
            }
        }
        if(log.isDebugEnabled())
            log.debug("Displayable Components are : " +responseDeviceSoftwareSet.size());
           
        return responseDeviceSoftwareSet;
    }

		/** {@inheritDoc} */
		@Override
		public String validateRequest(Map<String, String> credentialInfo)
				throws DRMRestException {
			log.info("Inside validateRequest..");       

		    String userName = null;
		    String password = null; 
		    // Starts as failure and becomes success only when validation passes, so rejected
		    // credentials produce a normal reply rather than an exception.
		    String authenticationresult = "failure";
		    // The credential pair is taken as in the other methods: the last entry the iteration
		    // yields wins.
		    Set<Map.Entry<String, String>> credentials = credentialInfo.entrySet();
		    Iterator<Map.Entry<String, String>> itr = credentials.iterator(); 
	      
		    while (itr.hasNext()) 
		    { 
				Map.Entry<String, String> e = itr.next(); 
				userName = e.getKey();
				password = e.getValue(); 
			} 

		    if (tejasSecurityAdapter.validateUser(userName, password)) {
		        authenticationresult = "success";
			}
		
		    DocumentBuilderFactory docFactory = DocumentBuilderFactory.newInstance();
		    DocumentBuilder docBuilder = null;
		    Document doc;
		    
		    Element responseData;
		    Element responseTypeConsoleName;        
		    
		    Transformer transformer = null;
		    StringWriter writer = null;
		    
		    try
		    {
		        docBuilder = docFactory.newDocumentBuilder();
		        
		        doc = docBuilder.newDocument();
		        
		        //Root element
		        responseData = doc.createElementNS("DellSystemManagement", "ResponseData");
		        doc.appendChild(responseData);
		        
		        responseTypeConsoleName = doc.createElement("RMIntegrationWebServiceResponseType");
		        // The single child carries the text success or failure; unlike
		        // getConsoleIdentifier, no authenticationRequired attribute is set.
		        responseTypeConsoleName.appendChild(doc.createTextNode(authenticationresult));
		        responseData.appendChild(responseTypeConsoleName);
		        
		        transformer = TransformerFactory.newInstance().newTransformer();
		        writer = new StringWriter();
		        transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		        transformer.transform(new DOMSource(doc), new StreamResult(writer));
		    }
		    catch(Throwable t)
		    {
		        log.info("Exception while creating response for validation XML:" + t);
		        // Only DOM or transform failures throw here, reported as UNKNOWN_ERROR.
		        throw new DRMRestException(ErrorCodeDRMEnum.UNKNOWN_ERROR,"Exception while creating response for validation XML");     
		    }
		    String consoleNameXML = writer.getBuffer().toString();
		    
		    log.info("Exiting validateRequest..");
			return consoleNameXML;
		    
		}

}
