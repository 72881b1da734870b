/*
 * Spring repository for relation rows that inherits every persistence operation from BaseH4Impl
 * and adds none.
 */
package com.garrovia.b2b2c.customermgr.customerstorelevelrel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo.CustomerStoreLevelRelModel;

import org.springframework.stereotype.Repository;

@Repository
public class CustomerStoreLevelRelH4Impl extends BaseH4Impl<CustomerStoreLevelRelModel, CustomerStoreLevelRelModel> implements CustomerStoreLevelRelDAO {
}
