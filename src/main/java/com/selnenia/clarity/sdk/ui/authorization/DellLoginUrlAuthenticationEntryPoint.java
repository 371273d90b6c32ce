/*
 * Spring Security calls this entry point when a request needs authentication. It answers 401
 * "Unauthorized" whatever the request or exception, with no redirect.
 */
package com.selnenia.clarity.sdk.ui.authorization;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.AuthenticationEntryPoint;

public class DellLoginUrlAuthenticationEntryPoint implements AuthenticationEntryPoint, InitializingBean {

    private static final Logger log = Logger.getLogger(DellLoginUrlAuthenticationEntryPoint.class);

    public void commence(HttpServletRequest request, HttpServletResponse response, AuthenticationException authException)
                                                                                                                          throws IOException {
    	response.sendError(HttpServletResponse.SC_UNAUTHORIZED,"Unauthorized");
    }

    /**
     * Empty, because the class has no properties to check after injection.
     */
    public void afterPropertiesSet() throws Exception {
    	
    }

}
