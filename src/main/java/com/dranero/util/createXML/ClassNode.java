package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 类节点.
 *
 */
public class ClassNode {
	private String name;
	private List<MethodsNode> methodNode;
	
	public ClassNode(String name) {
		this.name = name;
		this.methodNode = new ArrayList<MethodsNode>();
	}

	/**
	 * 添加methods节点.
	 * 
	 * @param node
	 *            methods节点.
	 */
	public void addMethodsNode(MethodsNode node) {
		if (node != null) {
			this.methodNode.add(node);
		}
	}

	@Override
	public String toString() {
		// A class with no methods node renders as an empty string. A class holding only an empty
		// methods node still renders "<class name=...></class>".
		if (this.methodNode.size() < 1)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("<class name=\"%1$s\">", name));
		if (this.methodNode.size() > 0)
			for (int i = 0; i < this.methodNode.size(); i++)
				sb.append(this.methodNode.get(i).toString());
		sb.append("</class>");
		return sb.toString();
	}
}
