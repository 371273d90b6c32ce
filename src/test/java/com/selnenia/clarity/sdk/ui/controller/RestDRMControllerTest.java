/*
 * Drives the DRM endpoints end to end through MockMvc. Requests pass the security filter, so
 * API-key and credential checks run as they would when deployed. Each test sends JSON credentials
 * or a plain GET and checks the HTTP status along with fragments of the XML or JSON body. The
 * class-level @Sql reloads the rows before each test method. The last test calls the exception
 * handler bean directly, without an HTTP request.
 */
package com.selnenia.clarity.sdk.ui.controller;

import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.xpath;

import com.selnenia.clarity.sdk.ui.exception.DRMRestServiceException;
import com.selnenia.clarity.sdk.ui.exception.ErrorCodeDRMEnum;
import com.selnenia.clarity.sdk.ui.model.RestError;

import javax.servlet.Filter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * The endpoints of RestDRMController through the service's own Spring XML and security filter chain, on the
 * in-memory H2 that the build points jdbc.url at, with the rows of test-data.sql.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"),
		@ContextConfiguration("classpath:dispatcher-servlet.xml") })
@Sql("classpath:test-data.sql")
public class RestDRMControllerTest {

	// Sent in header X-API-KEY on every request meant to pass the filter; a missing or different
	// value gives 401.
	private static final String API_KEY = "<API_KEY>";

	@Autowired
	private WebApplicationContext context;

	// Rebuilt in setUp before each test.
	private MockMvc mvc;

	@Before
	public void setUp() {
		// webAppContextSetup does not apply servlet filters by itself, so the security chain bean
		// is added explicitly; without it no 401 or API-key check would happen.
		mvc = MockMvcBuilders.webAppContextSetup(context)
				.addFilters(context.getBean("springSecurityFilterChain", Filter.class)).build();
	}

	private ResultActions postAuth(String path, String userName, String password) throws Exception {
		// The JSON is built by concatenation without escaping, so userName and password must not
		// contain quotes or backslashes.
		return mvc.perform(post(path).header("X-API-KEY", API_KEY).contentType(MediaType.APPLICATION_JSON)
				.content("{\"userName\":\"" + userName + "\",\"password\":\"" + password + "\"}"));
	}

	private void expectValidation(String userName, String password, String result) throws Exception {
		// Matches the text right before the closing tag, so the check holds whatever attributes
		// the element carries.
		postAuth("/validate", userName, password).andExpect(status().isOk())
				.andExpect(content().string(containsString(">" + result + "</RMIntegrationWebServiceResponseType>")));
	}

	private void expectError(ResultActions result, String name) throws Exception {
		// Requires 400 both as the HTTP status and in the RestError JSON's status field, plus the
		// error name, e.g. UNAUTHORISED.
		result.andExpect(status().isBadRequest()).andExpect(content().string(containsString("\"status\":400")))
				.andExpect(content().string(containsString("\"name\":\"" + name + "\"")));
	}

	@Test
	public void requestsWithoutTheRightApiKeyAreRefused() throws Exception {
		// With no key header at all, the request is refused with 401.
		mvc.perform(get("/consoleidentifier")).andExpect(status().isUnauthorized());
		mvc.perform(get("/consoleidentifier").header("X-API-KEY", "wrong")).andExpect(status().isUnauthorized());
	}

	@Test
	public void consoleIdentifierGivesConsoleNameThenCatalogPath() throws Exception {
		// Two response elements are expected in this order: the console name with
		// authenticationRequired="true", then an empty element. The newline and four spaces fix
		// the serializer's indentation.
		mvc.perform(get("/consoleidentifier").header("X-API-KEY", API_KEY)).andExpect(status().isOk())
				.andExpect(content().string(containsString(
						"<RMIntegrationWebServiceResponseType authenticationRequired=\"true\">DLCIforSCVMM</RMIntegrationWebServiceResponseType>\n"
								+ "    <RMIntegrationWebServiceResponseType/>")));
	}

	@Test
	public void validateChecksAdminAgainstApplicationIdAndOthersAgainstDecryptedPassword() throws Exception {
		// admin is compared with the application ID, so the ID succeeds and alice's password
		// fails.
		expectValidation("admin", "app-id-42", "success");
		expectValidation("admin", "alice-secret", "failure");
		// Other users are compared with their decrypted stored password, so the application ID
		// fails for alice.
		expectValidation("alice", "alice-secret", "success");
		expectValidation("alice", "app-id-42", "failure");
		expectValidation("bob", "not encrypted", "failure");
		// An unknown user gives failure, not an error, since the lookup returns an empty list.
		expectValidation("nobody", "alice-secret", "failure");
	}

