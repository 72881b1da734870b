/*
 * Service contract for freeze log rows, consisting only of the inherited generic CRUD operations.
 */
package com.garrovia.b2b2c.store.storefreezelog.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogModel;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogQueryModel;

public interface StoreFreezeLogService
		extends
		BaseService<StoreFreezeLogModel, StoreFreezeLogQueryModel> {

}
