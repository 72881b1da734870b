package com.garrovia.b2b2c.store.storecomplex.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;

/**
 * 商家综合查询: DAO层
 */
public interface StoreComplexDAO extends BaseDAO<StoreComplexModel,StoreComplexQueryModel> {
}
