package com.garrovia.b2b2c.promotion.sysback.web.promotionprivilegeprice.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 系统管理后台 promotion_privilege_price表信息维护 Web模型
 *
 */
public class PromotionPrivilegePriceWebModel extends BaseWebModel {
} // end class
