/*
 * Store-side promotion-definition data contract on top of base CRUD: a page of attendable
 * promotions for a store, the same page as uuids only, and the privilege types linked to one
 * definition.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotiondefine;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;

import java.util.List;

public interface StorePromotionDefineDAO extends BaseDAO<PromotionDefineModel,PromotionDefineQueryModel>{
    List<PromotionDefineModel> getAttendPromotions(PromotionDefineQueryModel qm, int start,int pageShow);

    List<String> getAttendPromotionUuids(PromotionDefineQueryModel qm, int start, int pageShow);
    
    List<String> getPromoTypeByPromoDeUuid(String promoUuid);
}
