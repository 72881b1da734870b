/*
 * Query model that carries every StoreEmployeeModel field plus an extra createTime2 value, and
 * whose toString appends that value to the inherited output.
 */
package com.garrovia.b2b2c.store.storeemployee.vo;

/**
 * 人员管理
*/

//此为查询辅助Model
public class StoreEmployeeQueryModel extends StoreEmployeeModel{

	
	//被分配账号时间
	private String createTime2;
	
	
	public void setCreateTime2(String obj){
		this.createTime2 = obj;
	}
	public String getCreateTime2(){
		return this.createTime2;
	}
	
	public String toString(){
		return "Model"+this.getClass().getName()+","+super.toString()
				+" ,[createTime2="+this.getCreateTime2()
				+",]";
	}
}
