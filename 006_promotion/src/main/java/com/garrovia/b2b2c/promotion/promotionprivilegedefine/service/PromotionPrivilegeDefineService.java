package com.garrovia.b2b2c.promotion.promotionprivilegedefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineQueryModel;

import java.util.List;

/**
 * 优惠政策定义 Service接口
 */
public interface PromotionPrivilegeDefineService extends BaseService<PromotionPrivilegeDefineModel, PromotionPrivilegeDefineQueryModel> {

	/**
	 * 返回所有优惠政策
	 */
	public List<PromotionPrivilegeDefineModel> getAllPromotionDefine();

	/**
	 * 获取有定价的优惠政策
	 */
	public List<PromotionPrivilegeDefineModel> getAllCanUsePromotionDefine();

	/*
	 * 获取店铺有定价的优惠政策
	 */
	public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid);
}
