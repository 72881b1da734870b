package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolepermitrel.vo.StorePlatRolePermitRelModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

import java.util.List;

/**
 * 平台商家角色与权限的关系 DAO接口
 */
public interface StorePlatRolePermitRelDAO extends BaseDAO<StorePlatRolePermitRelModel, StorePlatRolePermitRelModel> {

	/** 该平台角色的全部关系 */
	List<StorePlatRolePermitRelModel> getAllPermitRelsByRoleUuid(String roleUuid);
}
