/*
 * Counts the live product appraisals a store has received. At injection, setMyDao gives the
 * appraisal DAO to BaseServiceImpl, and the count comes from the inherited getCount run against an
 * example model that filters on store uuid and delete flag "1". An empty store uuid returns 0
 * before any query is built.
 */
package com.garrovia.b2b2c.cms.productappraise.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cms.productappraise.dao.ProductAppraiseDAO;
import com.garrovia.b2b2c.cms.productappraise.service.ProductAppInteractive;
import com.garrovia.b2b2c.cms.productappraise.vo.ProductAppraiseModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductAppInteractiveImpl extends BaseServiceImpl<ProductAppraiseModel, ProductAppraiseModel> implements ProductAppInteractive {

	@Autowired
	public void setMyDao(ProductAppraiseDAO dao) {
		super.setDao(dao);
	}

	/**
	 * Example: a store with five appraisals, one flagged deleted, returns 4.
	 */
	public int getStoreOrderAppNum(String storeUuid) {
		// Guards against an empty uuid, which would otherwise put an empty-string equality filter
		// on storeUuid.
		if (StringUtil.isEmpty(storeUuid)) {
			return 0;
		}
		ProductAppraiseModel qm = new ProductAppraiseModel();
		qm.setStoreUuid(storeUuid);
		qm.setDelFlag("1");
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// The condition map marks both fields as equality filters and they are AND-ed, so only
		// this store's live rows are counted.
		return getCount(qm);
	}
}
