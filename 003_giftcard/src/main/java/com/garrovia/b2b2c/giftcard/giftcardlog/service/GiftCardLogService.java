/*
 * Declares the gift card log service contract, extending BaseService with a query for the log
 * entries that belong to one gift card number.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogQueryModel;

import java.util.List;

public interface GiftCardLogService extends BaseService<GiftCardLogModel, GiftCardLogQueryModel> {
    List<GiftCardLogModel> getGiftCardLogs(String giftCardNo);
}
