/*
 * Query filter for red packet types: all the inherited type fields plus createTime2, a second
 * value paired with createTime.
 */
package com.garrovia.b2b2c.promotion.redpackettype.vo;

/**
 * 说明：红包类型查询条件
 */
public class RedPacketTypeQueryModel extends RedPacketTypeModel{

	public RedPacketTypeQueryModel(){
	}

	private String createTime2="";  //创建时间

	public String getCreateTime2() {
		return createTime2;
	}

	public void setCreateTime2(String createTime2) {
		this.createTime2 = createTime2;
	}
}
