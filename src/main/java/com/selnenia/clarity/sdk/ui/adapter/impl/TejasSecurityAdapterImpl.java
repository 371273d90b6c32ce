/*
 * Checks a user name and password pair. Null or empty input is rejected with a DRMRestException.
 * The exact name "admin" is compared against the value from the application ID DAO. Any other name
 * is looked up in the user repository, and the first record's decrypted password is compared to
 * the one supplied. The collaborators are injected by Spring through @Autowired fields.
 */
package com.selnenia.clarity.sdk.ui.adapter.impl;

import com.selnenia.clarity.sdk.ui.adapter.TejasSecurityAdapter;
import com.selnenia.clarity.sdk.ui.exception.DRMRestException;
import com.selnenia.clarity.sdk.ui.exception.ErrorCodeDRMEnum;
import com.selnenia.pg.spectre.business.scvmmintegration.SCVMMIntegrationAdapter;
import com.selnenia.pg.spectre.business.usermanager.UserManagementRepository;
import com.selnenia.pg.spectre.business.usermanager.entity.UserDetail;
import com.selnenia.pg.tetris.commons.integration.security.ApplicationIdentificationDAO;
import com.selnenia.pg.tetris.commons.utilities.PasswordHelper;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;

public class TejasSecurityAdapterImpl implements TejasSecurityAdapter {
	
	protected static Logger log = Logger.getLogger(TejasSecurityAdapterImpl.class);

	@Autowired
	private SCVMMIntegrationAdapter scvmmIntegrationAdapter;

	@Autowired
	private UserManagementRepository userManagementDAO;

	@Autowired
	private PasswordHelper passwordHelper;

	/**
	 * Supplies the stored admin value that authenticateTejasAdmin compares against.
	 */
	@Autowired
	ApplicationIdentificationDAO pwDAO;
	
	/**
	 * Returns true only when the stored application ID equals pwd exactly, case included. A null
	 * pwd gives false, because equals(null) is false.
	 */
	public boolean authenticateTejasAdmin(String pwd) {

		String localPwd = pwDAO.FetchApplicationID();
		if (localPwd.equals(pwd)) {
			log.info("Admin validated successfully.");
			return true;
		}
		return false;
	}

	@Override
	public boolean validateUser(String userName, String password) {
		log.info("userID in incoming request:" + userName);
		boolean isAuthorized = false;

		// If the key elements are null or empty then throw an exception
		if (userName == null || password == null
				|| StringUtils.isEmpty(userName) || StringUtils.isEmpty(password) ) {
			// Any null or "" here ends in an exception, not a false result. For example, ("bob",
			// "") throws, but ("bob", " ") goes on, because isEmpty does not treat whitespace as
			// empty.
			log.info("Empty or null userName and Password coming from DRM !");
			throw new DRMRestException(ErrorCodeDRMEnum.SERVICE_EXCEPTION,
					"Username or password or both is either null or empty.");
		} else {
			// The admin user is checked against the stored application ID.
			if ("admin".equals(userName)) {
				log.info("As the user is admin, we are validating against DB.");
				// Only the lowercase name "admin" takes this branch; "Admin" goes to the
				// repository lookup.
				isAuthorized = authenticateTejasAdmin(password);
				return isAuthorized;
			} else {
				isAuthorized =authenticateUser(userName,password);

				return isAuthorized;
			}
		}
	}

	public boolean authenticateUser(String userName, String pwd) {
		boolean isValid = false;
		// The lookup can return several records, but only the first is checked.
		List<UserDetail> details = userManagementDAO.getUserByName(userName);
		log.info("Size of the user coming from DB is " + details.size());

	       // An empty list means an unknown user and gives false, not an exception.
	       if (details.size()>0) {
			UserDetail userDetail = details.get(0);
						
			String storedpwd = passwordHelper.decryptUserPassword(userDetail
					.getPassword());
			log.info("user found in DB validating him against the DB");
			// A null decryption result counts as a mismatch.
			if (storedpwd != null && storedpwd.equals(pwd)) {
				log.info("user pwd is valid, validated aginst DB");
				isValid = true;
				return isValid;
			}
			log.info("user pwd is not valid, validated aginst DB");
			return isValid;
		}
		else{
			log.info("There is no user name existing in DB with name :" + userName);
			return isValid;
		}
		

	}

	

}
