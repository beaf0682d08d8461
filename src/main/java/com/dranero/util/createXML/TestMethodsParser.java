/*
 * Scans a directory tree for .java files and writes a testng.xml suite listing the methods that
 * carry test-related annotations. main sets the static WorkingDir through parseArgs and collects
 * files with getAllJavaFiles. Each file becomes a TestNode through parseTestMethods, and the
 * non-null ones join one SuiteNode. That suite's formatted text is then written out.
 */
package com.dranero.util.createXML;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 测试方法解析器.
 *
 */
public final class TestMethodsParser {

	// java文件的工作目录.
	private static String WorkingDir = null;
	
	// 输出的XML文件.
	private static String TestNGXMLFile = "testng.xml";
	
	private static JavaFileFilter JavaFilter = new JavaFileFilter();
	
	// 注解及其参数, 如“@Test(groups = "slow")”.
	private static String Annotation = "@[\\w.]+(\\([^)]*\\))?";
	
	public static void main(String[] args) {
		try {
			parseArgs(args);
		} catch (IOException e) {
			printSomething(e.getMessage());
			e.printStackTrace();
			return;
		}
		// parseArgs leaves WorkingDir null when the argument is missing on disk or is not a
		// directory, and it has already printed why.
		if (WorkingDir == null) {
			printSomething("错误：未能获取工作目录.");
			return;
		}
		File workingDir = new File(WorkingDir);
		File[] javaFiles = getAllJavaFiles(workingDir);		
		if (javaFiles.length == 0) {
			printSomething("警告：指定目录下没有java文件.");
			return;
		}
		SuiteNode currentSuite = new SuiteNode("Suite", "tests", "1", "10");
		TestNode currentTestFile = null;
		for (int i = 0; i < javaFiles.length; i++) {
			// A file with none of the watched annotations gives null and stays out of the suite.
			currentTestFile = parseTestMethods(javaFiles[i]);
			if (currentTestFile != null) 
				currentSuite.addTestNode(currentTestFile);
		}		
		BufferedWriter writer;
		try {
			// Passing false overwrites the file. The relative path resolves against the process's
			// current directory, not WorkingDir.
			writer = new BufferedWriter(new FileWriter(new File(TestNGXMLFile), false));
			writer.write(XMLFormatter.formatXML(currentSuite.toString()));			
			writer.close();
		} catch (Exception e) {
			e.printStackTrace();
		}		
	}
	
	/**
	 * 参数分析.
	 * 
	 * @param args
	 *            配置参数.
	 */
	private static void parseArgs(String[] args) throws IOException {
		// Only the first argument is read. With none, the current directory's canonical path is
		// used, and that call is where the IOException can come from.
		if (args.length != 0) {
			File tempFile = new File(args[0].trim());
			if (tempFile.exists()) {
				if (tempFile.isDirectory())
					WorkingDir = tempFile.getAbsolutePath();
				else
					printSomething("错误：输入参数不是目录.");
			} else
				printSomething("错误：输入参数目录不存在.");
		} else {
			WorkingDir = new File(".").getCanonicalPath();
		}
	}
	
	/**
	 * 输出内容.
	 * 
	 * @param o
	 *            输出对象.
	 */
	private static void printSomething(Object o) {
		if (o != null)
			System.out.println(o);
	}
	
	/**
	 * 获取类文件的类名.
	 * 
	 * @param line
	 *            指定行.
	 * @return 类名.
	 */
	private static String getClassName(String line) {
		// Returns the word after the first space-separated word containing class. For example,
		// public class LoginTest { gives LoginTest.
		String[] words = line.split(" ");		
		for (int i = 0; i < words.length; i++) {
			if (words[i].indexOf("class") != -1) {
				return words[i + 1];
			}
		}
		printSomething("错误：没能取得类名.");		
		return null;
	}
	
	/**
	 * 获取方法名.
	 * 
	 * @param line
	 *            指定行.
	 * @return 方法名.
	 */
	private static String getMethodName(String line) {
		// Returns the text before ( in the first space-separated word holding one. For example,
		// public void testLogin() { gives testLogin.
		String[] words = line.split(" ");		
		for (int i = 0; i < words.length; i++) {
			if (words[i].indexOf("(") != -1) {
				return words[i].substring(0, words[i].indexOf("("));
			}
		}
		printSomething("错误：没能取得方法名.");
		return null;
	}
	
