/*
 * Declares one check that answers whether a user name and password pair is accepted.
 */
package com.selnenia.clarity.sdk.ui.adapter;

public interface TejasSecurityAdapter {

	public abstract boolean validateUser(String userName, String password);

}
