/*
 * Query model for the DAO's listing methods, adding a plan uuid filter that defaults to an empty
 * string rather than null.
 */
package com.garrovia.b2b2c.train.trainstaff.vo;

public class TrainStaffQueryModel extends TrainStaffModel{

	
	private String planUuid = "";

	public String getPlanUuid() {
		return planUuid;
	}

	public void setPlanUuid(String planUuid) {
		this.planUuid = planUuid;
	}

	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString()
				+ " ," + "[]";
	}
}
