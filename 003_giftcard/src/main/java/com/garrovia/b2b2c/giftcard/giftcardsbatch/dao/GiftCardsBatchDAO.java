/*
 * DAO contract for gift card batches: the base CRUD and query operations plus a lookup of a single
 * batch by its batch number.
 */
package com.garrovia.b2b2c.giftcard.giftcardsbatch.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchModel;
import com.garrovia.b2b2c.giftcard.giftcardsbatch.vo.GiftCardsBatchQueryModel;

/**
 * This DAO is for table: gift_cards_batch
 *
 */
public interface GiftCardsBatchDAO extends BaseDAO<GiftCardsBatchModel, GiftCardsBatchQueryModel>{
	/**
	 * Per the Hibernate implementation, returns the first batch whose batch field equals the
	 * argument, or null if there is none.
	 */
	public GiftCardsBatchModel getGiftCardBatch(String batch);
}
