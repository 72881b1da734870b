package com.garrovia.b2b2c.promotion.redpacket.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;

/**
 * 说明：红包 service 接口
 */
public interface RedPacketService extends BaseService<RedPacketModel, RedPacketQueryModel> {

}
