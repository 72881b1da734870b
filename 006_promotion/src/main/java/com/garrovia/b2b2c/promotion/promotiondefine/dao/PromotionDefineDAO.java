package com.garrovia.b2b2c.promotion.promotiondefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionCacheModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;

import java.util.List;

/**
 * 促销策略接口
 *
 */
public interface PromotionDefineDAO extends
		BaseDAO<PromotionDefineModel, PromotionDefineQueryModel> {
	
   /**
    * 根据商店ID取得通过审核的正在进行中的促销活动信息
    * @param storeUuid
    * @param type
    * @return
    */
	List<PromotionDefineModel> getAllByStoreUuid(String storeUuid,String type);

	/**
	 * 根据商店ID取得商城参加的活动信息UUID
	 * @param storeUuid
	 * @param type
	 * @return
	 */
	List<String> getAllUuidsByStoreUuid(String storeUuid,String type);

	/**
	 * 根据商店ID取得参加的活动
	 * @param storeUuid
	 * @param type
	 * @return
	 */
	List<PromotionDefineModel> getProductJoinedPromotions(String storeUuid,String type);

	/**
	 * 根据商店ID取得参加的活动UUID
	 * @param storeUuid
	 * @param type
	 * @return
	 */
	List<String> getProductJoinedPromotionUuids(String storeUuid,String type);

	/**
	 * 根据商店UUID获取促销活动信息CONTEXT
	 * @param storeUuid
	 * @return
	 */
	List<PromotionCacheModel> getPromotionCacheModelByStoreUuid(String storeUuid);

	/**
	 * 保存促销活动缓存信息
	 * @param storeUuid
	 * @param list
	 */
	void setPromotionCache(String storeUuid,
			List<PromotionCacheModel> list);
	
}
