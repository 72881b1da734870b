/*
 * Service contract for out-of-warehouse records that declares no methods of its own and exposes
 * only what BaseService offers for these types.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;

public interface ProductOutOfWarehousService extends BaseService<ProductOutOfWarehousModel,ProductOutOfWarehousQueryModel> {

}
