/*
 * Generic CRUD service contract for store member levels, with no added methods.
 */
package com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;

public interface CustomerStoreLevelService extends BaseService<CustomerStoreLevelModel, CustomerStoreLevelModel> {
}
