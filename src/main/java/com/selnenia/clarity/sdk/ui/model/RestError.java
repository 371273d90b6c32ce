package com.selnenia.clarity.sdk.ui.model;

/**
 * Error body of a failed request: HTTP status, error code and name, and description.
 */
public class RestError {

	private int status;

	private int code;

	private String name;

	private String description;

	public RestError(int status, int code, String name, String description) {
		this.status = status;
		this.code = code;
		this.name = name;
		this.description = description;
	}

	public int getStatus() {
		return status;
	}

	public int getCode() {
		return code;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

}
