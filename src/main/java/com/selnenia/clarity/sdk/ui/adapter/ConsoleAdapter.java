/*
 * Declares the console operations a REST layer can call: listing identifiers, fetching a generic
 * inventory for one identifier, reporting the console identifier and validating a request. Every
 * operation returns a String and may throw DRMRestException, and listing and inventory each come
 * both with and without a credential map.
 */
package com.selnenia.clarity.sdk.ui.adapter;

import com.selnenia.clarity.sdk.ui.exception.DRMRestException;

import java.util.Map;

public interface ConsoleAdapter {

    public abstract String getAllIdentifiers(boolean forceUpdate)
            throws DRMRestException;

    public abstract String getGenericInventoryForIdentifier(String serverId, boolean forceUpdate)
            throws DRMRestException;

    public abstract String getConsoleIdentifier()
            throws DRMRestException;


    public abstract String getGenericInventoryForIdentifier(
            String applianceIdentifier,
            boolean forceRefresh,Map<String, String> credentialInfo)
            throws DRMRestException;

    public abstract String getAllIdentifiers(
            boolean forceUpdate,Map<String, String> credentialInfo)
            throws DRMRestException;

	public abstract String validateRequest(Map<String, String> credentialInfo) throws DRMRestException;

}
