/*
 * A subclass that adds no members, so it carries exactly the detail model's fields.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo;

public class PromotionStoreAttendDetailQueryModel extends PromotionStoreAttendDetailModel{
}
