/*
 * Defines the persistent promotion use definition, mapped to the promotion_use_define table. It
 * holds the privilege it applies, its condition and amount texts, a state, and an owner type that
 * marks it as platform- or store-owned. Transient fields carry the parameter record saved
 * alongside it, plus derived display values. A static service reference, injected once by Spring,
 * lets any instance build its promotion description from the stored parameters. This holds even
 * for instances that Spring did not create.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;

import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * It is both a Spring component and a JPA entity. The component instance exists so Spring can
 * inject the shared static service that every entity instance reads.
 */
@Component
@Entity
@Table(name = "promotion_use_define")
public class PromotionUseDefineModel extends BaseModel {

    /**
     * Spring calls this on the component bean at startup and stores the service statically. Until
     * that happens, getPromotionDesc has no service to call.
     */
    @Autowired
    public void setGiftCardTypeService(PromotionDefineParamService promotionDefineParamService) {
        PromotionUseDefineModel.promotionDefineParamService = promotionDefineParamService;
    }

    /**
     * 促销参数
     */
    @Transient
    private static PromotionDefineParamService promotionDefineParamService;


    /** 平台*/
    public static final String TYPE_FLAG_BG = "1";
    /** 商家*/
    public static final String TYPE_FLAG_SRORE = "2";

    /** 优惠定义Uuid*/
    private String privilegeDefineUuid = "";
    /** 优惠名称*/
    private String privilegeName = "";
    /** 优惠条件*/
    private String privilegeCondition = "";
    /** 优惠金额*/
    private String privilegeMoney = "";
    /** 优惠程序*/
    private String privilegeAction = "";
    /** 优惠描述*/
    private String conditionDesc = "";
    /** 状态*/
    private String state = "";
    /** 区分商家与平台标识*/
    private String type = "";
    //商家Uuid
    private String storeUuid = "";
    //商家店铺名称
    private String storeName = "";
    //创建时间
    private String createTime = "";
    /**
     * 促销类型
     */
    @Transient
    private String promotionType = "";
    /**
     * 促销类型名称
     */
    @Transient
    private String promotionTypeName = "";

    /**
     * 参数
     */
    @Transient
    private  PrivilegeUseDeParamModel pudpModel=new PrivilegeUseDeParamModel();

    /**
     * 参数描述
     */
    @Transient
    private String promotionDesc = "";

    /**
     * 获取 促销描述
     * @return
     */
    public String getPromotionDesc() {
        //showName 和 realValue的拼接
        String desc = "";
        // Computed on each call from the parameters stored under this definition's uuid, not from
        // the promotionDesc field.
        List<PromotionDefineParamModel> list = promotionDefineParamService.getPromDeParamById(super.getUuid());
        if (list != null && list.size() > 0) {
            for (PromotionDefineParamModel m : list) {
                // Only parameters with input type "1" contribute.
                if ("1".equals(m.getInputType())) {
                    // Pairs are joined with no separator. For example, showName "Min " and
                    // realValue "100", followed by showName "Off " and realValue "10", give "Min
                    // 100Off 10".
                    desc +=m.getShowName()+m.getRealValue();
                }
            }
            return desc;
        }

        // An empty or null parameter list yields "".
        return desc;

    }

    /**
     * Static accessors expose the same shared reference that the injected setter fills.
     */
    public static PromotionDefineParamService getPromotionDefineParamService() {
        return promotionDefineParamService;
    }

    public static void setPromotionDefineParamService(PromotionDefineParamService promotionDefineParamService) {
        PromotionUseDefineModel.promotionDefineParamService = promotionDefineParamService;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    /*
            优惠定义对应UUID
             */
    public void setPrivilegeDefineUuid(String privilegeDefineUuid){
        this.privilegeDefineUuid = privilegeDefineUuid ;
    } 
    public String getPrivilegeDefineUuid(){
            return privilegeDefineUuid;
    }  
    /*
            优惠名称
             */
    public void setPrivilegeName(String privilegeName){
        this.privilegeName = privilegeName ;
    } 
    public String getPrivilegeName(){
            return privilegeName;
    }  
    /*
            优惠条件
             */
    public void setPrivilegeCondition(String privilegeCondition){
        this.privilegeCondition = privilegeCondition ;
    } 
    public String getPrivilegeCondition(){
            return privilegeCondition;
    }  
    /*
            优惠金额
             */
    public void setPrivilegeMoney(String privilegeMoney){
        this.privilegeMoney = privilegeMoney ;
    } 
    public String getPrivilegeMoney(){
            return privilegeMoney;
    }  
    /*
            优惠程序
             */
    public void setPrivilegeAction(String privilegeAction){
        this.privilegeAction = privilegeAction ;
    } 
    public String getPrivilegeAction(){
            return privilegeAction;
    }  
    /*
            优惠描述
             */
    public void setConditionDesc(String conditionDesc){
        this.conditionDesc = conditionDesc ;
    } 
    public String getConditionDesc(){
            return conditionDesc;
    }  
    /*
            状态
             */
    public void setState(String state){
        this.state = state ;
    } 
    public String getState(){
            return state;
    }  
    /*
            区分商家与平台标识
             */
    public void setType(String type){
        // The service writes "1" for platform-owned and "2" for store-owned definitions.
        this.type = type ;
    } 
    public String getType(){
            return type;
    }  
        /*
            店铺Uuid
             */
    public void setStoreUuid(String storeUuid){
        // The service sets this to an empty string for platform-owned definitions, never null.
        this.storeUuid = storeUuid ;
    }
    public String getStoreUuid(){
            return storeUuid;
    } 

    /*
            创建时间
             */

    public String getCreateTime() {
        return createTime;
    }

    /**
     * Set only by create, and stored as the formatted time string from DateFormatHelper.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /*
            商铺名称
             */

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    /**
     * Not persisted. It feeds getPromotionTypeName.
     */
    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Starts as a fresh instance, so the service's create and update can write the definition uuid
     * into it directly.
     */
    public PrivilegeUseDeParamModel getPudpModel() {
        return pudpModel;
    }

    public void setPudpModel(PrivilegeUseDeParamModel pudpModel) {
        this.pudpModel = pudpModel;
    }

    public String getPromotionTypeName() {
        // Derived from promotionType through PromotionDefineType on every call, so the name always
        // follows the current type value.
        return PromotionDefineType.getNameByValue(promotionType);
    }
    public void setPromotionTypeName(String promotionTypeName) {
        this.promotionTypeName = promotionTypeName;
    }
}
