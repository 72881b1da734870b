/*
 * Spring repository that provides TransferDefineDAO by inheriting BaseH4Impl's implementation for
 * transfer-definition entities, with no code of its own.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class TransferDefineH4Impl extends BaseH4Impl<TransferDefineModel,TransferDefineQueryModel> implements TransferDefineDAO{

}
