/*
 * Declares the user-center service for gift cards on top of the generic base service: issuance log
 * lookup by card number, a customer's total and balance sums, single-card lookup, and updating a
 * card's activation and state.
 */
package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;

import java.util.List;

/**
 * @Title: GiftCardsService.java
 * @Package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.service
 */
public interface GiftCardsService extends BaseService<GiftCardsModel,GiftCardsQueryModel> {

    /**
     * 查询礼品卡发放流水信息
     * @param cardNo
     * @return
     */
    public List getGiftCardLogs(String cardNo);

    Object[] getSumTotalAndSumBlance(String userId, String state);

    GiftCardsModel getGiftCards(String cardNo);

    public void updateGiftCardActiveState(String cardNo, String activeState, String state);
}
