package com.selnenia.clarity.sdk.ui.controller;

import com.selnenia.clarity.sdk.ui.exception.BaseException;
import com.selnenia.clarity.sdk.ui.exception.DRMRestServiceException;
import com.selnenia.clarity.sdk.ui.model.RestError;

import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * BaseController which will hold all the common things required to be in every
 * controller
 */
@Controller
public abstract class BaseController {

	@Autowired
	ApplicationContext context;

	private static final Logger log = Logger.getLogger(BaseController.class);

	/**
	 * Sets the application context shared by the controller classes.
	 * 
	 * @param context
	 */
	public void setApplicationContext(ApplicationContext context) {
		this.context = context;
	}

	/**
	 * This is our centralized exception handler method, which will be used by
	 * all the controller classes.
	 * 
	 * @param ex
	 * @param response
	 * @return RestError model
	 */
	@ExceptionHandler(value = { BaseException.class })
	public @ResponseBody
	RestError handleCustomException(BaseException ex,
			HttpServletResponse response) {

		RestError restError = null;

		// Setting the status code of the response to either 400 or 500 based on
		// the type of the Exception.
		if (ex instanceof DRMRestServiceException) {
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			restError = ex.transformException(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} else {
			response.setStatus(HttpServletResponse.SC_BAD_REQUEST);
			restError = ex.transformException(HttpServletResponse.SC_BAD_REQUEST);
		}

		return restError;
	}

}
