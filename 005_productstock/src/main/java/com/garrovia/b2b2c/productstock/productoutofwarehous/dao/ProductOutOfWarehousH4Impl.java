/*
 * Spring @Repository bean that implements ProductOutOfWarehousDAO by extending BaseH4Impl with the
 * two out-of-warehouse model types; it adds no code, so every operation is inherited.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class ProductOutOfWarehousH4Impl extends BaseH4Impl<ProductOutOfWarehousModel,ProductOutOfWarehousQueryModel> implements ProductOutOfWarehousDAO {

}
