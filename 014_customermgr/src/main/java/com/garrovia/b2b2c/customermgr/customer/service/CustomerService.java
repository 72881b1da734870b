/*
 * Generic CRUD service contract for members, with no added operations.
 */
package com.garrovia.b2b2c.customermgr.customer.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

public interface CustomerService extends BaseService<CustomerModel, CustomerModel> {
}
