/*
 * Declares the service contract for gift card bindings, extending BaseService with a binding call
 * that takes only the card number and returns a boolean result.
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindQueryModel;

public interface GiftCardCustomerBindService extends BaseService<GiftCardCustomerBindModel, GiftCardCustomerBindQueryModel> {
    boolean bingGiftcard(String giftCardNo);
}
