/*
 * Typed DAO contract for ProductWarehousingModel and its query model; it declares nothing, so
 * every operation comes from BaseDAO.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;

public interface ProductWarehousingDAO extends BaseDAO<ProductWarehousingModel,ProductWarehousingQueryModel> {

}
