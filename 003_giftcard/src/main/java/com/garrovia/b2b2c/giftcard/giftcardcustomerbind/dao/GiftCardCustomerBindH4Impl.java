/*
 * Stores a link between a customer and a gift card number. It builds a bind entity from the two
 * identifiers and saves it through the create method inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class GiftCardCustomerBindH4Impl extends BaseH4Impl<GiftCardCustomerBindModel, GiftCardCustomerBindQueryModel> implements GiftCardCustomerBindDAO {
    @Override
    public void bingGiftCard(String userId, String giftCardNo) {
        // Nothing here checks for an existing link for the same pair; each call builds and saves a
        // new entity.
        GiftCardCustomerBindModel giftCardCustomerBindModel = new GiftCardCustomerBindModel();
        giftCardCustomerBindModel.setCustomerUuid(userId);
        giftCardCustomerBindModel.setGiftCardNo(giftCardNo);
        super.create(giftCardCustomerBindModel);
    }
}
