/*
 * Checks how the XML nodes render through toString when they hold little or nothing. A suite with
 * no children still prints its tags and attributes, while the other childless nodes print an empty
 * string.
 */
package com.dranero.util.createXML;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * 空节点的输出规则测试.
 *
 */
public class NodeRenderingTest {

	@Test
	public void emptyNodesRenderAsTheirCommentsSay() {
		assertEquals("<suite name=\"S\" parallel=\"tests\" thread-count=\"1\" verbose=\"10\"></suite>",
				new SuiteNode("S", "tests", "1", "10").toString());
		assertEquals("", new TestNode("T", "true").toString());
		assertEquals("", new ClassesNode().toString());
		assertEquals("", new ClassNode("a.B").toString());
		assertEquals("", new MethodsNode().toString());

		// A parent whose only child is empty is not itself empty: it prints its own open and close
		// tags, and the child adds nothing between them.
		ClassNode emptyClass = new ClassNode("a.B");
		emptyClass.addMethodsNode(new MethodsNode());
		assertEquals("<class name=\"a.B\"></class>", emptyClass.toString());
		ClassesNode classes = new ClassesNode();
		classes.addClassNode(new ClassNode("a.C"));
		assertEquals("<classes></classes>", classes.toString());
		TestNode test = new TestNode("T", "true");
		test.addClassesNode(new ClassesNode());
		assertEquals("<test name=\"T\" preserve-order=\"true\"></test>", test.toString());
	}
}
