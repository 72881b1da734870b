/*
 * Persistent row of promotion_define_param describing one configurable rule parameter of a
 * privilege definition: its true and display names, data type and input type, plus two
 * non-persisted fields. The class is also a Spring @Component, so Spring calls the autowired
 * setter on one instance. That setter stores the service in a static field shared by every
 * instance, including entities Hibernate builds outside Spring. getType depends on that setter
 * having run.
 */
package com.garrovia.b2b2c.promotion.promotiondefineparam.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 类PromotionDefineParamModel的实现描述 优惠细则规则定义
 */
@Entity
@Component
@Table(name = "promotion_define_param")
public class PromotionDefineParamModel extends BaseModel {

    /**
     * 优惠定义service，由Spring注入到静态字段
     */
    @Transient
    private static PromotionPrivilegeDefineService promotionPrivilegeDefineService;

    /**
     * This instance method writes the static field. Until Spring has created this bean,
     * promotionPrivilegeDefineService stays null and any getType call throws a
     * NullPointerException.
     */
    @Autowired
    public void setPromotionPrivilegeDefineService(PromotionPrivilegeDefineService bs) {
        PromotionDefineParamModel.promotionPrivilegeDefineService = bs;
    }

    /**
     * 优惠定义 标示
     *    绑定的优惠唯一编号
     */
    private String privilegeDefineUuid;

    /**
     * 规则真实名称
     */
    private String trueName;

    /**
     * 规则显示名称
     */
    private String showName;

    /**
     * 数据类型
     */
    private String dataType;

    private String inputType;

    /**
     * 设置传到页面上的值
     */
    @Transient
    private String realValue = "";

    /**
     * 优惠类型
     */
    @Transient
    private String type = "";

    /**
     * The value comes from a fresh service lookup by privilegeDefineUuid on each call, not from
     * the type field. It returns the definition's privilegeType, or an empty string when no
     * definition is found. A value passed to setType therefore never shows up here.
     */
    public String getType(){
        PromotionPrivilegeDefineModel m = promotionPrivilegeDefineService.getByUuid(this.privilegeDefineUuid);
        if(m!=null){
            return m.getPrivilegeType();
        }else{
            return "";
        }
    }
    public void setType(String type){
        this.type=type;
    }

    public String getPrivilegeDefineUuid() {
        return privilegeDefineUuid;
    }

    public void setPrivilegeDefineUuid(String privilegeDefineUuid) {
        this.privilegeDefineUuid = privilegeDefineUuid;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getTrueName() {
        return trueName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getShowName() {
        return showName;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public String getDataType() {
        return dataType;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public String getRealValue() {
        return realValue;
    }

    public void setRealValue(String realValue) {
        this.realValue = realValue;
    }
}
