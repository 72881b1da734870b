package com.garrovia.b2b2c.promotion.promotiondedeparam.vo;

/**
 * 促销策略详细信息 查询model
 *
 */
public class PromotionDeDeParamQueryModel extends PromotionDeDeParamModel {

}
