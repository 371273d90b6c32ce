/*
 * Claims no Authentication type, because supports always returns false, so a Spring
 * ProviderManager skips it. If authenticate is called directly, it returns the given object
 * unchanged.
 */
package com.selnenia.clarity.sdk.ui.authorization;

import org.apache.log4j.Logger;
import org.springframework.security.authentication.AuthenticationProvider;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.AuthenticationException;

public class DellUIAuthenticationProvider implements AuthenticationProvider{

    private static final Logger log = Logger.getLogger(DellUIAuthenticationProvider.class);

    @Override
    public Authentication authenticate(Authentication auth) throws AuthenticationException {
        
        return auth;
    }

    @Override
    public boolean supports(Class<?> authentication) {
        return false;
    }

    
}
