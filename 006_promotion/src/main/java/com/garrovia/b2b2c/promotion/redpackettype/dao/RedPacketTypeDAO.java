package com.garrovia.b2b2c.promotion.redpackettype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

/**
 * 说明：红包类型 dao 接口
 */
public interface RedPacketTypeDAO extends BaseDAO<RedPacketTypeModel, RedPacketTypeQueryModel> {

}
