package com.selnenia.clarity.sdk.ui.exception;

import com.selnenia.clarity.sdk.ui.model.RestError;

/**
 * Unchecked base of the REST exceptions: an error code and a description that
 * BaseController turns into a RestError body.
 */
public class BaseException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private ErrorCodeEnum errorCode;

	private String errorDesc;

	public void setErrorCode(ErrorCodeEnum errorCode) {
		this.errorCode = errorCode;
	}

	public void setErrorDesc(String errorDesc) {
		this.errorDesc = errorDesc;
	}

	/**
	 * Builds the error body sent with the given HTTP status.
	 */
	public RestError transformException(int status) {
		return new RestError(status, errorCode.getErrorCode(), errorCode.getName(), errorDesc);
	}

}
