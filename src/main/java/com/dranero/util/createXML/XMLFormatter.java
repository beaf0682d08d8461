/*
 * Reformats an XML string by running it through an identity JAXP transform with indentation turned
 * on and collecting the serialized text in memory. Each call builds its own Transformer, so calls
 * share no state.
 */
package com.dranero.util.createXML;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

/**
 * XML格式化器.
 *
 */
public final class XMLFormatter {

	/**
	 * 按层次缩进XML, 每个元素一行.
	 * 
	 * @param xml
	 *            未格式化的XML.
	 * @return 格式化后的XML.
	 * @throws Exception
	 *             XML不能解析时.
	 */
	public static String formatXML(String xml) throws Exception {
		Transformer transformer = TransformerFactory.newInstance().newTransformer();
		transformer.setOutputProperty(OutputKeys.INDENT, "yes");
		// standalone puts the declaration on a line of its own; the JDK indents by four spaces.
		transformer.setOutputProperty(OutputKeys.STANDALONE, "yes");
		StringWriter writer = new StringWriter();
		// Parsing and serializing both happen in this one call. Malformed input makes it throw a
		// TransformerException, which the declared Exception passes on to the caller.
		transformer.transform(new StreamSource(new StringReader(xml)), new StreamResult(writer));
		return writer.toString();
	}
}
