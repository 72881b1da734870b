/*
 * Declares the promotion definition service: base CRUD plus store-level lookups. The lookups
 * return the promotions a store can use now, the ones a single product in that store takes part
 * in, and the per-store bundles that those filters read.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionCacheModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;

import java.util.List;

/**
 * 促销活动定义Service
 *
 */
public interface PromotionDefineService extends BaseService<PromotionDefineModel, PromotionDefineQueryModel> {
    List<CustomerShopLevelModel> searchCustomerShopLevel();

    List<PromotionDefineModel> getAllByStoreUuid(String storeUuid, String type);

    List<PromotionDefineModel> getProductJoinedPromotions(String productUuid, String storeUuid, String type);

    List<PromotionCacheModel> getPromotionCacheModelByStoreUuid(String storeUuid);
}
