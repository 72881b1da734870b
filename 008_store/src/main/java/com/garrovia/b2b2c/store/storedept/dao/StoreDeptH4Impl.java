package com.garrovia.b2b2c.store.storedept.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;

import org.springframework.stereotype.Repository;

/**
 * 商家部门：Hibernate 实现，由 StoreDeptCacheImpl 包装
 */
@Repository
public class StoreDeptH4Impl extends BaseH4Impl<StoreDeptModel, StoreDeptQueryModel> implements StoreDeptDAO {
}
