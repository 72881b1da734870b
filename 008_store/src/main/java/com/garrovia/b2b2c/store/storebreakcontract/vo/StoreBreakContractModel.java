/*
 * JPA entity for the store_break_contract table. Each row is one penalty record against a store:
 * break and punishment codes, a reason, a fine amount, penalty points and an execution date. The
 * account field and the two type-name fields are transient, so they are filled in by the DAOs and
 * not stored. getBreakTypeName and getPunishTypeName ignore their backing fields and translate the
 * current codes through BreakType and PunishType on every call.
 */
package com.garrovia.b2b2c.store.storebreakcontract.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "store_break_contract")
public class StoreBreakContractModel extends BaseModel {
    // 商家Uuid
    private String storeUuid = "";

    // 违约类型  0 违规商品 1 拖延发货 2 其他
    private String breakType = "";
    
    // 违约类型名称
    @Transient
    private String breakTypeName = "";

    // 违约原因
    private String breakReason = "";

    // 处罚方式  0  警告一次
    //		1  警告两次
    //		2  罚款
    //		3  扣分
    private String punishType = "";
    
    // 处罚方式名称
    @Transient
    private String punishTypeName = "";

    // 罚款金额
    private float punishAmount = 0f;

    // 罚扣积分
    private int punishIntegral = 0;

    // 执行时间
    private String excuteTime = "";
    
    /**
     * Starts as an empty account and not null, so getAccount returns an object even when no DAO
     * has set an account.
     */
    @Transient
    private StoreAccountModel account = new StoreAccountModel();
    
    public StoreAccountModel getAccount() {
		return account;
	}

	public void setAccount(StoreAccountModel account) {
		this.account = account;
	}

	public String getStoreUuid() {
        return storeUuid;
    }

    public void setStoreUuid(String storeUuid) {
        this.storeUuid = storeUuid;
    }

    public String getBreakType() {
        return breakType;
    }

    public void setBreakType(String breakType) {
        this.breakType = breakType;
    }

    public String getBreakReason() {
        return breakReason;
    }

    public void setBreakReason(String breakReason) {
        this.breakReason = breakReason;
    }

    public String getPunishType() {
        return punishType;
    }

    public void setPunishType(String punishType) {
        this.punishType = punishType;
    }

    /**
     * The service treats a value above zero as a fine that creates a bond charge.
     */
    public float getPunishAmount() {
        return punishAmount;
    }

    public void setPunishAmount(float punishAmount) {
        this.punishAmount = punishAmount;
    }

    /**
     * On create, the service adds a positive value to the store's finance account penalty points.
     */
    public int getPunishIntegral() {
        return punishIntegral;
    }

    public void setPunishIntegral(int punishIntegral) {
        this.punishIntegral = punishIntegral;
    }

    public String getExcuteTime() {
        return excuteTime;
    }

    public void setExcuteTime(String excuteTime) {
        this.excuteTime = excuteTime;
    }
    
    /**
     * Computed from breakType on each call, so a code outside "0" to "2" gives an empty string.
     */
    public String getBreakTypeName(){
    	return BreakType.getNameByValue(breakType);
    }

	public String getPunishTypeName() {
		return PunishType.getNameByValue(punishType);
	}
	
    @Override
    public String toString() {
        // Leaves out the transient account field and the two name fields.
        return super.toString() + " , Model" + this.getClass().getName() + "["
        + "storeUuid=" + this.getStoreUuid() 
        + ",breakType=" + this.getBreakType() 
        + ",breakReason=" + this.getBreakReason() 
        + ",punishType=" + this.getPunishType() 
        + ",punishAmount=" + this.getPunishAmount() 
        + ",punishIntegral=" + this.getPunishIntegral() 
        + ",excuteTime=" + this.getExcuteTime() 
        + ",]";
    }
}
