/*
 * Encodes a Root request with java.beans XMLEncoder after Jackson first converts it into a
 * LinkedHashMap; the method returns null if encoding fails.
 */
package com.ng.integrations.equifax.api.util;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.ng.integrations.equifax.api.V2.request.Root;

import java.beans.XMLEncoder;
import java.io.ByteArrayOutputStream;
import java.util.LinkedHashMap;

public class XMLRequestBuilder {

	public static String encodeHashMapToXML(Root root) {
		ObjectMapper m = new ObjectMapper();
		// A LinkedHashMap keeps the property order in which Jackson produces them, so the XML
		// entries follow that order.
		LinkedHashMap<String, Object> props = m.convertValue(root, LinkedHashMap.class);
		try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
				XMLEncoder xmlEncoder = new XMLEncoder(byteArrayOutputStream)) {
			xmlEncoder.writeObject(props);
			xmlEncoder.close();
			// The buffer is read only after close, because XMLEncoder writes its output, including
			// the closing tags, when it is flushed or closed.
			return byteArrayOutputStream.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