	/**
	 * 获取包名.
	 * 
	 * @param line
	 *            指定行.
	 * @return 包名.
	 */
	private static String getPackageName(String line) {
		// Takes the word after the one containing package and drops semicolons. For example,
		// package com.example; gives com.example.
		String[] words = line.split(" ");		
		for (int i = 0; i < words.length; i++) {
			if (words[i].indexOf("package") != -1) {
				return words[i + 1].replace(";", "");
			}
		}
		printSomething("错误：没能取得包名.");
		return null;
	}
	
	/**
	 * Returns the .java files directly in f first, then each subdirectory's files recursively. A
	 * non-directory, or a directory whose listing is null, contributes nothing.
	 */
	private static File[] getAllJavaFiles(File f) {
		List<File> javaFiles = new ArrayList<File>();
		if (f.isDirectory()) {
			File[] javaFS = f.listFiles(JavaFilter); // 获取当前目录下符合过滤条件的文件信息.
			File[] allFilesUnderCurrentDir = f.listFiles(); // 获取当前目录下所有文件信息.			
			if (javaFS != null && javaFS.length != 0)
				javaFiles.addAll(Arrays.asList(javaFS));			
			for (int i = 0; allFilesUnderCurrentDir != null && i < allFilesUnderCurrentDir.length; i++) {
				if (allFilesUnderCurrentDir[i].isDirectory())
					javaFiles.addAll(Arrays.asList(getAllJavaFiles(allFilesUnderCurrentDir[i])));
			}
		}
		return javaFiles.toArray(new File[javaFiles.size()]);
	}
	
	private static TestNode parseTestMethods(File javaFile) {
		if (!javaFile.exists() || !javaFile.isFile())
			return null;
		boolean isTestFile = false; // 标志此文件是否是测试文件.
		String javaFileLongName = javaFile.getName();
		String javaFileShortName = javaFileLongName.substring(0, javaFileLongName.length() - 5); // 去掉文件名后面的“.java”.
		BufferedReader reader = null;
		TestNode currentTest = new TestNode(javaFileShortName, "true");
		ClassesNode currentClasses = new ClassesNode();
		ClassNode currentClass = null;
		MethodsNode currentMethods = null;
		try {
			reader = new BufferedReader(new FileReader(javaFile));
			String tempString = null;
			String tempPackage = null;
			while ((tempString = reader.readLine()) != null) {
				if (tempString.replace("\\t","").trim()
						.matches("(//|/\\*|\\*).*"))
					continue;
				// A line starting with "package" sets the package. Without one, the class name
				// becomes "null.Name".
				if (tempString.trim().startsWith("package ")) {
					tempPackage = getPackageName(tempString);
				} 
				// The first line containing " class " starts the class. The inner loop then reads
				// to end of file, so later lines are checked only for annotations.
				if (tempString.indexOf(" class ") != -1) {
					currentClass = new ClassNode(tempPackage + "." + getClassName(tempString));
					currentMethods = new MethodsNode();
					// 方法.
					while ((tempString = reader.readLine()) != null) {
						// The names are matched as substrings anywhere in the line. Any match
						// marks the file as a test file.
						if (tempString.indexOf("@BeforeTest") != -1
								|| tempString.indexOf("@Test") != -1
								|| tempString.indexOf("@AfterTest") != -1
								|| tempString.indexOf("@BeforeMethod") != -1
								|| tempString.indexOf("@AfterMethod") != -1) {
							isTestFile = true;
							// The method signature is the first line, from the annotation line on, that
							// holds "(" outside annotations.
							while(tempString.replaceAll(Annotation, "").indexOf("(") == -1)
								tempString = reader.readLine(); // 继续读下一行, 取得方法名.
							// For example, @Test(groups = "slow") public void run() { becomes
							// public void run() { and yields run.
							currentMethods.addIncludeNode(new IncludeNode(getMethodName(tempString.replaceAll(Annotation, ""))));
						} else {
							continue;
						}
					}
					currentClass.addMethodsNode(currentMethods);
					currentClasses.addClassNode(currentClass);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException ee) {
					ee.printStackTrace();
				}
			}
		}
		currentTest.addClassesNode(currentClasses);
		// The test is returned only if at least one watched annotation was seen. After an
		// IOException, whatever was gathered before it is still used.
		return isTestFile ? currentTest : null;
	}
}
