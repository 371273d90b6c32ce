/*
 * STAND-IN for the inventory library's DCMMultiSystemInventory, which is not available here. It holds
 * the multi-system inventory document that DCMInventory fills and serializes; see the README.
 */
package com.selnenia.cm.updateinformationmodel;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

public class DCMMultiSystemInventory {

	private final Document document;

	/** An inventory with no systems: a MultiSystemInventory root element alone. */
	public DCMMultiSystemInventory() {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException(e);
		}
		document.appendChild(document.createElement("MultiSystemInventory"));
	}

	public Document getDocument() {
		return document;
	}

}
