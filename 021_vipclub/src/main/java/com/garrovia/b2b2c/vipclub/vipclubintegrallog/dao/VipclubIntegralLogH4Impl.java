/*
 * Hibernate implementation of VipclubIntegralLogDAO; it adds nothing to BaseH4Impl, and
 * @Repository registers it as the bean injected into the log service.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegrallog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.vipclub.vipclubintegrallog.vo.VipclubIntegralLogModel;

import org.springframework.stereotype.Repository;

@Repository
public class VipclubIntegralLogH4Impl extends BaseH4Impl<VipclubIntegralLogModel, VipclubIntegralLogModel> implements VipclubIntegralLogDAO {
}
