/*
 * Sub-store data-access contract; every operation comes from BaseDAO, typed with the sub-store
 * model and query model.
 */
package com.garrovia.b2b2c.store.substore.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;

public interface SubStoreDAO extends BaseDAO<SubStoreModel, SubStoreQueryModel>{

}
