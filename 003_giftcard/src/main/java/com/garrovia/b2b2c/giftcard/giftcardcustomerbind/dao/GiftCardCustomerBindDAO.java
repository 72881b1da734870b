/*
 * Declares the data access contract for records linking a customer to a gift card number. It adds
 * one insert operation to the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;

public interface GiftCardCustomerBindDAO extends BaseDAO<GiftCardCustomerBindModel, GiftCardCustomerBindQueryModel> {
    void bingGiftCard(String userId, String giftCardNo);
}
