package com.garrovia.b2b2c.store.storeresidentapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

import org.springframework.stereotype.Repository;

/**
 * 驻场申请DAO的Hibernate实现类
 * 
 */
@Repository
public class StoreResidentApplyH4Impl
		extends BaseH4Impl<StoreResidentApplyModel, StoreResidentApplyQueryModel>
		implements StoreResidentApplyDAO {

}
