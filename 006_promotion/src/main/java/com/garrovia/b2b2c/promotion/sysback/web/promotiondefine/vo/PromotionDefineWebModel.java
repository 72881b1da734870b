package com.garrovia.b2b2c.promotion.sysback.web.promotiondefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 系统管理后台 PromotionDefine信息维护 Web模型
 *
 */
public class PromotionDefineWebModel extends BaseWebModel {
} // end class
