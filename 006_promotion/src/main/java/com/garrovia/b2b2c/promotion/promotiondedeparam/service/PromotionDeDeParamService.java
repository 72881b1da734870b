/*
 * Service contract for the gift parameters of a store promotion. On top of the base service it
 * adds listing, paged listing, counting and deletion by promotion store uuid or by chosen gift
 * uuids, with the same signatures as the DAO methods of those names.
 */
package com.garrovia.b2b2c.promotion.promotiondedeparam.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamQueryModel;

import java.util.List;

public interface PromotionDeDeParamService extends BaseService<PromotionDeDeParamModel, PromotionDeDeParamQueryModel> {
	
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid);
	
	public void deleteByPromoStoreUuid(String promoStoreUuid);
	
	public List<PromotionDeDeParamModel> getGiftModels(String promotionStoreUuid, int start, int page);
	
	public int getGiftListCountByPromotionUuid(String promotionStoreUuid);
	
	public void deleteChooseGift(List<String> giftUuids);
	
}
