/*
 * Declares data access for gift card operation log entries, adding a lookup of every entry
 * recorded for one gift card number.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogQueryModel;

import java.util.List;

public interface GiftCardLogDAO extends BaseDAO<GiftCardLogModel, GiftCardLogQueryModel> {

    List<GiftCardLogModel> getGiftCardLogs(String giftCardNo);

}
