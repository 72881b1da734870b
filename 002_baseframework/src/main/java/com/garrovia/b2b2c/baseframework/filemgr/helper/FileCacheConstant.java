/*
 * Names shared by the file cache: the Memcached client bean name and the key prefix.
 */
package com.garrovia.b2b2c.baseframework.filemgr.helper;

/**
 *	关于文件缓存的一干参数管理
 */
public class FileCacheConstant {
	
	public static final String FILE_MEM_CLIENT_NAME = "memCachedClient";
	
	/**
	 * 缓存的词语前缀
	 */
	public static final String FILE_SYS_NAME = "fileupload";
}
