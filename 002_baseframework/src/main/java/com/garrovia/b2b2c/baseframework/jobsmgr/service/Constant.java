/*
 * Static table translating three English status strings to Chinese labels; get on any other key
 * returns null.
 */
package com.garrovia.b2b2c.baseframework.jobsmgr.service;

import java.util.HashMap;
import java.util.Map;

/**
 * 用于将job状态英文转为中文
 */
public class Constant {
    public final static Map<String, String> status = new HashMap<String, String>();
    static {
        status.put("ACQUIRED", "运行中");
        status.put("PAUSED", "暂停中");
        status.put("WAITING", "等待中");
    }
}
