/*
 * Query type for store periods; it inherits every field of the period model and adds none.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.vo;

public class PromotionStorePeriodQueryModel extends PromotionStorePeriodModel{
}
