/*
 * Builds a small source tree in a temporary folder, runs TestMethodsParser.main on it, and parses
 * the resulting testng.xml with DOM. One annotated class and one plain class show that only
 * annotated files become test entries. Each entry records the class's fully qualified name and its
 * annotated methods.
 */
package com.dranero.util.createXML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * 扫描目录并写出testng.xml的测试.
 *
 */
public class TestMethodsParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Relative path, so it resolves against the JVM working directory, where main writes its
	 * output.
	 */
	private final File output = new File("testng.xml");

	/**
	 * Deletes the file after each test so it cannot linger for the error test, which asserts that
	 * it is absent.
	 */
	@After
	public void deleteOutput() {
		output.delete();
	}

	@Test
	public void writesOneTestPerAnnotatedFile() throws Exception {
		File packageDir = folder.newFolder("src", "com", "example");
		// The sample covers a @BeforeMethod method, an inline @Test, a @Test with arguments
		// followed by another annotation, and an unannotated private helper. A Javadoc and a
		// method body sit in between.
		Files.write(new File(packageDir, "SampleTest.java").toPath(), String.join("\n",
				"package com.example;",
				"",
				"import org.testng.annotations.BeforeMethod;",
				"import org.testng.annotations.Test;",
				"",
				"/**",
				" * A class of sample tests.",
				" */",
				"public class SampleTest {",
				"\t@BeforeMethod",
				"\tpublic void setUp() {",
				"\t}",
				"",
				"\t@Test public void testA() {",
				"\t\tint x = 1;",
				"\t}",
				"",
				"\t@Test(groups = \"slow\")",
				"\t@Deprecated",
				"\tpublic void testB() {",
				"\t}",
				"",
				"\tprivate void helper() {",
				"\t}",
				"}").getBytes(StandardCharsets.UTF_8));
		// A class with no annotations and no package directory, which must leave no trace in the
		// output.
		Files.write(new File(folder.getRoot(), "src/Plain.java").toPath(),
				"public class Plain {\n\tpublic void run() {\n\t}\n}\n".getBytes(StandardCharsets.UTF_8));

		TestMethodsParser.main(new String[] { new File(folder.getRoot(), "src").getPath() });

		Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(output);
		NodeList tests = document.getElementsByTagName("test");
		assertEquals(1, tests.getLength());
		assertEquals("SampleTest", ((Element) tests.item(0)).getAttribute("name"));
		NodeList classes = document.getElementsByTagName("class");
		assertEquals(1, classes.getLength());
		assertEquals("com.example.SampleTest", ((Element) classes.item(0)).getAttribute("name"));
		NodeList includes = document.getElementsByTagName("include");
		List<String> methods = new ArrayList<String>();
		for (int i = 0; i < includes.getLength(); i++)
			methods.add(((Element) includes.item(i)).getAttribute("name"));
		// Order follows the source: setUp, testA, testB. The @BeforeMethod method is included as
		// well, while helper, which has no annotation, is dropped.
		assertEquals(List.of("setUp", "testA", "testB"), methods);
		// Checked on the raw text, so a mention in any element or attribute would fail the test.
		assertFalse(new String(Files.readAllBytes(output.toPath()), StandardCharsets.UTF_8).contains("Plain"));
	}
}
