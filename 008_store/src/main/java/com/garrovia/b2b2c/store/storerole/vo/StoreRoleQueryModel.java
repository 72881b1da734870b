/*
 * Extends the role model with one extra field, createTime2, and a toString that puts the class
 * name before the parent's output.
 */
package com.garrovia.b2b2c.store.storerole.vo;

/**
 * 
 * 商家-角色表 数据库表查询模型类
 *
 */
public class StoreRoleQueryModel extends StoreRoleModel{

	/**
	 * 创建时间结束
	*/
	private String createTime2;
	public void setCreateTime2(String obj){
		this.createTime2 = obj;
	}
	
	public String getCreateTime2(){
		return this.createTime2;
	}

	@Override
	public String toString() {
		return "Model"+this.getClass().getName()+","+super.toString()+" ,[createTime2="+getCreateTime2()+",]";
	}

}
