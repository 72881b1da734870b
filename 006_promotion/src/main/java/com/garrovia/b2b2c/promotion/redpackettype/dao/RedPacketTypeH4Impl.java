package com.garrovia.b2b2c.promotion.redpackettype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeModel;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

import org.springframework.stereotype.Repository;

/**
 * 说明：红包类型 dao 类
 */
@Repository
public class RedPacketTypeH4Impl extends BaseH4Impl<RedPacketTypeModel, RedPacketTypeQueryModel> implements RedPacketTypeDAO {

}
