/*
 * Typed DAO contract for ProductOutOfWarehousModel with its query model; it declares nothing
 * itself, so all its operations come from BaseDAO.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;

public interface ProductOutOfWarehousDAO extends BaseDAO<ProductOutOfWarehousModel,ProductOutOfWarehousQueryModel> {

}
