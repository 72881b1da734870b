package com.garrovia.b2b2c.promotion.redpackettype.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

/**
 * 说明：红包类型 service 接口
 */
public interface RedPacketTypeService extends BaseService<RedPacketTypeModel, RedPacketTypeQueryModel> {

}
