/*
 * Entity for product_appraise that maps only the owning store's uuid, which the count query
 * filters on.
 */
package com.garrovia.b2b2c.cms.productappraise.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 会员对店铺订单商品的评价
 */
@Entity
@Table(name = "product_appraise")
public class ProductAppraiseModel extends BaseModel {
	/**
	 * Uuid of the store whose order was appraised.
	 */
	private String storeUuid;

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}
}
