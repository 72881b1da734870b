package com.garrovia.b2b2c.giftcard.giftcardsbatch.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchQueryModel;

/**
 * This Service is for table: gift_cards_batch
 *
 */
public interface GiftCardsBatchService  extends BaseService<GiftCardsBatchModel, GiftCardsBatchQueryModel>{
	/**
	 * Generates genCount cards for the batch's card type.
	 */
	public void createGiftCards(GiftCardsBatchModel giftCardsBatch);
	public boolean isExistGiftCardBatch(String giftCardBatch);
	
	/**
	 * 批量更新礼品卡状态
	 * @param giftCardsBatch 礼品卡批次
	 * @param state 状态
	 * @return
	 */
	public String updateState(GiftCardsBatchModel giftCardsBatch, String state);
}
