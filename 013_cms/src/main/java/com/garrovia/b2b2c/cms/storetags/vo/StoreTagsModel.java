/*
 * Entity for store_tags: a named tag owned by one store. Its members are kept as a single
 * comma-separated uuid string rather than a separate row per member, and StoreTagsH4Impl matches
 * that string with a comma-delimited LIKE.
 */
package com.garrovia.b2b2c.cms.storetags.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 店铺给会员打的标签
 */
@Entity
@Table(name = "store_tags")
public class StoreTagsModel extends BaseModel {
	/**
	 * Owning store; every query on this entity filters on it.
	 */
	private String storeUuid;
	private String tagName;
	/** 打了此标签的会员 uuid，以逗号分隔 */
	@Column(length = 4000)
	private String customerUuids;

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

	public String getCustomerUuids() {
		return customerUuids;
	}

	public void setCustomerUuids(String customerUuids) {
		this.customerUuids = customerUuids;
	}
}
