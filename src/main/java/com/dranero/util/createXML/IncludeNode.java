/*
 * Renders one method name as a self-closing include element.
 */
package com.dranero.util.createXML;

public class IncludeNode {
	private String name;

	public IncludeNode(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return String.format("<include name=\"%1$s\" />", name);
	}
	
}
