package com.garrovia.b2b2c.store.storedept.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;

/**
 * <p class="detail">
 * 功能：商家部门信息 服务接口
 * </p>
 * @ClassName: StoreDeptService
 *
 */
public interface StoreDeptService extends BaseService<StoreDeptModel, StoreDeptQueryModel> {


}
