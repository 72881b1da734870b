/*
 * Query filter for red packets. It inherits every model field as a filter value and adds
 * redPacketTypeName, which RedPacketH4Impl turns into a contains match on the type name, plus
 * second values paired with the inherited createTime and canUseMoney.
 */
package com.garrovia.b2b2c.promotion.redpacket.vo;

/**
 * 说明：红包查询条件
 */
public class RedPacketQueryModel extends RedPacketModel{

	public RedPacketQueryModel(){
	}

	/**
	 * Left empty, no type-name condition is added to the query.
	 */
	private  String  redPacketTypeName="";   //查询时的类型名称

	private String createTime2="";  //创建时间
	private double  canUseMoney2=0.0;  //可用金额

	public String getRedPacketTypeName() {
		return redPacketTypeName;
	}

	public void setRedPacketTypeName(String redPacketTypeName) {
		this.redPacketTypeName = redPacketTypeName;
	}

	public double getCanUseMoney2() {
		return canUseMoney2;
	}

	public void setCanUseMoney2(double canUseMoney2) {
		this.canUseMoney2 = canUseMoney2;
	}

	public String getCreateTime2() {
		return createTime2;
	}

	public void setCreateTime2(String createTime2) {
		this.createTime2 = createTime2;
	}
}
