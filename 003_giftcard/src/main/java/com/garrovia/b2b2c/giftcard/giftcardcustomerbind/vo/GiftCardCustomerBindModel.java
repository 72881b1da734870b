/*
 * Maps a row of the gift_card_customer_bind table, holding the customer identifier and the gift
 * card number that form one binding, plus the fields inherited from BaseModel. The toString output
 * starts with the base class text, then lists both fields in brackets with a comma after each, so
 * the text always ends with ",]".
 */
package com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "gift_card_customer_bind")
public class GiftCardCustomerBindModel extends BaseModel {
    private String customerUuid;
    private String giftCardNo;

    public void setCustomerUuid(String obj) {
        this.customerUuid = obj;
    }

    public String getCustomerUuid() {
        return this.customerUuid;
    }

    public void setGiftCardNo(String obj) {
        this.giftCardNo = obj;
    }

    public String getGiftCardNo() {
        return this.giftCardNo;
    }

    public String toString() {
        StringBuilder __sb = new StringBuilder(super.toString());
        __sb.append(" , Model").append(getClass().getName());
        __sb.append("[");
        __sb.append("customerUuid=").append(getCustomerUuid());
        __sb.append(",");
        __sb.append("giftCardNo=").append(getGiftCardNo());
        __sb.append(",");
        __sb.append("]");
        return __sb.toString();
    }
}
