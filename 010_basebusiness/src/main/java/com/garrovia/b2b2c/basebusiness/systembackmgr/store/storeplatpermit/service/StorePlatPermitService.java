package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;

/**
 * 平台商家权限
 */
public interface StorePlatPermitService extends BaseService<StorePlatPermitModel, StorePlatPermitModel> {
}
