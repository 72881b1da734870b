package com.garrovia.b2b2c.promotion.promotiondefinedatail.vo;

/**
 *       Service的QueryModel 优惠细则定义
 */
public class PromotionDefineDetailQueryModel extends PromotionDefineDetailModel {
}
