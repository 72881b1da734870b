package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailQueryModel;

import java.util.List;

/**
 * Service for product entries of store promotions; methods mirror the DAO.
 */
public interface PromotionStoreAttendDetailService extends BaseService<PromotionStoreAttendDetailModel, PromotionStoreAttendDetailQueryModel>{

	/**
	 * 根据promotionId得到参与促销活动的商品的id
	 * @param promotionUuid
	 * @param iDisplayStart
	 * @param iDisplayLength
	 * @return
	 */
	List<String> getProductIdsByPromotionUuid(String promotionUuid, int iDisplayStart, int iDisplayLength);

	/**
	 *  根据promotionId,得到促销活动的商品id
	 * @param promotionUuid
	 * @return
	 */
	List<String> getProductIdsByPromotionUuid(String promotionUuid);

	/**
	 * 根据promotionUuid得到参与促销活动的商品的数量
	 * @param promotionUuid
	 * @return
	 */
	int getProductListCountByPromotionUuid(String promotionUuid);

	/**
	 * 根据promoStoreUuid 删除
	 * @param promoStoreUuid
	 */
	void deleteByPromoStoreUuid(String promoStoreUuid);

	/**
	 * 根据productUuids里的uuid 和 promotionStoreUuid删除
	 * @param productUuids
	 * @param id
	 */
	void deleteChooseProduct(List<String> productUuids, String id);
}
