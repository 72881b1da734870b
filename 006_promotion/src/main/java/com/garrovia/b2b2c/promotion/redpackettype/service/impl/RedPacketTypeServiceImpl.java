/*
 * Red packet type service on PromotionServiceImpl's CRUD. Each create first overwrites createTime
 * with the current time, so callers never supply it.
 */
package com.garrovia.b2b2c.promotion.redpackettype.service.impl;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.redpackettype.dao.RedPacketTypeDAO;
import com.garrovia.b2b2c.promotion.redpackettype.service.RedPacketTypeService;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 说明：红包类型 service 实现
 */
@Service
@Transactional
public class RedPacketTypeServiceImpl extends PromotionServiceImpl<RedPacketTypeModel, RedPacketTypeQueryModel> implements RedPacketTypeService {

	@Autowired
	public void setMyDao(RedPacketTypeDAO dao) {
		super.setDao(dao);
	}

	@Override
	public String create(RedPacketTypeModel m) {
		m.setCreateTime(DateFormatHelper.getNowTimeStr());
		// Returns whatever the base create returns, normally the new row's id.
		return super.create(m);
	}
}
