/*
 * Red packet type entity stored in red_packet_type, holding a name, an amount, a state and a
 * creation time as plain properties. RedPacketH4Impl joins it through r.uuid and selects its
 * typeName, and RedPacketModel.getTypeName reads typeName from the type it looks up by uuid.
 */
package com.garrovia.b2b2c.promotion.redpackettype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 说明：红包类型
 */
@Entity
@Table(name = "red_packet_type")
public class RedPacketTypeModel extends BaseModel{

	private  String  typeName="";  //类型名称
	private  double  money=0.0;  //金额
	private  String  state="";  //状态
	private  String  createTime="";  //创建时间

	public void setTypeName(String obj){
		this.typeName = obj;
	}
	public String getTypeName(){
		return this.typeName;
	}
	public void setMoney(double obj){
		this.money = obj;
	}
	public double getMoney(){
		return this.money;
	}
	public void setState(String obj){
		this.state = obj;
	}
	public String getState(){
		return this.state;
	}
	public void setCreateTime(String obj){
		this.createTime = obj;
	}
	public String getCreateTime(){
		return this.createTime;
	}
}
