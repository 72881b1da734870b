/*
 * Persistence contract for unfreeze applications; it declares nothing beyond BaseDAO, so the
 * Hibernate and memcached implementations share the base CRUD contract.
 */
package com.garrovia.b2b2c.store.storeunfrozenapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;

public interface StoreUnfrozenApplyDAO
    extends BaseDAO<StoreUnfrozenApplyModel, StoreUnfrozenApplyQueryModel> {
	
	}
