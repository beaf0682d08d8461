/*
 * Holds a class name and its methods nodes, and renders them as a class element of the output XML
 * with the children in the order they were added.
 */
package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 类节点.
 *
 */
public class ClassNode {
	private String name;
	private List<MethodsNode> methodsNodes;
	
	public ClassNode(String name) {
		this.name = name;
		this.methodsNodes = new ArrayList<MethodsNode>();
	}

	/**
	 * 添加methods节点.
	 * 
	 * @param node
	 *            methods节点.
	 */
	public void addMethodsNode(MethodsNode node) {
		if (node != null) {
			this.methodsNodes.add(node);
		}
	}

	@Override
	public String toString() {
		// A class with no methods node gives an empty string. A class holding only an empty
		// methods node still gives <class name="x"></class>.
		if (this.methodsNodes.size() < 1)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("<class name=\"%1$s\">", name));
		if (this.methodsNodes.size() > 0)
			for (int i = 0; i < this.methodsNodes.size(); i++)
				sb.append(this.methodsNodes.get(i).toString());
		sb.append("</class>");
		return sb.toString();
	}
}
