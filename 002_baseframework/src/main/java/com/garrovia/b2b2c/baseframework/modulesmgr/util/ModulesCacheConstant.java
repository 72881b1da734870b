package com.garrovia.b2b2c.baseframework.modulesmgr.util;

/**
 * <p>Title: ModulesCacheConstant.java</p>
 * <p>Description:缓存所用常量 </p>
 */

public class ModulesCacheConstant {

    /**sys缓存客户端名字**/
    public final static String MODULES_MEM_CLIENT_NAME = "memCachedClient";
    /**模块缓存名字**/
    public final static String MODULES_SYS_NAME = "modules";
}
