package com.garrovia.b2b2c.basicdata.region.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

/**
 * 区县；getByUuid 在编码为空或不存在时返回 null
 */
public interface RegionService extends BaseService<RegionModel, RegionModel> {
}
