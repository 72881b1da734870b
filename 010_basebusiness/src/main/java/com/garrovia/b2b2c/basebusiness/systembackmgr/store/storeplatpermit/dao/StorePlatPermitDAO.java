package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;

/**
 * 平台商家权限 DAO接口
 */
public interface StorePlatPermitDAO extends BaseDAO<StorePlatPermitModel, StorePlatPermitModel> {
}
