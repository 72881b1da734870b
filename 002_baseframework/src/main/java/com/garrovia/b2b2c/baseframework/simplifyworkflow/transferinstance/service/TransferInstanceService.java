package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceQueryModel;

/**
 * 转移实例信息Service接口定义
 */
public interface TransferInstanceService extends BaseService<TransferInstanceModel, TransferInstanceQueryModel> {

}
