package com.garrovia.b2b2c.store.storeresidentapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

/**
 * 驻场申请DAO接口类
 * 
 */
public interface StoreResidentApplyDAO extends
		BaseDAO<StoreResidentApplyModel, StoreResidentApplyQueryModel> {

}
