/*
 * Holds one row of the promotion_use_define_param table. The row carries the uuid that links it to
 * a user-defined privilege, plus ten generic string slots named p1 to p10. Each slot has a plain
 * getter and setter with no checks, so null and empty values pass straight through. Every
 * non-transient field here is persisted under JPA defaults, so adding a field adds a column to the
 * mapping.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 用户定义优惠券参数视图类
 * 
 */
@Entity
@Table(name = "promotion_use_define_param")
public class PrivilegeUseDeParamModel extends BaseModel{
	//用户定义 优惠券表的uuid ，与参数表的关联关系表
	private String privilegeUseDefineUuid ;
	
	/**
	 * The slots are untyped strings; nothing in this class gives them meaning or limits their
	 * content, so callers decide what each holds.
	 */
	private String p1 ;
	
	private String p2 ;
	
	private String p3 ;
	
	private String p4 ;
	
	private String p5 ;
	
	private String p6 ;
	
	private String p7 ;
	
	private String p8 ;
	
	private String p9 ;
	
	private String p10 ;

	public String getPrivilegeUseDefineUuid() {
		return privilegeUseDefineUuid;
	}

	public void setPrivilegeUseDefineUuid(String privilegeUseDefineUuid) {
		this.privilegeUseDefineUuid = privilegeUseDefineUuid;
	}

	public void setP1(String value) {
		this.p1 = value;
	}
	
	public String getP1() {
		return p1;
	}
	public void setP2(String value) {
		this.p2 = value;
	}
	
	public String getP2() {
		return p2;
	}
	public void setP3(String value) {
		this.p3 = value;
	}
	
	public String getP3() {
		return p3;
	}
	public void setP4(String value) {
		this.p4 = value;
	}
	
	public String getP4() {
		return p4;
	}
	public void setP5(String value) {
		this.p5 = value;
	}
	
	public String getP5() {
		return p5;
	}
	public void setP6(String value) {
		this.p6 = value;
	}
	
	public String getP6() {
		return p6;
	}
	public void setP7(String value) {
		this.p7 = value;
	}
	
	public String getP7() {
		return p7;
	}
	public void setP8(String value) {
		this.p8 = value;
	}
	
	public String getP8() {
		return p8;
	}
	public void setP9(String value) {
		this.p9 = value;
	}
	
	public String getP9() {
		return p9;
	}
	public void setP10(String value) {
		this.p10 = value;
	}
	
	public String getP10() {
		return p10;
	}
	
	
	
	/**
	 * The link uuid is printed under the label privilegeUuid, not its field name, and every value
	 * is followed by a comma, including the last. In the query subclass's output, the label
	 * privilegeUuid therefore appears twice, once for this field and once for the subclass's own
	 * field.
	 */
	public String toString() {
		return super.toString()
		+ " , Model" + this.getClass().getName()
		+ "[" + "privilegeUuid=" + getPrivilegeUseDefineUuid() + ","
		+ "p1=" + getP1() + ","
		+ "p2=" + getP2() + ","
		+ "p3=" + getP3() + ","
		+ "p4=" + getP4() + ","
		+ "p5=" + getP5() + ","
		+ "p6=" + getP6() + ","
		+ "p7=" + getP7() + ","
		+ "p8=" + getP8() + ","
		+ "p9=" + getP9() + ","
		+ "p10=" + getP10() + ","
		+ "]"
		;
	}
	
}
