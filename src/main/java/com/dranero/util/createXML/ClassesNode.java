/*
 * Collects class nodes and renders them inside a classes element, appending each child's text in
 * insertion order.
 */
package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含classes节点.
 *
 */
public class ClassesNode {
	private List<ClassNode> classNodes;
	public ClassesNode() {
		this.classNodes = new ArrayList<ClassNode>();
	}

	/**
	 * 添加class节点.
	 * 
	 * @param node
	 *            class节点.
	 */
	public void addClassNode(ClassNode node) {
		if (node != null) {
			this.classNodes.add(node);
		}
	}
	
	@Override
	public String toString() {
		// With no class node this returns an empty string, so the enclosing test element gets no
		// classes element.
		if (this.classNodes.size() < 1)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append("<classes>");
		if (this.classNodes.size() > 0)
			for (int i = 0; i < this.classNodes.size(); i++)
				sb.append(this.classNodes.get(i).toString());
		sb.append("</classes>");
		return sb.toString();
	}
}
