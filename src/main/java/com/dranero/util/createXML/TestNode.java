package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 测试节点.
 *
 */
public class TestNode {

	private String name;
	private String preserveOrder;
	
	private List<ClassesNode> classesNodes;
	
	public TestNode(String name, String preserveOrder) {
		this.name = name;
		this.preserveOrder = preserveOrder;
		this.classesNodes = new ArrayList<ClassesNode>();
	}
	
	/**
	 * 添加classes节点
	 * @param node classes节点.
	 */
	public void addClassesNode(ClassesNode node) {
		if (node != null) {
			this.classesNodes.add(node);
		}
	}
	
	
	@Override
	public String toString() {
		// Without a classes node this returns an empty string. parseTestMethods adds exactly one
		// before returning its test.
		if (this.classesNodes.size() < 1)
			return "";
		StringBuffer sb = new StringBuffer();
		sb.append(String.format("<test name=\"%1$s\" preserve-order=\"%2$s\">", name, preserveOrder));
		if (this.classesNodes.size() > 0)
			for (int i = 0; i < this.classesNodes.size(); i++)
				sb.append(this.classesNodes.get(i).toString());
		sb.append("</test>");
		return sb.toString();
	}
}
