/*
 * Query model for resident applications that adds applyTime2, which starts as null unlike the
 * inherited fields. Its toString puts the class name before the parent's output and applyTime2
 * after it.
 */
package com.garrovia.b2b2c.store.storeresidentapply.vo;

/**
 * 驻场申请model类
 * 
 */
public class StoreResidentApplyQueryModel extends StoreResidentApplyModel {
	// Member variables =================================================
	private String applyTime2;

	// Functions ========================================================
	public void setApplyTime2(String obj) {
		applyTime2 = obj;
	}

	public String getApplyTime2() {
		return applyTime2;
	}

	// hashCode and toString ============================================
	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString()
				+ " ," + "[" + "applyTime2=" + this.getApplyTime2() + ","
				+ "]";
	}
}
