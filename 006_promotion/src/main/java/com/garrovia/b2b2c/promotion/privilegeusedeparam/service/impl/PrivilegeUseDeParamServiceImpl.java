/*
 * Transactional service over the parameter rows of privilege use definitions, built on
 * PromotionServiceImpl's CRUD. saveParamValues always inserts. updateParamValues first asks the
 * DAO for the row already tied to the same use definition, then updates it or inserts when there
 * is none.
 */
package com.garrovia.b2b2c.promotion.privilegeusedeparam.service.impl;

import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.dao.PrivilegeUseDeParamDAO;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.service.PrivilegeUseDeParamService;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 优惠使用定义的参数：每个使用定义一行（p1～p10）
 */
@Service
@Transactional
public class PrivilegeUseDeParamServiceImpl extends PromotionServiceImpl<PrivilegeUseDeParamModel, PrivilegeUseDeParamQueryModel>
		implements PrivilegeUseDeParamService {

	private PrivilegeUseDeParamDAO myDao = null;

	@Autowired
	public void setMyDao(PrivilegeUseDeParamDAO dao) {
		this.myDao = dao;
		// The typed reference serves the custom DAO queries, and registering the same DAO with the
		// base class lets the inherited create and update reach it.
		super.setDao(dao);
	}

	public void saveParamValues(PrivilegeUseDeParamModel m) {
		create(m);
	}

	/**
	 * 表单带来的参数可能没有uuid，按使用定义找到原来的参数行；没有时新增
	 */
	public void updateParamValues(PrivilegeUseDeParamModel m) {
		String uuid = myDao.getPriUseDeParamUuidByProUuid(m.getPrivilegeUseDefineUuid());
		if (StringUtil.isEmpty(uuid)) {
			create(m);
		} else {
			// Overwriting the uuid makes update hit the stored row even when the form sent no
			// uuid.
			m.setUuid(uuid);
			update(m);
		}
	}

	public PrivilegeUseDeParamModel getPriUseDeParamModelByProUuid(String proUuid) {
		return myDao.getPriUseDeParamModelByProUuid(proUuid);
	}
}
