package com.garrovia.b2b2c.store.storeunfrozenapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;

import org.springframework.stereotype.Repository;

/**
*描述： 解冻申请表H4实现类
*/
@Repository
public class StoreUnfrozenApplyH4Impl extends BaseH4Impl<StoreUnfrozenApplyModel, StoreUnfrozenApplyQueryModel>
	implements StoreUnfrozenApplyDAO{

}
