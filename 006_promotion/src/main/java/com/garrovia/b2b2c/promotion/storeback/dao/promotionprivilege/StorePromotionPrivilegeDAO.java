/*
 * Store-side privilege-price data contract on top of base CRUD: a filtered, paged list of price
 * records, its matching count, and the uuids of free privileges a store still holds; implemented
 * in HQL by StorePromotionPrivilegeH4Impl and wrapped by the cache class.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotionprivilege;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

import java.util.List;

public interface StorePromotionPrivilegeDAO extends BaseDAO<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel>
{
	List<PromotionPrivilegePriceModel> getListByCondition(PromotionPrivilegePriceQueryModel spdm, int start, int pageShow);
	int getListCount(PromotionPrivilegePriceQueryModel qm);
	List<String> getFreePrivilegeUuidByStoreUuid(String storeUuid);
}
