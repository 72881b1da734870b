/*
 * Generic CRUD access to integral log rows, with nothing beyond what BaseDAO declares.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegrallog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.VipclubIntegralLogModel;

public interface VipclubIntegralLogDAO extends BaseDAO<VipclubIntegralLogModel, VipclubIntegralLogModel> {
}
