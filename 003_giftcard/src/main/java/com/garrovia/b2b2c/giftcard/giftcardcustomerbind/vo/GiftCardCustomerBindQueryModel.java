/*
 * Query object for bindings that adds no criteria of its own; its toString wraps the parent text
 * as "Model" plus the class name, a comma, the parent text, then " ,[]".
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo;

public class GiftCardCustomerBindQueryModel extends GiftCardCustomerBindModel {
    public GiftCardCustomerBindQueryModel() {
    }

    public String toString() {
        StringBuilder __sb = new StringBuilder();
        __sb.append("Model").append(getClass().getName());
        __sb.append(",").append(super.toString());
        __sb.append(" ,");
        __sb.append("[");
        __sb.append("]");
        return __sb.toString();
    }
}
