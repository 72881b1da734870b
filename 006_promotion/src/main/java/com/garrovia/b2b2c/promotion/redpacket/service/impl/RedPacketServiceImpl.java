/*
 * Red packet service on PromotionServiceImpl's CRUD that stamps the current time as createTime on
 * every create, overwriting any value the caller set.
 */
package com.garrovia.b2b2c.promotion.redpacket.service.impl;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.redpacket.dao.RedPacketDAO;
import com.garrovia.b2b2c.promotion.redpacket.service.RedPacketService;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 说明：红包 service 实现
 */
@Service
@Transactional
public class RedPacketServiceImpl extends PromotionServiceImpl<RedPacketModel, RedPacketQueryModel> implements RedPacketService {

	@Autowired
	public void setMyDao(RedPacketDAO dao) {
		super.setDao(dao);
	}

	@Override
	public String create(RedPacketModel m) {
		m.setCreateTime(DateFormatHelper.getNowTimeStr());
		// The timestamp is set before delegating, so the base create persists it together with the
		// rest of the row.
		return super.create(m);
	}
}
