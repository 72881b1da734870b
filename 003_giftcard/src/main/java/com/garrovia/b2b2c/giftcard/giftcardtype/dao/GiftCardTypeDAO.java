/*
 * DAO for gift card types that adds three lookups to the generic CRUD of BaseDAO: one by name that
 * returns the model, and two by uuid that each return a single string.
 */
package com.garrovia.b2b2c.giftcard.giftcardtype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

public interface GiftCardTypeDAO extends BaseDAO<GiftCardTypeModel, GiftCardTypeQueryModel> {
	/**
	 * The service reads a null result as "no type has this name".
	 */
	GiftCardTypeModel getGiftCardTypeModel(String giftCardTypeName);
	String getGiftCardTypeName(String uuid);
	String getGiftCardType(String uuid);
}
