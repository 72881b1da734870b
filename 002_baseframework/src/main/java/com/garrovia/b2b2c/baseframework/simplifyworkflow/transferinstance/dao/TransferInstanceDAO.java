package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceQueryModel;

/**
 * 转移实例信息DAO接口定义
 */
public interface TransferInstanceDAO extends BaseDAO<TransferInstanceModel, TransferInstanceQueryModel> {
}
