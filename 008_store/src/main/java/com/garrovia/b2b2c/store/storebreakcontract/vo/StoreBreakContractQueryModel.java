/*
 * Query parameters for break-contract searches. It inherits every contract field and adds
 * storeNameOrUuid, which the Hibernate DAO matches as a substring against the store name or store
 * uuid.
 */
package com.garrovia.b2b2c.store.storebreakcontract.vo;

public class StoreBreakContractQueryModel extends StoreBreakContractModel {
	
	// 执行时间2
    private String excuteTime2;
    
    // 商家查询字段
    private String storeNameOrUuid;
    
	public String getStoreNameOrUuid() {
		return storeNameOrUuid;
	}

	public void setStoreNameOrUuid(String storeNameOrUuid) {
		this.storeNameOrUuid = storeNameOrUuid;
	}

	public void setExcuteTime2(String obj) {
		this.excuteTime2 = obj;
	}

	public String getExcuteTime2() {
		return excuteTime2;
	}

	@Override
    public String toString() {
        // Prints the class name, then the inherited fields, then excuteTime2.
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,["
        + "excuteTime2=" + this.getExcuteTime2() 
        + ",]";
    }
}
