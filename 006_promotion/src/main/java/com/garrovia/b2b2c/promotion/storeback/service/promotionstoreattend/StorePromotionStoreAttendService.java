/*
 * Declares the store-side service for a store's sign-ups to promotions, adding to the base CRUD
 * operations a lookup of one store's sign-up for a given promotion definition.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;

public interface StorePromotionStoreAttendService extends BaseService<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {
    public PromotionStoreAttendModel getPromoStoreAttendByPromoDefineUuid(String promoDefineUuid, String storeUuid);
}
