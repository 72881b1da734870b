/*
 * Query model for define param searches: it inherits every entity field and adds one extra
 * criterion, privilegeUuid, with a plain getter and setter.
 */
package com.garrovia.b2b2c.promotion.promotiondefineparam.vo;

/**
 *       Service的QueryModel
 */
public class PromotionDefineParamQueryModel extends PromotionDefineParamModel{



    private String privilegeUuid;

    public void setPrivilegeUuid(String privilegeUuid) {
        this.privilegeUuid = privilegeUuid;
    }

    public String getPrivilegeUuid() {
        return privilegeUuid;
    }


}
