/*
 * Root of the generated XML. It holds the suite attributes as strings plus the test nodes, and
 * renders a suite element around each test's text in insertion order.
 */
package com.dranero.util.createXML;

import java.util.ArrayList;
import java.util.List;

/**
 * 套件节点.
 *
 */
public class SuiteNode {
	
	private String name;
	private String parallel;
	private String threadCount;
	private String verbose;
	
	private List<TestNode> testNodes;
	
	public SuiteNode(String name, String parallel, String threadCount, String verbose) {
		this.name = name;
		this.parallel = parallel;
		this.threadCount = threadCount;
		this.verbose = verbose;
		
		this.testNodes = new ArrayList<TestNode>();
	}

	/**
	 * 添加测试节点.
	 * @param node 测试节点.
	 */
	public void addTestNode(TestNode node) {
		if (node != null) {
			this.testNodes.add(node);
		}
	}
	
	
	@Override
	public String toString() {
		String startTag = String.format("<suite name=\"%1$s\" parallel=\"%2$s\" thread-count=\"%3$s\" verbose=\"%4$s\">", name, parallel, threadCount, verbose);
		String endTag = "</suite>";
		// Unlike the other nodes, an empty suite still gives both tags. For example, name Suite,
		// parallel tests, thread count 1 and verbose 10 give <suite name="Suite" parallel="tests"
		// thread-count="1" verbose="10"></suite>.
		if (this.testNodes.size() < 1)
			return new StringBuilder(startTag).append(endTag).toString();
		StringBuffer sb = new StringBuffer();
		sb.append(startTag);
		if (this.testNodes.size() > 0)
			for (int i = 0; i < this.testNodes.size(); i++)
				sb.append(this.testNodes.get(i).toString());
		sb.append(endTag);
		return sb.toString();
	}
}
