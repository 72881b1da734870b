/*
 * Data-access contract for store freeze log rows. It declares nothing beyond the inherited generic
 * CRUD operations.
 */
package com.garrovia.b2b2c.store.storefreezelog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogModel;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogQueryModel;

public interface StoreFreezeLogDAO extends
		BaseDAO<StoreFreezeLogModel, StoreFreezeLogQueryModel> {

}
