/*
 * Accepts names ending in .java in any letter case, since the name is lower-cased before the
 * check.
 */
package com.dranero.util.createXML;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Java文件过滤器.
 *
 */
public final class JavaFileFilter implements FilenameFilter {

	private String type = ".java";
	
	@Override
	public boolean accept(File dir, String name) {
		return name.toLowerCase().endsWith(type);
	}

}
