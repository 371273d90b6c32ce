package com.selnenia.clarity.sdk.ui.util;

import org.apache.log4j.Logger;

/**
 * Checks a request token against one fixed API key value held in this class.
 */
public class TokenUtils {

    private static final Logger log = Logger.getLogger(TokenUtils.class);

    private static final String DRM_REST_API_KEY_VALUE_TEJAS = "<API_KEY>";

    public static boolean validate(String token) {

        boolean isValid = false;

        // A null token throws NullPointerException here instead of returning false.
        if (token.equals(DRM_REST_API_KEY_VALUE_TEJAS)) {
            log.info("Api key is valid.");
            isValid = true;
        }

        return isValid;
    }

}
