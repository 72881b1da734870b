/*
 * Declares the service operations on promotion-customer rows. It adds three lookups keyed on a
 * promotion uuid to BaseService: two return a single uuid string, and one returns the whole model.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerQueryModel;

public interface PromotionCustomerService extends BaseService<PromotionCustomerModel, PromotionCustomerQueryModel>{
	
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
	
	/**
	 * 根据优惠促销uuid，找出对应的对象
	 * @param promotionUuid
	 * @return
	 */
	public PromotionCustomerModel getByPromotionUuid(String promotionUuid);
}
