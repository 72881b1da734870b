/*
 * Data-access contract for privilege prices; it adds nothing to BaseDAO, and both the HQL and the
 * memcached classes implement it.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

public interface PromotionPrivilegePriceDAO
		extends BaseDAO<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> {

}
