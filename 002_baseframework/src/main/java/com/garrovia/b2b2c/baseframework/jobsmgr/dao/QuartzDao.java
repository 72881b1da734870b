package com.garrovia.b2b2c.baseframework.jobsmgr.dao;

import com.garrovia.b2b2c.baseframework.jobsmgr.vo.QuartzTriggerModel;

import java.util.List;

/**
 * @function 操作quartz数据库
 */
public interface QuartzDao {

	/**
	 * 获取所有job并按offset和limit进行分页
	 * 
	 * @return
	 */
	List<QuartzTriggerModel> getTriggers(int offset, int limit);

	/**
	 * 获取总job数量count
	 * @return
	 */
	int getTriggersCount();
}
