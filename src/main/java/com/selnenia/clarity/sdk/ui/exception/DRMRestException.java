/*
 * Exception that carries an ErrorCodeEnum and, optionally, a text description. The implicit parent
 * constructor runs first, then the inherited setters fill both values.
 */
package com.selnenia.clarity.sdk.ui.exception;

import org.apache.log4j.Logger;

public class DRMRestException extends BaseException {

	private static final Logger log = Logger.getLogger(DRMRestException.class);

	private static final long serialVersionUID = 1L;

	public DRMRestException(ErrorCodeEnum errorCode) {
		this.setErrorCode(errorCode);
	}

	public DRMRestException(ErrorCodeEnum errorCode, String errorDesc) {
		this.setErrorCode(errorCode);
		this.setErrorDesc(errorDesc);
	}

}
