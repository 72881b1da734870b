/*
 * JPA entity for table promotion_store_detail; each row links one product uuid to one promotion
 * store uuid, alongside the uuid inherited from BaseModel.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="promotion_store_detail")
public class PromotionStoreAttendDetailModel extends BaseModel {
	/**
	 * Every DAO query filters on this field, and the cache layer builds its product-id list key
	 * from it.
	 */
	private String promotionStoreUuid;
	private String productUuid;

    public String getPromotionStoreUuid() {
        return promotionStoreUuid;
    }

    public void setPromotionStoreUuid(String promotionStoreUuid) {
        this.promotionStoreUuid = promotionStoreUuid;
    }


	public void setProductUuid(String productUuid) {
		this.productUuid = productUuid;
	}

	public String getProductUuid() {
		return productUuid;
	}

    @Override
    public String toString() {
        // Appends this entity's two fields to the base string form.
        return super.toString() + " , Model" + this.getClass().getName() + "[promotionStoreUuid="
                + this.getPromotionStoreUuid() + ",productUuid="
                + this.getProductUuid() + ",]";
    }
}
