/*
 * Helpers for REST handlers: a text-to-integer check and a conversion of CMC inventory XML into
 * multi-system inventory XML. The conversion serializes the inventory and then hands the result to
 * checkForCollectionTimeAttribute. That method fills in a missing collection time on each system
 * instance before returning re-indented XML.
 */
package com.selnenia.clarity.sdk.ui.util;

import com.selnenia.clarity.sdk.ui.exception.DRMRestServiceException;
import com.selnenia.clarity.sdk.ui.exception.ErrorCodeDRMEnum;
import com.selnenia.cm.inventory.DCMInventory;
import com.selnenia.cm.updateinformationmodel.DCMMultiSystemInventory;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.joda.time.DateTime;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class RestUtility {

	private static final Logger log = Logger.getLogger(RestUtility.class);

	/**
	 * Returns whether Integer.parseInt accepts the text. For example, "12" gives true, while
	 * "1.5", null and "2147483648" give false because each throws NumberFormatException.
	 */
	public static boolean isInteger(String str) {
		try {
			Integer.parseInt(str);
			return true;
		} catch (NumberFormatException nfe) {
			return false;
		}
	}

	/**
	 * Returns null on any failure, including a null input (trim throws) and the service exception
	 * from the collection-time step. Those failures are only logged at info level.
	 */
	public static String convertFromCMCToMSIXML(String cmcInventoryXML) {

		// creating object of dcminventory
		DCMInventory inventory = new DCMInventory();
		DCMMultiSystemInventory multiInventory = inventory.createEmptyMultiSystemInventory();
		String msiInventoryXML = null;
		try {
			inventory.addInventory(new StringReader(cmcInventoryXML.trim()), "", multiInventory, false);
			msiInventoryXML = inventory.serializeToString(multiInventory);
			msiInventoryXML = checkForCollectionTimeAttribute(msiInventoryXML);
		} catch (Throwable t) {
			log.info("Caught exception while adding CMC Inventory XML to multiInventory object: ", t);
		}
		return msiInventoryXML;
	}

	/**
	 * Returns null for null input and throws DRMRestServiceException with UNKNOWN_ERROR on any
	 * parse, edit or output failure.
	 */
	public static String checkForCollectionTimeAttribute(String msiXML) {

		if (msiXML == null) {
			return null;
		}

		String inventoryXML = null;

		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// keep external entities out of the parsed inventory
			dbf.setFeature(XMLConstants.FEATURE_SECURE_PROCESSING, true);
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			dbf.setExpandEntityReferences(false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new InputSource(new StringReader(msiXML)));

			NodeList versionInfoCollections = doc.getElementsByTagName("VersionInfoCollection");
			Element versionInfoCollection = null;
			for (int i = 0; i < versionInfoCollections.getLength(); i++) {
				versionInfoCollection = (Element) versionInfoCollections.item(i);
				// Only the first SystemInstance under each collection is checked. If there is
				// none, the null result fails below and becomes the service exception.
				Element systemInstance = (Element) versionInfoCollection.getElementsByTagName("SystemInstance").item(0);
				// DOM getAttribute returns an empty string when the attribute is absent. Absent
				// and empty values are therefore both replaced with the current local date-time
				// text.
				if (systemInstance.getAttribute("collectionTime").equalsIgnoreCase("")) {
					systemInstance.setAttribute("collectionTime", new DateTime().toLocalDateTime().toString());
				}
			}

			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			StringWriter writer = new StringWriter();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(doc), new StreamResult(writer));
			inventoryXML = writer.getBuffer().toString();

		} catch (Throwable t) {
			log.error("checkForCollectionTimeAttribute() - Exception from service call " + t);
			throw new DRMRestServiceException(ErrorCodeDRMEnum.UNKNOWN_ERROR,
					"Service exception while checking for collection time attribute.");
		}
		return inventoryXML;
	}

}
