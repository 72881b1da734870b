package com.garrovia.b2b2c.store.storeunfrozenapply.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;

/**
 *描述： 申请解冻service接口
 */
public interface StoreUnfrozenApplyService
    extends BaseService<StoreUnfrozenApplyModel, StoreUnfrozenApplyQueryModel> {

}
