/*
 * Empty subclass of BaseWebModel that adds no fields or methods of its own.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardtype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class GiftCardTypeWebModel extends BaseWebModel {
}
