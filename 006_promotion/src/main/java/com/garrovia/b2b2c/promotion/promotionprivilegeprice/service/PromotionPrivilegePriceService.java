/*
 * Service contract for privilege price records; it adds nothing to the generic create, read,
 * update and query operations that BaseService declares.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

public interface PromotionPrivilegePriceService extends BaseService<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> {

}
