/*
 * Collects include nodes, one per method name, and renders them inside a methods element in
 * insertion order.
 */
package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * methods节点.
 *
 */
public class MethodsNode {
	private List<IncludeNode> includeNodes;
	public MethodsNode() {
		this.includeNodes = new ArrayList<IncludeNode>();
	}
	
	/**
	 * 添加 include节点.
	 * 
	 * @param node
	 *            include节点.
	 */
	public void addIncludeNode(IncludeNode node) {
		if (node != null) {
			this.includeNodes.add(node);
		}
	}
	
	@Override
	public String toString() {
		// With no include node this returns an empty string, which leaves the class element
		// without a methods child.
		if (this.includeNodes.size() < 1)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append("<methods>");
		if (this.includeNodes.size() > 0)
			for (int i = 0; i < this.includeNodes.size(); i++)
				sb.append(this.includeNodes.get(i).toString());
		sb.append("</methods>");
		return sb.toString();
	}
}
