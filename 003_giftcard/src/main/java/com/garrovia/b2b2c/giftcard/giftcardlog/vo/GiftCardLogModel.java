/*
 * Maps one row of gift_card_log, recording an operation on a gift card: who performed it, which
 * operation code, the amount, the card balance afterwards, the related order and a description.
 * The class is also a Spring component, so Spring creates one instance and injects the gift card
 * service into a static field. That field lets any instance, including ones loaded by Hibernate,
 * resolve its card object through getGiftCard. Amounts and balances are plain doubles.
 */
package com.garrovia.b2b2c.giftcard.giftcardlog.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.giftcard.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Component
@Table(name = "gift_card_log")
public class GiftCardLogModel extends BaseModel {

    /**
     * 礼品卡操作类型,支付
     */
    public static final String GIFTCARDLOG_OPERTYPE_PAY = "0";
    /**
     * 礼品卡操作类型,激活
     */
    public static final String GIFTCARDLOG_OPERTYPE_ACTIVE = "1";
    /**
     * 冻结
     */
    public static final String GIFTCARDLOG_OPERTYPE_FROST = "2";
    /**
     * 充值其它卡号
     */
    public static final String GIFTCARDLOG_OPERTYPE_TOOTHER = "3";
    /**
     * 支付返回
     */
    public static final String GIFTCARDLOG_OPERTYPE_RETURNPAY = "4";

    /**
     * Static so that entities Spring did not create still reach the service, once the component
     * bean has been initialised.
     */
    @Transient
    private static GiftCardsService giftCardService;
    private String customerUuid;
    private String operType;
    private double operAmount;
    private String giftCardNo;
    private double nowBalance;
    private String orderMainUuid;
    private String description;
    /**
     * Only the setter writes this field; the getter ignores it and loads the card again.
     */
    @Transient
    private GiftCardsModel giftCard;

    /**
     * Spring calls this on its component instance and the value is stored for the whole class, so
     * it must run before any call to getGiftCard.
     */
    @Autowired
    public void setGiftCardService(GiftCardsService giftCardService) {
        GiftCardLogModel.giftCardService = giftCardService;
    }

    public void setGiftCard(GiftCardsModel giftCard) {
        this.giftCard = giftCard;
    }

    /**
     * Each call goes to the service with the current giftCardNo rather than returning the value
     * passed to setGiftCard.
     */
    public GiftCardsModel getGiftCard() {
        return giftCardService.getGiftCardsModel(this.giftCardNo);
    }

    public void setCustomerUuid(String obj) {
        this.customerUuid = obj;
    }

    public String getCustomerUuid() {
        return this.customerUuid;
    }

    public void setOperType(String obj) {
        this.operType = obj;
    }

    public String getOperType() {
        return this.operType;
    }

    public void setOperAmount(double obj) {
        this.operAmount = obj;
    }

    public double getOperAmount() {
        return this.operAmount;
    }

    public void setGiftCardNo(String obj) {
        this.giftCardNo = obj;
    }

    public String getGiftCardNo() {
        return this.giftCardNo;
    }

    public void setNowBalance(double obj) {
        this.nowBalance = obj;
    }

    public double getNowBalance() {
        return this.nowBalance;
    }

    public void setOrderMainUuid(String obj) {
        this.orderMainUuid = obj;
    }

    public String getOrderMainUuid() {
        return this.orderMainUuid;
    }

    public void setDescription(String obj) {
        this.description = obj;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * getGiftCard is left out here, so building the text triggers no service lookup.
     */
    public String toString() {
        StringBuilder __sb = new StringBuilder(super.toString());
        __sb.append(" , Model").append(getClass().getName());
        __sb.append("[");
        __sb.append("customerUuid=").append(getCustomerUuid());
        __sb.append(",");
        __sb.append("operType=").append(getOperType());
        __sb.append(",");
        __sb.append("operAmount=").append(getOperAmount());
        __sb.append(",");
        __sb.append("giftCardNo=").append(getGiftCardNo());
        __sb.append(",");
        __sb.append("nowBalance=").append(getNowBalance());
        __sb.append(",");
        __sb.append("orderMainUuid=").append(getOrderMainUuid());
        __sb.append(",");
        __sb.append("description=").append(getDescription());
        __sb.append(",");
        __sb.append("]");
        return __sb.toString();
    }
}
