/*
 * Service over promotion detail rows, each linking a promotion definition to a use definition.
 * Every method delegates to the DAO. The lookups and the bulk delete are all keyed by the
 * promotion definition uuid.
 */
package com.garrovia.b2b2c.promotion.promotiondefinedatail.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.dao.PromotionDefineDetailDAO;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.service.PromotionDefineDetailService;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 优惠细则：活动所用的优惠使用定义及其执行阶段
 */
@Service
@Transactional
public class PromotionDefineDetailServiceImpl extends PromotionServiceImpl<PromotionDefineDetailModel, PromotionDefineDetailQueryModel>
		implements PromotionDefineDetailService {

	private PromotionDefineDetailDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionDefineDetailDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	/**
	 * Returns only the use-definition uuids, for callers that do not need whole detail rows.
	 */
	public List<String> getUseDefineUuidsByPromotionDefineUuid(String promotionDefineUuid) {
		return myDao.getUseDefineUuidsByPromotionDefineUuid(promotionDefineUuid);
	}

	public List<PromotionDefineDetailModel> getByPromotionDefineUuid(String promotionDefineUuid) {
		return myDao.getByPromotionDefineUuid(promotionDefineUuid);
	}

	/**
	 * Removes all detail rows of one promotion definition in a single DAO call, for example before
	 * its details are rewritten.
	 */
	public void deleteByPromotionDefineUuid(String promotionDefineUuid) {
		myDao.deleteByPromotionDefineUuid(promotionDefineUuid);
	}
}
