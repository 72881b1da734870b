/*
 * Sub-store service that adds to the base CRUD: freeze and unfreeze take a model carrying a uuid
 * and reason, and stop and recover take a uuid.
 */
package com.garrovia.b2b2c.store.substore.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;

public interface SubStoreService extends BaseService<SubStoreModel, SubStoreQueryModel> {
	void freezeSubStore(SubStoreModel m);

	void unFreezeSubStore(SubStoreModel m);

	void stopSubStore(String uuid);

	void recoverSubStore(String uuid);
}
