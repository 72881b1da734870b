package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferinstance.vo.TransferInstanceQueryModel;

import org.springframework.stereotype.Repository;

/**
 * 转移实例信息Hibernate实现
 */
@Repository
public class TransferInstanceH4Impl extends
        BaseH4Impl<TransferInstanceModel, TransferInstanceQueryModel> implements
        TransferInstanceDAO {

}
