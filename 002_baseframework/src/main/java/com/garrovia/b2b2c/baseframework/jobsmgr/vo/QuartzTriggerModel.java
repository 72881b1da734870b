package com.garrovia.b2b2c.baseframework.jobsmgr.vo;

/**
 * quartz 触发器的一行（QuartzDao.getTriggers 的结果）
 */
public class QuartzTriggerModel {
}
