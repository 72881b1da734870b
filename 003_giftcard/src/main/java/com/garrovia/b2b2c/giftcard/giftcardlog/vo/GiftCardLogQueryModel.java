/*
 * Query object for log entries that adds no criteria; its toString prefixes "Model" and the class
 * name and appends " ,[]" to the parent text.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.vo;

public class GiftCardLogQueryModel extends GiftCardLogModel {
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
