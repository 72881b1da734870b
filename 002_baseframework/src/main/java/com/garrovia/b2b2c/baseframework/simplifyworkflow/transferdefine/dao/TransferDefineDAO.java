/*
 * Data-access contract for transfer definitions, inheriting every operation from BaseDAO typed to
 * the transfer models.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.transferdefine.vo.TransferDefineQueryModel;

public interface TransferDefineDAO extends BaseDAO<TransferDefineModel,TransferDefineQueryModel>{

}
