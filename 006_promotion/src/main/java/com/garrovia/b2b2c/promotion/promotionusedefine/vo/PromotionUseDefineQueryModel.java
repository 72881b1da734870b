/*
 * Reuses every field of the definition model as query criteria and adds none of its own.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.vo;

public class PromotionUseDefineQueryModel extends PromotionUseDefineModel {

}
