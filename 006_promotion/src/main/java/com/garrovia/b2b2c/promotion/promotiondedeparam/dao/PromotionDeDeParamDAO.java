/*
 * Gift-parameter queries on top of the base CRUD contract, keyed by a promotion store uuid or a
 * list of gift uuids. The uuid-returning methods let the cache layer load or delete records one by
 * one, and the start/page variants page the same queries.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamQueryModel;

import java.util.List;

public interface PromotionDeDeParamDAO extends BaseDAO<PromotionDeDeParamModel, PromotionDeDeParamQueryModel> {
	
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid);
	
	public List<String> getGiftUuids(String promotionStoreUuid);
	
	public void deleteByPromoStoreUuid(String promoStoreUuid);
	
	/**
	 * Same filter as deleteByPromoStoreUuid, so it names the rows that call would remove.
	 */
	public List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid);
	
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid, int start, int page);
	
	public List<String> getGiftUuids(String promotionStoreUuid, int start, int page);
	
	public int getGiftListCountByPromotionUuid(String promotionStoreUuid);
	
	public void deleteChooseGift(List<String> giftUuids);
	
	public List<String> getDeleteUuidsChooseGift(List<String> giftUuids);
	
}
