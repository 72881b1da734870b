/*
 * Transactional service over the platform's privilege price records, whose name and description
 * live on the linked privilege policy definition. update writes those two fields to the definition
 * and then saves the price. getByUuid loads a price and copies the definition's name, type name
 * and description onto it, so the two records are read and written as one.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeprice.service.impl;

import com.garrovia.b2b2c.promotion.common.PromotionServiceImpl;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.dao.PromotionPrivilegePriceDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.service.PromotionPrivilegePriceService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 平台维护的营销权限价格；权限名称与描述保存在优惠政策定义上
 */
@Service
@Transactional
public class PromotionPrivilegePriceServiceImpl extends PromotionServiceImpl<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel>
		implements PromotionPrivilegePriceService {

	@Autowired
	private PromotionPrivilegeDefineService ppdService;

	@Autowired
	public void setMyDao(PromotionPrivilegePriceDAO dao) {
		// No typed DAO field is kept, because every data access goes through the inherited
		// methods.
		super.setDao(dao);
	}

	/**
	 * 修改价格的同时修改所属优惠政策定义的名称与描述
	 */
	@Override
	public void update(PromotionPrivilegePriceModel m) {
		// The definition model is built new, with only the uuid, name and description filled in.
		// The price's privilegeUuid selects which definition gets changed.
		PromotionPrivilegeDefineModel ppdModel = new PromotionPrivilegeDefineModel();
		ppdModel.setUuid(m.getPrivilegeUuid());
		ppdModel.setPrivilegeName(m.getPrivilegeName());
		ppdModel.setDescription(m.getDescription());
		// The definition is updated before the price. Both calls run in this class's transaction,
		// so a failure in either one can roll back the pair.
		ppdService.update(ppdModel);
		super.update(m);
	}

	@Override
	public PromotionPrivilegePriceModel getByUuid(String uuid) {
		PromotionPrivilegePriceModel m = super.getByUuid(uuid);
		// If the price is missing, the definition lookup is skipped and null is returned
		// unchanged.
		PromotionPrivilegeDefineModel ppdModel = m == null ? null : ppdService.getByUuid(m.getPrivilegeUuid());
		if (ppdModel != null) {
			m.setPrivilegeName(ppdModel.getPrivilegeName());
			// The stored type value is turned into its display name through PromotionDefineType.
			m.setPrivilegeTypeName(PromotionDefineType.getNameByValue(ppdModel.getPrivilegeType()));
			m.setDescription(ppdModel.getDescription());
		}
		return m;
	}
}
