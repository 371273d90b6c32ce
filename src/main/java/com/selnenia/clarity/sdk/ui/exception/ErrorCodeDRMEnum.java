/*
 * Fixed set of numeric error codes, each paired with a name, plus a reverse lookup from number to
 * constant.
 */
package com.selnenia.clarity.sdk.ui.exception;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum ErrorCodeDRMEnum implements ErrorCodeEnum {
    UNKNOWN_ERROR(1, "UNKNOWN_ERROR"), REPOSITORY_DAO_EXCEPTION(2, "REPOSITORY_DAO_EXCEPTION"), NOT_FOUND(3,
            "NOT_FOUND"), SERVICE_EXCEPTION(4, "SERVICE_EXCEPTION"), UNAUTHORISED(5, "UNAUTHORISED"),
    HTTP_METHOD_NOT_SUPPORTED(6, "HTTP_METHOD_NOT_SUPPORTED");

    /**
     * Filled by the static block below, which runs after every constant is built. Two constants
     * with the same number would leave only the later one here.
     */
    private static final Map<Integer, ErrorCodeDRMEnum> lookup = new HashMap<Integer, ErrorCodeDRMEnum>();

    static {
        for (ErrorCodeDRMEnum e : EnumSet.allOf(ErrorCodeDRMEnum.class)) {
            lookup.put(e.getErrorCode(), e);
        }
    }

    private int    errorCode;

    private String name;

    ErrorCodeDRMEnum(int errorCode, String name) {
        this.errorCode = errorCode;
        this.name = name;
    }

    @Override
    public int getErrorCode() {
        return this.errorCode;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns the constant for a number, or null when none matches. For example, get(3) gives
     * NOT_FOUND and get(7) gives null.
     */
    public static ErrorCodeDRMEnum get(int errorCode) {
        return lookup.get(errorCode);
    }

}
