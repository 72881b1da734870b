package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineQueryModel;

import java.util.List;

/**
 * 流转定义
 */
public interface TransferDefineService extends BaseService<TransferDefineModel, TransferDefineQueryModel> {

    /**
     * 根据此id查询后续流转
     *
     * @param fromActivityUuid
     * @return 后续发生的流转
     */
    List<TransferDefineModel> getNextTransfer(String fromActivityUuid);

}
