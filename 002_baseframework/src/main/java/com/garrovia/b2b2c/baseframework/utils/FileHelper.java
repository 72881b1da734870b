/*
 * Static file helper that writes text as UTF-8, creating missing parent directories first.
 */
package com.garrovia.b2b2c.baseframework.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * 文件工具
 */
public class FileHelper {

	private FileHelper() {
	}

	/**
	 * 以UTF-8写文件，目录不存在时新建
	 * 
	 * @param overwrite
	 *            true 覆盖，false 追加
	 */
	public static void writeFile(String path, String content, boolean overwrite) {
		File file = new File(path);
		// A bare file name has no parent, so no directories are made.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		// The append flag is the inverse of overwrite.
		try (Writer w = new OutputStreamWriter(new FileOutputStream(file, !overwrite), "UTF-8")) {
			// Null content writes nothing, but the file is still created, or emptied when
			// overwrite is true.
			w.write(content == null ? "" : content);
		} catch (IOException e) {
			throw new IllegalStateException("write file failed: " + path, e);
		}
	}
}
