/*
 * DAO contract for product appraisal rows, with only the operations inherited from BaseDAO.
 */
package com.garrovia.b2b2c.cms.productappraise.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.cms.productappraise.vo.ProductAppraiseModel;

public interface ProductAppraiseDAO extends BaseDAO<ProductAppraiseModel, ProductAppraiseModel> {
}
