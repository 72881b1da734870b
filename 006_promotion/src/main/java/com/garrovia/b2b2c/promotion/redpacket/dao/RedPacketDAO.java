package com.garrovia.b2b2c.promotion.redpacket.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketModel;
import com.garrovia.b2b2c.promotion.redpacket.vo.RedPacketQueryModel;

/**
 * 说明：红包 dao 接口
 */
public interface RedPacketDAO extends BaseDAO<RedPacketModel, RedPacketQueryModel> {

}
