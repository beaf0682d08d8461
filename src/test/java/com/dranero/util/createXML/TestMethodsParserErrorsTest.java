/*
 * Runs TestMethodsParser.main on bad directory arguments and captures what it prints to standard
 * output. It then checks the exact messages and that no testng.xml is left in the working
 * directory.
 */
package com.dranero.util.createXML;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * 错误参数的测试; 在自己的JVM里运行, 因为工作目录是静态的.
 *
 */
public class TestMethodsParserErrorsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void badInputPrintsItsMessageAndWritesNothing() throws Exception {
		// Expected text is joined with the platform line separator because each message ends with
		// one.
		String n = System.lineSeparator();
		assertEquals("错误：输入参数目录不存在." + n + "错误：未能获取工作目录." + n,
				run(new File(folder.getRoot(), "missing").getPath()));
		assertEquals("错误：输入参数不是目录." + n + "错误：未能获取工作目录." + n,
				run(folder.newFile("Plain.java").getPath()));
		// An existing but empty folder yields only the warning, with no second error line.
		assertEquals("警告：指定目录下没有java文件." + n, run(folder.newFolder("empty").getPath()));
	}

	/**
	 * 运行程序, 返回它的输出, 并确认没有写出testng.xml.
	 */
	private String run(String dir) {
		PrintStream original = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// The stream uses autoflush and UTF-8, so the Chinese messages decode back from the buffer
		// exactly as printed.
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			TestMethodsParser.main(new String[] { dir });
		} finally {
			// Restoring in finally keeps a failing main from leaving System.out redirected for
			// later tests.
			System.setOut(original);
		}
		// The relative path resolves against the working directory, the same place main writes its
		// output.
		assertFalse(new File("testng.xml").exists());
		return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
	}
}
