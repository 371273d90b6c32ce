/*
 * STAND-IN for the inventory library's DCMInventory, which is not available here. It converts an
 * SVMInventory document into the multi-system format: each System becomes a VersionInfoCollection
 * holding one SystemInstance with the system's systemID, deviceID and model and a copy of its Device
 * elements (with their Application elements). No collectionTime is written. See the README.
 */
package com.selnenia.cm.inventory;

import com.selnenia.cm.updateinformationmodel.DCMMultiSystemInventory;

import java.io.Reader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class DCMInventory {

	public DCMMultiSystemInventory createEmptyMultiSystemInventory() {
		return new DCMMultiSystemInventory();
	}

	/**
	 * Adds every System of the SVMInventory XML read from reader to inventory. This stand-in does not
	 * use sourceName or the flag.
	 */
	public void addInventory(Reader reader, String sourceName, DCMMultiSystemInventory inventory, boolean flag)
			throws Exception {
		Document source = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(reader));
		Document target = inventory.getDocument();
		NodeList systems = source.getElementsByTagName("System");
		for (int i = 0; i < systems.getLength(); i++) {
			Element system = (Element) systems.item(i);
			Element systemInstance = target.createElement("SystemInstance");
			for (String attribute : new String[] { "systemID", "deviceID", "model" }) {
				systemInstance.setAttribute(attribute, system.getAttribute(attribute));
			}
			NodeList devices = system.getElementsByTagName("Device");
			for (int j = 0; j < devices.getLength(); j++) {
				Element device = (Element) devices.item(j);
				Node copy = systemInstance.appendChild(target.importNode(device, false));
				NodeList applications = device.getElementsByTagName("Application");
				for (int k = 0; k < applications.getLength(); k++) {
					copy.appendChild(target.importNode(applications.item(k), false));
				}
			}
			Element versionInfoCollection = target.createElement("VersionInfoCollection");
			versionInfoCollection.appendChild(systemInstance);
			target.getDocumentElement().appendChild(versionInfoCollection);
		}
	}

	public String serializeToString(DCMMultiSystemInventory inventory) throws Exception {
		StringWriter writer = new StringWriter();
		TransformerFactory.newInstance().newTransformer()
				.transform(new DOMSource(inventory.getDocument()), new StreamResult(writer));
		return writer.toString();
	}

}
