/*
 * Declares the store-department DAO type. It inherits every operation from BaseDAO, typed to
 * StoreDeptModel and StoreDeptQueryModel, and adds none of its own.
 */
package com.garrovia.b2b2c.store.storedept.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;

public interface StoreDeptDAO extends BaseDAO<StoreDeptModel, StoreDeptQueryModel> {

}