	@Test
	public void emptyCredentialsGiveServiceException() throws Exception {
		// An empty password is answered with 400 SERVICE_EXCEPTION, not with a failure response.
		expectError(postAuth("/validate", "alice", ""), "SERVICE_EXCEPTION");
	}

	@Test
	public void groupsListsEveryGroupButAllUpdateGroups() throws Exception {
		// local-name() ignores any namespace prefix. A count of exactly 2 means the endpoint must
		// leave out every other group row.
		postAuth("/groups", "admin", "app-id-42").andExpect(status().isOk())
				.andExpect(xpath("count(//*[local-name()='groupid'])").number(2.0))
				.andExpect(content().string(containsString(">1:Rack A</groupid>")))
				.andExpect(content().string(containsString(">2:Rack B</groupid>")));
	}

	@Test
	public void badCredentialsGiveUnauthorised() throws Exception {
		// Wrong credentials give 400 UNAUTHORISED on both endpoints; 401 stays reserved for a bad
		// API key.
		expectError(postAuth("/groups", "admin", "wrong"), "UNAUTHORISED");
		expectError(postAuth("/inventories/1", "alice", "wrong"), "UNAUTHORISED");
	}

	@Test
	public void inventoryExportsInstalledSoftwareThatIsUpdatableOrOnGeneration11OrOnChassis() throws Exception {
		// Group 1 must give three SystemInstance elements, each with a non-empty collectionTime.
		// DCMInventory writes none, so the attribute must be added afterwards.
		postAuth("/inventories/1", "alice", "alice-secret").andExpect(status().isOk())
				.andExpect(xpath("count(/MultiSystemInventory/VersionInfoCollection/SystemInstance[@collectionTime!=''])").number(3.0))
				.andExpect(xpath("//SystemInstance[@deviceID='10']/@systemID").string("04D2"))
				.andExpect(xpath("//SystemInstance[@deviceID='10']/@model").string("R710"))
				.andExpect(xpath("//SystemInstance[@deviceID='10']/Device[@componentID='159']/Application/@version").string("6.4.0"))
				.andExpect(xpath("//SystemInstance[@deviceID='11']/Device/@display").string("CMC"))
				.andExpect(xpath("//SystemInstance[@deviceID='12']/Device/@display").string("iDRAC"))
				.andExpect(xpath("count(//Device)").number(3.0));
	}

	@Test
	public void groupWithoutDisplayableSoftwareGivesNotFound() throws Exception {
		// Group 2 yields nothing to export, which is answered with 400 NOT_FOUND.
		expectError(postAuth("/inventories/2", "alice", "alice-secret"), "NOT_FOUND");
	}

	@Test
	public void groupsAndInventoriesWithoutCredentialsAreRefused() throws Exception {
		// The key is valid but GET is refused on these POST endpoints, giving 400
		// HTTP_METHOD_NOT_SUPPORTED.
		expectError(mvc.perform(get("/groups").header("X-API-KEY", API_KEY)), "HTTP_METHOD_NOT_SUPPORTED");
		expectError(mvc.perform(get("/inventories/1").header("X-API-KEY", API_KEY)), "HTTP_METHOD_NOT_SUPPORTED");
	}

	@Test
	public void serviceExceptionsAnswer500WithRestError() {
		MockHttpServletResponse response = new MockHttpServletResponse();
		// The handler is invoked on the controller bean directly and fills the mock response.
		RestError error = context.getBean(RestDRMController.class).handleCustomException(
				new DRMRestServiceException(ErrorCodeDRMEnum.REPOSITORY_DAO_EXCEPTION, "no database"), response);
		// Both the servlet status and the body's status must be 500.
		assertEquals(500, response.getStatus());
		assertEquals(500, error.getStatus());
		// 2 is the code ErrorCodeDRMEnum gives REPOSITORY_DAO_EXCEPTION.
		assertEquals(2, error.getCode());
		assertEquals("REPOSITORY_DAO_EXCEPTION", error.getName());
		assertEquals("no database", error.getDescription());
	}

}
