/*
 * Spring repository that provides ProcessDefineDAO by inheriting BaseH4Impl's implementation for
 * process-definition entities, with no code of its own.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineModel;
import com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo.ProcessDefineQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class ProcessDefineH4Impl extends BaseH4Impl<ProcessDefineModel,ProcessDefineQueryModel> implements ProcessDefineDAO{

}
