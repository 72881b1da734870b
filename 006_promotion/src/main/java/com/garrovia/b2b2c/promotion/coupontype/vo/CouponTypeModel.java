/*
 * JPA entity mapped to table coupon_type that holds one coupon type's definition: its name, owning
 * store, face value, validity window kept as strings, scope, issued and remaining counts,
 * per-customer limit, usage threshold, points cost, image, and flags for front-end collection and
 * sending. The constant groups hold the one-character string codes stored in the flag fields, and
 * isCanEdit compares collectType against the literal "1", which equals COLLECTTYPE_TRUE. The three
 * @Transient fields carry form state only and are not persisted. Editability comes from isCanEdit,
 * which combines collectType, makeFlag and a comparison of the current time with endTime.
 */
package com.garrovia.b2b2c.promotion.coupontype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "coupon_type")
public class CouponTypeModel extends BaseModel {
    /**
     * These codes are strings, so compare them with equals; a null or empty field matches none of
     * them.
     */
    public static final String SCOPE_TYPE_COMMON = "1";// 通用
    public static final String SCOPE_TYPE_MOBILE = "2";// 移动端
    public static final String COLLECTTYPE_FALSE = "0";// 不可在前台领取
    public static final String COLLECTTYPE_TRUE = "1";// 可在前台领取
    public static final String CANSEND_FALSE = "0";// 不可发放
    public static final String CANSEND_TRUE = "1";// 可发放
    public static final String LIMIT_TYPE_NOLIMIT = "1";// 不限数量
    public static final String LIMIT_TYPE_LIMIT = "2";// 有限数量
    public static final String CONDITION_TYPE_NOLIMIT = "1";// 无门槛
    public static final String CONDITION_TYPE_LIMIT = "2";// 有门槛

    private String couponTypeName = "";// 优惠券名称
    private String storeUuid = "";// 所属商家店铺uuid
    private double denomination = 0;// 面额
    /**
     * isCanEdit parses endTime with the pattern yyyy-MM-dd HH:mm:ss, so a value in any other form,
     * including the empty default, makes the type read as not editable.
     */
    private String startTime = "";// 开始时间
    private String endTime = "";// 结束时间
    private String scope = "";// 适用平台 1：web端 2：移动端
    private int issuedNum = 0;// 已发放数量
    /**
     * Kept apart from issuedNum; neither setter changes the other count.
     */
    private int canIssuedNum = 0;// 剩余可发放数量
    private int limitNum = 0;// 限领数量
    private double couCondition = 0;// 使用门槛
    private String collectType = "";// 是否可在前台领取
    private String cansend = "";// 是否可进行发放
    private int convertIntegral = 0;// 兑换所需积分
    private String storeName = "";// 店铺名
    private String couponUrl ="";//优惠券图片
    /**
     * isCanEdit reads this only when collectType is not "1".
     */
    private boolean makeFlag = false;// 是否制作或领取完成
    /**
     * transient form fields
     */
    @Transient
    private String limitNumType = "";// 优惠券限领数量类型
    @Transient
    private String couConditionType = "";// 使用限制类型
    @Transient
    private boolean canEdit = true;// 是否可编辑（各种输入框是否可用）

    public void setCouponTypeName(String couponTypeName) {
        this.couponTypeName = couponTypeName;
    }

    public String getCouponTypeName() {
        return couponTypeName;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getStoreUuid() {
        return storeUuid;
    }

    public void setDenomination(double denomination) {
        this.denomination = denomination;
    }

    public double getDenomination() {
        return denomination;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getScope() {
        return scope;
    }

    public void setIssuedNum(int issuedNum) {
        this.issuedNum = issuedNum;
    }

    public int getIssuedNum() {
        return issuedNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public double getCouCondition() {
        return couCondition;
    }

    public void setCouCondition(double couCondition) {
        this.couCondition = couCondition;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCansend(String cansend) {
        this.cansend = cansend;
    }

    public String getCansend() {
        return cansend;
    }

    public void setConvertIntegral(int convertIntegral) {
        this.convertIntegral = convertIntegral;
    }

    public int getConvertIntegral() {
        return convertIntegral;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getLimitNumType() {
        return limitNumType;
    }

    public void setLimitNumType(String limitNumType) {
        this.limitNumType = limitNumType;
    }

    public String getCouConditionType() {
        return couConditionType;
    }

    public void setCouConditionType(String couConditionType) {
        this.couConditionType = couConditionType;
    }

    public int getCanIssuedNum() {
        return canIssuedNum;
    }

    public void setCanIssuedNum(int canIssuedNum) {
        this.canIssuedNum = canIssuedNum;
    }
    public String getCouponUrl() {
        return couponUrl;
    }

    public void setCouponUrl(String couponUrl) {
        this.couponUrl = couponUrl;
    }

    public boolean isMakeFlag() {
        return makeFlag;
    }

    public void setMakeFlag(boolean makeFlag) {
        this.makeFlag = makeFlag;
    }

    /**
     * Collectable types ("1") stay editable until the current time reaches endTime. For other
     * types, a true makeFlag closes editing at once, and otherwise the same time check applies.
     * The check uses >=, so a current time of 10:00:00 against an endTime of 10:00:00 on the same
     * day already gives false.
     */
    public boolean isCanEdit() {
        if("1".equals(collectType)){
            // A new SimpleDateFormat is built on each call because instances are not safe to share
            // across threads. Both times pass through this pattern, so the comparison works to the
            // whole second.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date dt1;
            try {
                // The current time comes back as a string and is parsed with the same pattern; if
                // its format differs, the ParseException branch returns false.
                dt1 = df.parse(DateFormatHelper.getNowTimeStr());
                Date dt2 = df.parse(endTime);
                if (dt1.getTime() >= dt2.getTime()) {//当前时间比结束时间大
                    return false;
                }else{//可领取优惠券未到达结束时间
                    return true;
                }
            } catch (ParseException e) {
                // Any unparseable time is treated as not editable instead of failing the caller.
                e.printStackTrace();
                return false;
            }
        }else {
            // A type that is made or fully collected is locked no matter how much time remains.
            if (makeFlag) {
                return false;
            } else {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date dt1;
                try {
                    dt1 = df.parse(DateFormatHelper.getNowTimeStr());
                    Date dt2 = df.parse(endTime);
                    if (dt1.getTime() >= dt2.getTime()) {//当前时间比结束时间大
                        return false;
                    }else{//可领取优惠券未到达结束时间
                        return true;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }


}
