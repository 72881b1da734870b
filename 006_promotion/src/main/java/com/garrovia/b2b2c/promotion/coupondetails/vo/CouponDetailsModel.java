/*
 * JPA entity for one customer's coupon, mapped to the coupon_details table, holding the terms
 * copied from its coupon type plus owner, state and usage fields. It is also a Spring component,
 * so Spring calls setCouponTypeService, which stores the service in a static field that every
 * instance, whether made with new or loaded by JPA, then shares. getCouponTypeName and getCansend
 * read live data from the coupon type through that service, and their stored fields serve only as
 * fallbacks. Every field starts as an empty string or zero, so getters return null only when null
 * was set.
 */
package com.garrovia.b2b2c.promotion.coupondetails.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Table(name = "coupon_details")
@Component
public class CouponDetailsModel extends BaseModel {
    /**
     * 注入Service
     */
    @Transient
    private static CouponTypeService couponTypeService;

    /**
     * Runs on the bean Spring creates and writes the static field; getCouponTypeName and
     * getCansend throw a NullPointerException if called before any such bean exists.
     */
    @Autowired
    public void setCouponTypeService(CouponTypeService couponTypeService) {
        CouponDetailsModel.couponTypeService = couponTypeService;
    }

    /**
     * State codes stored in the state column: a coupon is issued as "1", and toCancelState turns
     * only "1" into "3".
     */
    public static final String STATE_WEIUSE = "1";
    public static final String STATE_USEED = "2";
    public static final String STATE_INVALID = "3";
    /**
     * 优惠券类别UUID
     */
    private String couponTypeUuid = "";

    /**
     * 优惠券详情编号(可与明细UUID相同或不同。可用于显示及业务前转用)
     */
    private String couponDetailNo = "";

    /**
     * 优惠券范围
     */
    private String scope = "";

    /**
     * 金额
     */
    private double money = 0;

    /**
     * 最低消费金额
     */
    private double minConsumeMoney = 0;

    /**
     * 开始时间
     */
    private String beginTime = "";

    /**
     * 结束时间
     */
    private String endTime = "";

    /**
     * 状态
     */
    private String state = "";

    /**
     * 存数据字典
     * 优惠券类型
     */
    private String couponType = "";

    /**
     * 店铺
     */
    private String storeUuid = "";


    /**
     * 客户UUID
     */
    private String customerUuid = "";

    /**
     * 用户名
     */
    private String customerName = "";


    /**
     * 使用时间
     */
    private String useTime = "";

    /**
     * 赠送人
     */
    private String benefactor = "";


    /***
     * 使用时的ordermainuuid
     */
    private String useOrderMainUuid = "";


    private String createTime = "";

    @Transient
    private String couponTypeName = "";

    //取原来优惠券主表是否可转赠
    @Transient
    private String cansend = "";

    public String getCouponTypeUuid() {
        return couponTypeUuid;
    }

    public void setCouponTypeUuid(String couponTypeUuid) {
        this.couponTypeUuid = couponTypeUuid;
    }

    public String getCouponDetailNo() {
        return couponDetailNo;
    }

    public void setCouponDetailNo(String couponDetailNo) {
        this.couponDetailNo = couponDetailNo;
    }

    public void setScope(String value) {
        this.scope = value;
    }

    public String getScope() {
        return this.scope;
    }

    public void setMoney(double value) {
        this.money = value;
    }

    public double getMoney() {
        return this.money;
    }

    public double getMinConsumeMoney() {
        return minConsumeMoney;
    }

    public void setMinConsumeMoney(double minConsumeMoney) {
        this.minConsumeMoney = minConsumeMoney;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String value) {
        this.endTime = value;
    }

    public String getEndTime() {
        return this.endTime;
    }

    public void setState(String value) {
        this.state = value;
    }

    public String getState() {
        return this.state;
    }

    public void setCouponType(String value) {
        this.couponType = value;
    }

    public String getCouponType() {
        return this.couponType;
    }

    public void setStoreUuid(String value) {
        this.storeUuid = value;
    }

    public String getStoreUuid() {
        return this.storeUuid;
    }

    public void setCustomerUuid(String value) {
        this.customerUuid = value;
    }

    public String getCustomerUuid() {
        return this.customerUuid;
    }


    public void setUseTime(String value) {
        this.useTime = value;
    }

    public String getUseTime() {
        return this.useTime;
    }

    public void setBenefactor(String value) {
        this.benefactor = value;
    }

    public String getBenefactor() {
        return this.benefactor;
    }

    public void setUseOrderMainUuid(String value) {
        this.useOrderMainUuid = value;
    }

    public String getUseOrderMainUuid() {
        return this.useOrderMainUuid;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCouponTypeName() {

        // Looks up the coupon type on every call and returns its name; the stored couponTypeName
        // is returned only when no type is found for couponTypeUuid.
        CouponTypeModel m = couponTypeService.getByUuid(this.couponTypeUuid);
        if (m != null) {
            return m.getCouponTypeName();
        }

        return couponTypeName;
    }

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCansend() {
        //若为赠送
        if (!StringUtil.isEmpty(benefactor)) {
            // A coupon with a non-empty benefactor answers "0" without any lookup, whatever its
            // type allows.
            return "0";
        } else {

            //取优惠券主表是否可赠送
            CouponTypeModel m = couponTypeService.getByUuid(this.couponTypeUuid);
            // Otherwise the type's own cansend value wins; the stored field is returned only when
            // no type is found.
            if (m != null) {
                return m.getCansend();
            }
        }

        return cansend;
    }

    public void setCansend(String cansend) {
        this.cansend = cansend;
    }
}
