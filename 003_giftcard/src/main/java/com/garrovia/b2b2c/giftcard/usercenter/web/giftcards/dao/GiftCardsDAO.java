/*
 * Declares gift card persistence beyond the generic base CRUD: summing amounts over a customer's
 * bound cards, loading one card by number, and setting its activation and state.
 */
package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;

public interface GiftCardsDAO extends BaseDAO<GiftCardsModel,GiftCardsQueryModel> {
    Object[] getGiftSumTotalAndSumBlance(String userId, String state);

    GiftCardsModel getGiftCards(String giftCardNo);

    void  updateGiftCardActiveState(String cardNo,String activeState, String state);
}
