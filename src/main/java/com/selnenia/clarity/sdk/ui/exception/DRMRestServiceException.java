/*
 * Service-layer exception with an ErrorCodeEnum and an optional description. Both are set through
 * inherited setters after the implicit parent constructor runs, as in the REST exception.
 */
package com.selnenia.clarity.sdk.ui.exception;

import org.apache.log4j.Logger;

public class DRMRestServiceException extends BaseException {

	private static final Logger log = Logger.getLogger(DRMRestServiceException.class);

	private static final long serialVersionUID = 1L;

	public DRMRestServiceException(ErrorCodeEnum errorCode) {
		this.setErrorCode(errorCode);
	}

	public DRMRestServiceException(ErrorCodeEnum errorCode, String errorDesc) {
		this.setErrorCode(errorCode);
		this.setErrorDesc(errorDesc);
	}

}
