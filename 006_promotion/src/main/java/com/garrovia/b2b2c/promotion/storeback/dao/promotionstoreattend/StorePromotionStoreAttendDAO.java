/*
 * Declares the store-side data access for a store's attendance record in a promotion, adding
 * lookups by promotion and store to the generic CRUD operations inherited from BaseDAO.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;

/**
 * Both extra lookups take the promotion uuid first and the store uuid second.
 */
public interface StorePromotionStoreAttendDAO extends BaseDAO<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {

	/**
	 * 获取实体
	 * @param promoDefineUuid
	 * @param storeUuid
	 * @return
	 */
	public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(String promoDefineUuid, String storeUuid);
	
	/**
	 * 获取uuid
	 * @param promoDefineUuid
	 * @param storeUuid
	 * @return
	 */
	public String getPromoStoreAttendUuidByPromoDefineUuid(String promoDefineUuid, String storeUuid);
	
}
