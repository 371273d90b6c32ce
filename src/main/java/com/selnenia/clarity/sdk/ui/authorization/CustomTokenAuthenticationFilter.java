/*
 * Guards every path by reading the X-API-KEY header and passing it to TokenUtils.validate. Only a
 * key that validates lets the request continue down the chain; a missing or rejected key ends it
 * with 401. Any Throwable, including one from further down the chain, is logged and turned into a
 * 500 unless the response is already committed. doFilter is overridden without calling the
 * superclass, so the usual attemptAuthentication flow is not used.
 */
package com.selnenia.clarity.sdk.ui.authorization;

import com.selnenia.clarity.sdk.ui.util.TokenUtils;

import java.io.IOException;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.AbstractAuthenticationProcessingFilter;

/**
 * Filter that validates the API key passed in the request header before the
 * request is processed further.
 */
public class CustomTokenAuthenticationFilter extends AbstractAuthenticationProcessingFilter {

    private static final Logger log = Logger.getLogger(CustomTokenAuthenticationFilter.class);

    /**
     * The servlet getHeader lookup is case-insensitive, so "x-api-key" matches too.
     */
    private static final String SECURITY_TOKEN_HEADER = "X-API-KEY";

    /**
     * Applies the filter to every request path.
     */
    protected CustomTokenAuthenticationFilter() {
        super("/**");
    }


    @Override
    public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException, ServletException {

        // These casts run outside the try, so a non-HTTP request fails before any error response
        // is sent.
        HttpServletRequest request = (HttpServletRequest) req;
        HttpServletResponse response = (HttpServletResponse) res;

        String apiKey = request.getHeader(SECURITY_TOKEN_HEADER);

        log.info("API KEY Recieved from the request header.");

        try {
            // if the token header is not present then return with unauthorized
            // exception
            if (null == apiKey) {
            	
                // An empty header value is not null, so it skips this branch and is passed to
                // validate.
                log.info("Request is not valid as the api key is null: "+ apiKey);
                response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Unauthorised Request.");
                
                return;
            } else {
            	
            	if (TokenUtils.validate(apiKey)) {
            		 log.info("Request is valid and it's coming from DRM. Hence proceeding with the request.");
            		
            		 // Now proceed with the request as it is validated successfully.
					chain.doFilter(request, response);
                	 return;
                 } else {
                	 log.info("Request is not valid as the api key is wrong.");
                     response.sendError(HttpServletResponse.SC_UNAUTHORIZED, "Unauthorised Request.");
                     return;
                 }
            } 
        } catch (Throwable t) {
        	// Because the chain call is inside the try, errors from later filters or controllers
        	// also end up here.
        	log.error("Error while filtering process of Key authentication: "+t, t);
           // sendError on a committed response throws IllegalStateException, so the 500 is only
           // sent while the response can still change.
           if (!response.isCommitted())
           response.sendError(HttpServletResponse.SC_INTERNAL_SERVER_ERROR,
                               "The Server faced an internal error.");
           return;
       }
    }

    @Override
    public Authentication attemptAuthentication(HttpServletRequest request, HttpServletResponse response)
            throws AuthenticationException, IOException, ServletException {
        // The overridden doFilter never calls this, so the null result is not used.
        return null;
    }
}
