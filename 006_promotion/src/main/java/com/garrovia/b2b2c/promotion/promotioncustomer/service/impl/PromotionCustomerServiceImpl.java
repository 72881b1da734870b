/*
 * Service over the records of which member levels and customer tags a promotion targets. Two
 * lookups go straight to the DAO. getByPromotionUuid instead builds a condition query through the
 * inherited getByCondition.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotioncustomer.dao.PromotionCustomerDAO;
import com.garrovia.b2b2c.promotion.promotioncustomer.service.PromotionCustomerService;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 活动参与对象：会员等级与客户标签
 */
@Service
@Transactional
public class PromotionCustomerServiceImpl extends PromotionServiceImpl<PromotionCustomerModel, PromotionCustomerQueryModel>
		implements PromotionCustomerService {

	private PromotionCustomerDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionCustomerDAO dao) {
		this.myDao = dao;
		// Both the typed field and the base class must hold the DAO: the field for the custom
		// queries, the base for getByCondition.
		super.setDao(dao);
	}

	public String getLevelUuidByPromotionUuid(String promotionUuid) {
		return myDao.getLevelUuidByPromotionUuid(promotionUuid);
	}

	public String getTagsByPromotionUuid(String promotionUuid) {
		return myDao.getTagsByPromotionUuid(promotionUuid);
	}

	public PromotionCustomerModel getByPromotionUuid(String promotionUuid) {
		PromotionCustomerQueryModel qm = new PromotionCustomerQueryModel();
		qm.setPromotionDefineUuid(promotionUuid);
		// The condition map marks promotionDefineUuid as an equality test, and getByCondition
		// reads it to filter on the value set just above.
		qm.getMapCondition().put("promotionDefineUuid", ConditionOpTypeEnum.EQ.getCode());
		List<PromotionCustomerModel> list = getByCondition(qm);
		// Only the first match is returned, and if several rows share one promotion the others are
		// ignored. No match yields null, so callers must check.
		return list.isEmpty() ? null : list.get(0);
	}
}
