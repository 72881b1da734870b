/*
 * Empty subclass of BaseWebModel that adds no fields or methods of its own.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardsbatch.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class GiftCardsBatchWebModel extends BaseWebModel {
}
