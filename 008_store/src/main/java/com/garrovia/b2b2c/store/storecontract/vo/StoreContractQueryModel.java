/*
 * Extends the contract model with extra string fields used as search input: second values for the
 * start, end and sign times, plus start and end values for the contract start time and the
 * contract end time, which the existing comments mark as for queries. The class has no @Entity
 * annotation of its own. It inherits every contract field, the static manager service and the
 * computed state and tracker names.
 */
package com.garrovia.b2b2c.store.storecontract.vo;

public class StoreContractQueryModel extends StoreContractModel {
	
	/**
	 * These fields start as null, unlike the parent's "" defaults, so code that tests them for
	 * blank values has to handle null as well.
	 */
	private String startTime2;
	private String endTime2;
	private String signTime2;
	private String contractStartTime;
	//查询用
	private String contractStartTimeEnd;
	
	private String contractEndTime;
	//查询用
	private String contractEndTimeEnd;

	public void setStartTime2(String startTime2){
		this.startTime2 = startTime2;
	}
	
	public String getStartTime2(){
		return this.startTime2;
	}

	public void setEndTime2(String endTime2){
		this.endTime2 = endTime2;
	}
	
	public String getEndTime2(){
		return this.endTime2;
	}

	public void setSignTime2(String signTime2){
		this.signTime2 = signTime2;
	}
	
	public String getSignTime2(){
		return this.signTime2;
	}
	public String getContractStartTime() {
		return contractStartTime;
	}

	public void setContractStartTime(String contractStartTime) {
		this.contractStartTime = contractStartTime;
	}

	public String getContractEndTime() {
		return contractEndTime;
	}

	public void setContractEndTime(String contractEndTime) {
		this.contractEndTime = contractEndTime;
	}

	/**
	 * super.toString also prints getClass().getName(), which here is this subclass, so the class
	 * name appears twice. The four contract start and end fields are not printed.
	 */
	public String toString() {

		StringBuilder sb = new StringBuilder();
		sb.append("Model").append(this.getClass().getName()).append(",").append(super.toString()).append(" ,[startTime2=").append(this.getStartTime2())
		.append(",endTime2=").append(this.getEndTime2())
		.append(",signTime2=").append(this.getSignTime2())
		.append(",]");
		return sb.toString();
	}

	public String getContractStartTimeEnd() {
		return contractStartTimeEnd;
	}

	public void setContractStartTimeEnd(String contractStartTimeEnd) {
		this.contractStartTimeEnd = contractStartTimeEnd;
	}

	public String getContractEndTimeEnd() {
		return contractEndTimeEnd;
	}

	public void setContractEndTimeEnd(String contractEndTimeEnd) {
		this.contractEndTimeEnd = contractEndTimeEnd;
	}
	
	
	
}
