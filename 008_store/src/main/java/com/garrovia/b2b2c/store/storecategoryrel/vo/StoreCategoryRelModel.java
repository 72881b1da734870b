/*
 * JPA entity for the store_category_rel table that links one account uuid to one category uuid.
 * Both fields start as empty strings, not null, and the other columns come from BaseModel.
 */
package com.garrovia.b2b2c.store.storecategoryrel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="store_category_rel")
public class StoreCategoryRelModel extends BaseModel{
	
    /**
     * Stays an empty string until a setter or the persistence layer fills it, so a new instance
     * never returns null here.
     */
    private String accountUuid = "";
    private String categoryUuid = "";
	 
	public String getAccountUuid() {
		return accountUuid;
	}
	public void setAccountUuid(String accountUuid) {
		this.accountUuid = accountUuid;
	}
	public String getCategoryUuid() {
		return categoryUuid;
	}
	public void setCategoryUuid(String categoryUuid) {
		this.categoryUuid = categoryUuid;
	}

}
