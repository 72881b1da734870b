package com.garrovia.b2b2c.giftcard.sysback.web.giftcardcustomerbind.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * Class : GiftCardCustomerBindWebModel
 * Description: 礼品卡-用户绑定的VO类
 */
public class GiftCardCustomerBindWebModel extends BaseWebModel { 


}
