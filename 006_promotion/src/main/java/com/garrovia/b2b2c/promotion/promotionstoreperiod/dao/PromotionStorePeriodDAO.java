/*
 * Declares store-period data access: on top of the base CRUD operations it finds a period record,
 * or only its uuid, by the pair of store uuid and privilege uuid. The cache class above implements
 * it and resolves the uuid through an injected instance of this same interface.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodQueryModel;

public interface PromotionStorePeriodDAO extends BaseDAO<PromotionStorePeriodModel, PromotionStorePeriodQueryModel> {
	/**
	 * 根据主体uuid以及特权uuid获得到期时间对象
	 * @param storeUuid
	 * @param privilegeUuid
	 * @return
	 */
    PromotionStorePeriodModel getByStoreUuidAndPrivilegeUuid(String storeUuid,String privilegeUuid);
    
    /**
	 * 根据主体uuid以及特权uuid获得到期时间对象uuid
	 * @param storeUuid
	 * @param privilegeUuid
	 * @return
	 */
    String getUuidByStoreUuidAndPrivilegeUuid(String storeUuid,String privilegeUuid);
}
