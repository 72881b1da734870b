/*
 * Reads a member's usable points through BaseServiceImpl's condition query. It returns 0 for a
 * blank uuid or for a member with no live balance row.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegralstat.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.dao.VipclubIntegralStatDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.service.VipclubIntegralStatInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo.VipclubIntegralStatModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class VipclubIntegralStatInteractiveImpl extends BaseServiceImpl<VipclubIntegralStatModel, VipclubIntegralStatModel>
		implements VipclubIntegralStatInteractive {

	/**
	 * The DAO reaches BaseServiceImpl through setDao, which getByCondition depends on.
	 */
	@Autowired
	public void setMyDao(VipclubIntegralStatDAO dao) {
		super.setDao(dao);
	}

	public int getUsableIntegralBycustomerUuid(String customerUuid) {
		// A null or empty uuid reads as a zero balance without running a query.
		if (StringUtil.isEmpty(customerUuid)) {
			return 0;
		}
		VipclubIntegralStatModel qm = new VipclubIntegralStatModel();
		qm.setCustomerUuid(customerUuid);
		qm.setDelFlag("1");
		// The map condition pairs each property with EQ, so the query matches customerUuid and
		// delFlag exactly.
		qm.getMapCondition().put("customerUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// Offset 0 and page size 1 fetch at most one row, which is the member's single balance
		// row.
		List<VipclubIntegralStatModel> list = getByCondition(qm, 0, 1);
		return list.isEmpty() ? 0 : list.get(0).getUsableIntegral();
	}
}
