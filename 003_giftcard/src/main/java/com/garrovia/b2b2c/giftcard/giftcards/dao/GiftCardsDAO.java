package com.garrovia.b2b2c.giftcard.giftcards.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;

import java.util.List;

/**
 * Data access for gift cards: lookups by type, batch and card number, and bulk state updates.
 */
public interface GiftCardsDAO extends BaseDAO<GiftCardsModel, GiftCardsQueryModel> {

    /***
     * 通过参数拿到礼品卡执
     * @param cardTypeUuid
     * @param batch
     * @return
     */
    List<GiftCardsModel> getGiftCardsModelList(String cardTypeUuid, String batch);

    /**
     * 更新礼品卡状态
     *
     * @param needUpdates
     * @param state
     */
    void updateGiftCards(List<String> needUpdates, String state);

    /**
     * 通过卡号获得礼品卡对象
     * @param cardNo
     * @return
     */
    GiftCardsModel getGiftCardsModel(String cardNo);

    /**
     * 通过卡号获得礼品卡类型ID
     * @param cardNo
     * @return
     */
    String getGiftCardTypeByCardNo(String cardNo);
}
