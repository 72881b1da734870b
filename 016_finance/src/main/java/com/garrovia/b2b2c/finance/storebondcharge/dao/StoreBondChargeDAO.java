/*
 * DAO for bond charge records, offering only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.finance.storebondcharge.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;

public interface StoreBondChargeDAO extends BaseDAO<StoreBondChargeModel, StoreBondChargeModel> {
}
