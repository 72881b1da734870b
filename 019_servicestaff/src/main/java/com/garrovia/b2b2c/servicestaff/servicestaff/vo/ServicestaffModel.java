/*
 * Maps one row of servicestaff, holding the staff member's name; the uuid that it shares with the
 * member account comes from BaseModel.
 */
package com.garrovia.b2b2c.servicestaff.servicestaff.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 服务人员。服务人员是会员：其 uuid 即其会员（CustomerModel）的 uuid，经会员登录进入服务人员中心。
 */
@Entity
@Table(name = "servicestaff")
public class ServicestaffModel extends BaseModel {
	private String staffName;

	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}
}
