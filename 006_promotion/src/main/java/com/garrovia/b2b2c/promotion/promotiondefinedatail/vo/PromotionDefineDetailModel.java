/*
 * Persistent row of table promotion_define_detail that links one promotion definition uuid to one
 * privilege-use definition uuid. It also carries two integer ordering values, mainStep and
 * nextStep, which start at 0 until set. Identity and the other shared columns come from BaseModel.
 * Every member here is a plain getter or setter with no checks, so null uuids and negative steps
 * are stored as given.
 */
package com.garrovia.b2b2c.promotion.promotiondefinedatail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 优惠细则 优惠关系 （参数）固定
 */
@Entity
@Table(name = "promotion_define_detail")
public class PromotionDefineDetailModel extends BaseModel {

    /**
     * 优惠唯一标示
     */
    private String promotionDefineUuid;

    /**
     * 优惠使用定义 标示
     */
    private String privilegeUseDefineUuid;

    /**
     * 主优惠执行顺序
     */
    private int mainStep = 0;

    /**
     * 前行优惠执行顺序
     */
    private int nextStep = 0;

    public void setPromotionDefineUuid(String promotionDefineUuid) {
        this.promotionDefineUuid = promotionDefineUuid;
    }

    public String getPromotionDefineUuid() {
        return promotionDefineUuid;
    }

    public void setPrivilegeUseDefineUuid(String privilegeUseDefineUuid) {
        this.privilegeUseDefineUuid = privilegeUseDefineUuid;
    }

    public String getPrivilegeUseDefineUuid() {
        return privilegeUseDefineUuid;
    }

    public int getMainStep() {
        return mainStep;
    }

    public void setMainStep(int mainStep) {
        this.mainStep = mainStep;
    }

    public int getNextStep() {
        return nextStep;
    }

    public void setNextStep(int nextStep) {
        this.nextStep = nextStep;
    }
}
