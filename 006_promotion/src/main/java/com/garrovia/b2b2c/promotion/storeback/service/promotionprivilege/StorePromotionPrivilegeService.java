/*
 * Declares the store-side service for promotion privilege price records: the standard create,
 * read, update and query operations come from BaseService, and buy adds purchasing a privilege.
 */
package com.garrovia.b2b2c.promotion.storeback.service.promotionprivilege;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

public interface StorePromotionPrivilegeService extends BaseService<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> {
    /**
     * 购买营销权限
     */
    public void buy(PromotionPrivilegePriceModel m);
}
