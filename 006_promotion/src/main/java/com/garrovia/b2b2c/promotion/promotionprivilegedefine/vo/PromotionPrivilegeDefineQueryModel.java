package com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo;

/**
 * 优惠政策定义 QueryModel
 */
public class PromotionPrivilegeDefineQueryModel extends PromotionPrivilegeDefineModel {
}
