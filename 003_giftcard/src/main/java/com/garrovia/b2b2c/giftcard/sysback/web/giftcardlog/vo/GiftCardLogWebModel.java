package com.garrovia.b2b2c.giftcard.sysback.web.giftcardlog.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * Class : GiftCardLogWebModel
 * Description: 礼品卡日志表的VO类
 */
public class GiftCardLogWebModel extends BaseWebModel { 


}
