/*
 * Query form of the template model that adds createTime2 beside the inherited createTime; toString
 * prints its own class name, then the parent's text, then createTime2.
 */
package com.garrovia.b2b2c.shipment.transfertemplate.vo;

public class TransferTemplateQueryModel extends TransferTemplateModel {
	/**	创建时间	 **/
	private String createTime2;

	public void setCreateTime2(String createTime2) {
		this.createTime2 = createTime2;
	}

	public String getCreateTime2() {
		return this.createTime2;
	}

	@Override
	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString()
				+ " ,[" + "createTime2=" + this.getCreateTime2() + ","
				+ "]";
	}
}
