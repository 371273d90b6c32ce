package com.selnenia.clarity.sdk.ui.controller;

import com.selnenia.clarity.sdk.ui.adapter.ConsoleAdapter;
import com.selnenia.clarity.sdk.ui.exception.DRMRestException;
import com.selnenia.clarity.sdk.ui.exception.DRMRestServiceException;
import com.selnenia.clarity.sdk.ui.exception.ErrorCodeDRMEnum;
import com.selnenia.clarity.sdk.ui.model.Auth;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.ServletException;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * REST controller exposing the console identifier, groups, validation and
 * inventory endpoints.
 */

@Controller
public class RestDRMController extends BaseController {

	private static final Logger log = Logger
			.getLogger(RestDRMController.class);

	@Autowired
	ConsoleAdapter restGenericAdapter;

	/**
	 * This is the GET handler for the console identifier without credentials.
	 * 
	 * @return consoleNames
	 */
	@RequestMapping(value = "/consoleidentifier", method = RequestMethod.GET)
	public @ResponseBody
	String getConsoleIdentifierWithoutCredential() {
		String consoleNameXML = null;

		log.info("Going to fetch Console identifier without crdentials");

		consoleNameXML = restGenericAdapter.getConsoleIdentifier();
		if (consoleNameXML == null) {
			log.info("Console name is not available.");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,
					"There is no Console name available in the source.");
		}
		return consoleNameXML;
	}

	/**
	 * This is the POST handler for groups with credentials.
	 * 
	 * @param auth
	 * @return groups XML
	 */
	@RequestMapping(value = "/groups", method = RequestMethod.POST)
	public @ResponseBody
	String getGroupsWithCredentials(@RequestBody Auth auth) {
		String groupsXML = null;

		log.info("Going to fetch Console identifier with credentials.");
		Map<String, String> credentials = new HashMap<String, String>();
		credentials.put(auth.getUserName(), auth.getPassword());

		log.info("Going to fetch groups from the console with credentials.");
		groupsXML = restGenericAdapter.getAllIdentifiers(false, credentials);
		if (groupsXML == null) {
			log.info("There are no groups available.");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,
					"There are no groups available in the source for the given request.");
		}
		return groupsXML;
	}

	/**
	 * This is the POST handler for Validation with credentials. It returns the
	 * validation XML document if it exists.
	 * 
	 * @param auth
	 * @return validationXML
	 */
	@RequestMapping(value = "/validate", method = RequestMethod.POST)
	public @ResponseBody
	String validateRequest(@RequestBody Auth auth) {
		String validationXML = null;

		log.info("Going to fetch Console identifier with credentials.");
		Map<String, String> credentials = new HashMap<String, String>();
		credentials.put(auth.getUserName(), auth.getPassword());

		log.info("Going to fetch groups from the console with credentials.");
		validationXML = restGenericAdapter.validateRequest(credentials);
		if (validationXML == null) {
			log.info("ValidationXML is null.");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,
					"ValidationXML is null.");
		}
		return validationXML;
		
	}

	/**
	 * This is the GET handler for groups without credentials.
	 * 
	 * @return groups XML
	 */
	@RequestMapping(value = "/groups", method = RequestMethod.GET)
	public @ResponseBody
	String getGroups() {
		String groupsXML = null;

		log.info("Request validated successfully.");
		log.info("Going to fetch groups from the console");
		groupsXML = restGenericAdapter.getAllIdentifiers(false);
		if (groupsXML == null) {
			log.info("There are no groups available.");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,
					"There are no groups available in the source for the given request.");
		}

		return groupsXML;
	}

	/**
	 * This is the GET handler for the inventory of a group without
	 * credentials.
	 * 
	 * @param groupID
	 * @return inventory XML
	 * @throws ServletException
	 * @throws IOException
	 * @throws DRMRestServiceException
	 * @throws DRMRestException
	 */
	@RequestMapping(value = "/inventories/{groupid}", method = RequestMethod.GET)
	public @ResponseBody
	String exportInventoryByGroupId(
			@PathVariable(value = "groupid") String groupID)
			throws ServletException, IOException, DRMRestServiceException,
			DRMRestException {
		
		String multiInventoryXML = null;

		log.info("Request validated successfully.");
		log.info("Going to fetch groupwise inventory from the console of group ID:"
					+ groupID);
			
			multiInventoryXML = restGenericAdapter.getGenericInventoryForIdentifier(
					groupID, false);
			log.info("Inventory generated is :" + multiInventoryXML);

		if (multiInventoryXML == null) {
			log.info("There are no inventories available.");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,
					"Inventories not available.");
		}
	
		return multiInventoryXML;
	}

	/**
	 * This is the POST handler for the inventory of a group with credentials.
	 * 
	 * @param auth
	 * @param groupID
	 * @return inventory XML
	 * @throws ServletException
	 * @throws IOException
	 * @throws DRMRestServiceException
	 * @throws DRMRestException
	 */
	@RequestMapping(value = "/inventories/{groupid}", method = RequestMethod.POST)
	public @ResponseBody
	String exportInventoryByGroupIdWithCredentials(@RequestBody Auth auth,
			@PathVariable(value = "groupid") String groupID)
			throws ServletException, IOException, DRMRestServiceException,
			DRMRestException {
		
		String multiInventoryXML = null;

		Map<String, String> credentials = new HashMap<String, String>();
		credentials.put(auth.getUserName(), auth.getPassword());

		log.info("Going to fetch groupwise inventory  from the console of group ID:"
				+ groupID + " with Credentials.");
	 
		multiInventoryXML = restGenericAdapter.getGenericInventoryForIdentifier(
				groupID, false, credentials);
		log.info("Inventory generated is :" + multiInventoryXML);

		if (multiInventoryXML == null) {
			log.info("There are no inventories available for group id: "+ groupID + ".");
			throw new DRMRestException(ErrorCodeDRMEnum.NOT_FOUND,"Inventories not available.");
		}
		
		return multiInventoryXML;
	}
}
