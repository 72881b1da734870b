/*
 * Extends the parameter model with a privilegeUuid field for use as its query type. Its toString
 * prints the inherited output first, then this value.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.vo;

public class PrivilegeUseDeParamQueryModel extends PrivilegeUseDeParamModel{
	private String privilegeUuid ;
	
	public void setPrivilegeUuid(String value) {
		this.privilegeUuid = value;
	}
	
	public String getPrivilegeUuid() {
		return privilegeUuid;
	}
	
	public String toString() {
		return "Model" + this.getClass().getName() + "," +super.toString() + " ,[" + "privilegeUuid=" + getPrivilegeUuid() + ","
		+ "]"
		;
	}
	
}
