/*
 * Hibernate entity for the promotion_privilege_define table, holding the text attributes of one
 * promotion privilege. The uuid used by the DAO lookups and updates is inherited rather than
 * declared here.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 优惠政策定义 Model
 */
@Entity
@Table(name = "promotion_privilege_define")
public class PromotionPrivilegeDefineModel extends BaseModel {
	/**
	 * String codes for the type field, separate from the privilegeType codes in
	 * PromotionDefineType even though both begin at "1".
	 */
	public static final String TYPE_SINGLE = "1";
	public static final String TYPE_CART = "2";
    /** 优惠政策名称 */
    private String privilegeName = "";
    /** 优惠条件 */
    private String privilegeCondition = "";
    /** 优惠金额 */
    private String privilegeMoney = "";
    /** 优惠措施 */
    private String privilegeAction = "";
    /** 描述 */
    private String description = "";
    /** 优惠政策类型 */
    private String privilegeType = "";
    /** 购物车政策与单品政策*/
    private String type = "";

    /**
     * Every field starts as an empty string, but the setters store whatever they receive,
     * including null.
     */
    public void setPrivilegeName(String privilegeName) {
        this.privilegeName = privilegeName;
    }

    public String getPrivilegeName() {
        return this.privilegeName;
    }

    public void setPrivilegeCondition(String privilegeCondition) {
        this.privilegeCondition = privilegeCondition;
    }

    public String getPrivilegeCondition() {
        return this.privilegeCondition;
    }

    public void setPrivilegeMoney(String privilegeMoney) {
        this.privilegeMoney = privilegeMoney;
    }

    public String getPrivilegeMoney() {
        return this.privilegeMoney;
    }

    public void setPrivilegeAction(String privilegeAction) {
        this.privilegeAction = privilegeAction;
    }

    public String getPrivilegeAction() {
        return this.privilegeAction;
    }

    /**
     * description and privilegeName are the only fields the DAO update method writes back.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * privilegeType holds the code that PromotionDefineType.getNameByValue turns into a display
     * name, and the DAO sorts and looks up definitions by it.
     */
    public void setPrivilegeType(String privilegeType) {
        this.privilegeType = privilegeType;
    }

    public String getPrivilegeType() {
        return this.privilegeType;
    }

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	

}
