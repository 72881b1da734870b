/*
 * Entity mapped to table promotion_privilege_price that holds a privilege's monthly price, its
 * paid and bonus month counts, and two on/off flags, on top of the fields inherited from
 * BaseModel. The fields marked @Transient have no column, so loaded instances carry them empty
 * until code outside this class fills them for display. On a fresh instance, privilegeUuid and the
 * numeric fields start from their declared defaults rather than from unset values.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

/**
 * @Title: PromotionPrivilegePriceModel
 * @Description: 店铺营销权限信息   Model
 */

@Entity
@Table(name = "promotion_privilege_price")
public class PromotionPrivilegePriceModel extends BaseModel {

    public void setPrivilegeUuid(String privilegeUuid) {
        this.privilegeUuid = privilegeUuid;
    }

    public String getPrivilegeUuid() {
        return privilegeUuid;
    }

    /**
     * The price is per month, so a caller that charges for several months multiplies it by the
     * month count itself.
     */
    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public int getBuyMonth() {
        return buyMonth;
    }

    public void setBuyMonth(int buyMonth) {
        this.buyMonth = buyMonth;
    }

    public int getPromotionMonth() {
        return promotionMonth;
    }

    public void setPromotionMonth(int promotionMonth) {
        this.promotionMonth = promotionMonth;
    }

    /**
     * Boolean getters use the "is" prefix, so bean-style tools expose these properties as state
     * and needBuy.
     */
    public boolean isState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public boolean isNeedBuy() {
        return needBuy;
    }

    public void setNeedBuy(boolean needBuy) {
        this.needBuy = needBuy;
    }

    public String getPrivilegeName() {
        return privilegeName;
    }

    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrivilegeTypeName() {
        return privilegeTypeName;
    }

    public void setPrivilegeTypeName(String privilegeTypeName) {
        this.privilegeTypeName = privilegeTypeName;
    }

    public int getOpeningTimeMonth() {
        return openingTimeMonth;
    }

    public void setOpeningTimeMonth(int openingTimeMonth) {
        this.openingTimeMonth = openingTimeMonth;
    }

    public String getOverdueDate() {
        return overdueDate;
    }

    public void setOverdueDate(String overdueDate) {
        this.overdueDate = overdueDate;
    }

    /**
     * 权限UUID
     */
    private String privilegeUuid = "";

    /**
     * 单位金额(月)
     */
    private double unitPrice = 0;

    /**
     * 开通使用月份,列表用字段
     */
    private int buyMonth = 0;

    /**
     * 开通优惠月份
     */
    private int promotionMonth = 0;

    /**
     * 是否开通 0：未开通  1：开通
     */
    private boolean state;

    /**
     * 需要付费开通 0：不需要  1：需要
     */
    private boolean needBuy;

    /**
     * No column backs this field or privilegeTypeName, so a loaded entity has them null until a
     * caller sets them.
     */
    @Transient
    private String privilegeName;
    /**
     *权限类型名称
     */
    @Transient
    private String privilegeTypeName;

    /**
     * Display-only text that is never written to the table.
     */
    @Transient
    private String description;
    /**
     * 开通时长
     */
    @Transient
    private int openingTimeMonth;

    /**
     * The date is held as a String, so any date arithmetic must parse it first; it is also kept
     * out of the table.
     */
    @Transient
    private String overdueDate;
    /**
     * Prints BaseModel's text followed by the four persisted price and flag fields only; the month
     * counts and every transient field are left out.
     */
    public String toString() {
        return super.toString() + " , Model" + this.getClass().getName() + "["
                + "privilegeUuid=" + this.getPrivilegeUuid()
                + ",unitPrice=" + this.getUnitPrice()
                + ",state=" + this.isState()
                + ",needBuy=" + this.isNeedBuy()
                + ",]";
    }
}
