/*
 * Service over privilege policy definitions, built on PromotionServiceImpl's CRUD. It adds three
 * list lookups, each delegated to the DAO: all definitions, all usable ones, and the ones usable
 * by a given store.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.dao.PromotionPrivilegeDefineDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 优惠政策定义 Service实现
 */
@Service
@Transactional
public class PromotionPrivilegeDefineServiceImpl extends PromotionServiceImpl<PromotionPrivilegeDefineModel, PromotionPrivilegeDefineQueryModel>
		implements PromotionPrivilegeDefineService {

	private PromotionPrivilegeDefineDAO myDao = null;

	@Autowired
	public void setMyDao(PromotionPrivilegeDefineDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	public List<PromotionPrivilegeDefineModel> getAllPromotionDefine() {
		return myDao.getAllPromotionDefine();
	}

	public List<PromotionPrivilegeDefineModel> getAllCanUsePromotionDefine() {
		return myDao.getAllCanUsePromotionDefine();
	}

	/**
	 * Narrows the usable definitions to one store. Which store state counts as usable is decided
	 * in the DAO query.
	 */
	public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid) {
		return myDao.getCanUsePromotionDefine(storeUuid);
	}
}
