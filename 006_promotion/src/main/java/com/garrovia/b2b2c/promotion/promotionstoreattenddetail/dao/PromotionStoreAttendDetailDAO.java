package com.garrovia.b2b2c.promotion.promotionstoreattenddetail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailQueryModel;

import java.util.List;

/**
 * Data access for the products a store enters into a promotion, one row per product.
 */
public interface PromotionStoreAttendDetailDAO extends BaseDAO<PromotionStoreAttendDetailModel, PromotionStoreAttendDetailQueryModel>{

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
     * 根据promoStoreUuid得到待删除的Uuid
     * @param promoStoreUuid
     * @return
     */
    List<String> getDeleteUuidsByPromoStoreUuid(String promoStoreUuid);

    /**
     * 根据productUuids里的uuid 和 promotionStoreUuid删除
     * @param productUuids
     * @param uuid
     */
	void deleteChooseProduct(List<String> productUuids, String uuid);

    /**
     * 根据productUuids里的uuid 和 promotionStoreUuid得到待删除的Uuid
     * @param productUuids
     * @param uuid
     * @return
     */
    List<String> getDeleteUuidsChooseProduct(List<String> productUuids, String uuid);
}
