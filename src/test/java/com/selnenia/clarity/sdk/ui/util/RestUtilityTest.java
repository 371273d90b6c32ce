/*
 * Checks that checkForCollectionTimeAttribute adds a collectionTime to each SystemInstance lacking
 * one and leaves existing values unchanged.
 */
package com.selnenia.clarity.sdk.ui.util;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RestUtilityTest {

	@Test
	public void collectionTimeIsFilledWhenMissingAndKeptWhenPresent() {
		String xml = RestUtility.checkForCollectionTimeAttribute("<MultiSystemInventory>"
				+ "<VersionInfoCollection><SystemInstance collectionTime=\"2020-01-02T03:04:05.000\"/></VersionInfoCollection>"
				+ "<VersionInfoCollection><SystemInstance deviceID=\"7\"/></VersionInfoCollection></MultiSystemInventory>");
		// The present value must survive verbatim.
		assertTrue(xml, xml.contains("<SystemInstance collectionTime=\"2020-01-02T03:04:05.000\"/>"));
		// (?s) lets .* span newlines; the added value must have the date-time form and precede
		// deviceID.
		assertTrue(xml, xml.matches("(?s).*<SystemInstance collectionTime=\"\\d{4}-\\d\\d-\\d\\dT[0-9:.]+\" deviceID=\"7\"/>.*"));
	}

}
