/*
 * Empty query type. The cache layer passes a fresh instance of it to load its full list.
 */
package com.garrovia.b2b2c.promotion.promotioncustomer.vo;

public class PromotionCustomerQueryModel extends PromotionCustomerModel {
}
