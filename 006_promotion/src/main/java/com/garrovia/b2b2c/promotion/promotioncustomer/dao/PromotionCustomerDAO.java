/*
 * Declares data access for promotion-customer rows: generic CRUD from BaseDAO plus two lookups by
 * promotion uuid. It is implemented directly over Hibernate and also through the memcached layer
 * marked primary.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerQueryModel;

public interface PromotionCustomerDAO extends BaseDAO<PromotionCustomerModel, PromotionCustomerQueryModel> {
	
	/**
	 * 根据优惠促销uuid，找出对应的店铺等级
	 * @param promotionUuid
	 * @return
	 */
	public String getLevelUuidByPromotionUuid(String promotionUuid);
	
	/**
	 * 根据优惠促销uuid，找出对应的标签
	 * @param promotionUuid
	 * @return
	 */
	public String getTagsByPromotionUuid(String promotionUuid);
}
