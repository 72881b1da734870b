/*
 * Spring @Repository bean that implements ProductWarehousingDAO purely by extending BaseH4Impl
 * with the warehousing model types, so all its behaviour is inherited.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class ProductWarehousingH4Impl extends BaseH4Impl<ProductWarehousingModel,ProductWarehousingQueryModel> implements ProductWarehousingDAO {

}
