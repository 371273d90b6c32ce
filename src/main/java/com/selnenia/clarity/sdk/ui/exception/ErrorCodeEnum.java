/*
 * Contract for error codes: a number plus a name.
 */
package com.selnenia.clarity.sdk.ui.exception;

public interface ErrorCodeEnum {

	int getErrorCode();

	String getName();

}
