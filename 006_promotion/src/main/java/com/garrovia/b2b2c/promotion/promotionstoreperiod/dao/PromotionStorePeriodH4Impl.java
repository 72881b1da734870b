/*
 * Hibernate DAO for the per-store privilege expiry rows. A store-and-privilege lookup first
 * queries the matching uuid and then loads the entity by that uuid through the inherited
 * getByUuid.
 */
package com.garrovia.b2b2c.promotion.promotionstoreperiod.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodModel;
import com.garrovia.b2b2c.promotion.promotionstoreperiod.vo.PromotionStorePeriodQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 主体促销到期时间 H4实现：每个店铺与特权一行
 */
@Repository
public class PromotionStorePeriodH4Impl extends BaseH4Impl<PromotionStorePeriodModel, PromotionStorePeriodQueryModel> implements PromotionStorePeriodDAO {

	public PromotionStorePeriodModel getByStoreUuidAndPrivilegeUuid(String storeUuid, String privilegeUuid) {
		String uuid = getUuidByStoreUuidAndPrivilegeUuid(storeUuid, privilegeUuid);
		// The empty-string sentinel from the uuid query becomes null here, so callers test for
		// null instead.
		return uuid.isEmpty() ? null : getByUuid(uuid);
	}

	@SuppressWarnings("unchecked")
	public String getUuidByStoreUuidAndPrivilegeUuid(String storeUuid, String privilegeUuid) {
		// Ordering by uuid and keeping one result makes the pick repeatable if duplicate rows ever
		// exist for the same store and privilege.
		Query q = getH4Session().createQuery("select o.uuid from PromotionStorePeriodModel o where o.storeUuid=:storeUuid and o.privilegeUuid=:privilegeUuid order by o.uuid");
		q.setParameter("storeUuid", storeUuid);
		q.setParameter("privilegeUuid", privilegeUuid);
		q.setMaxResults(1);
		List<String> list = q.list();
		// 没有时返回空串，缓存层以 isEmpty 判断
		return list.isEmpty() ? "" : list.get(0);
	}
}
