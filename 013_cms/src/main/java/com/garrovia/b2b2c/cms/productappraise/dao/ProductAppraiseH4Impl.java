/*
 * Spring repository for product appraisals that inherits every persistence operation from
 * BaseH4Impl.
 */
package com.garrovia.b2b2c.cms.productappraise.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.cms.productappraise.vo.ProductAppraiseModel;

import org.springframework.stereotype.Repository;

@Repository
public class ProductAppraiseH4Impl extends BaseH4Impl<ProductAppraiseModel, ProductAppraiseModel> implements ProductAppraiseDAO {
}
