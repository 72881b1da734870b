/*
 * Service contract for gift card types: generic CRUD plus a name check, image upload into the
 * model, and two lookups by uuid.
 */
package com.garrovia.b2b2c.giftcard.giftcardtype.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

import org.springframework.web.multipart.MultipartFile;

public interface GiftCardTypeService extends BaseService<GiftCardTypeModel, GiftCardTypeQueryModel> {
	/**
	 * Returns true when no type has the name, meaning the name is still free.
	 */
	boolean isGiftCardTypeExit(String giftCardTypeName);
	void upLoadImage(GiftCardTypeModel model, MultipartFile[] files);
	/**
	 * Called by GiftCardsBatchModel.getGiftCardName to show a batch's type name.
	 */
	String geGiftCardTypeName(String uuid);
	String getGiftCardType(String uuid);
}
