/*
 * Domain application data access contract on top of the generic base DAO. It adds lookups by
 * account uuid, returning either the application uuid or the whole model, and a check for whether
 * a domain already exists.
 */
package com.garrovia.b2b2c.store.storedomainapply.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

public interface StoreDomainApplyDAO extends BaseDAO<StoreDomainApplyModel, StoreDomainApplyQueryModel> {

  String getDomainApplyUuidByAccountUuid(String accountUuid);

  StoreDomainApplyModel getDomainApplyByAccountUuid(String accountUuid);

  /**
   * 根据域名判断是否已存在
   *
   * @param domain
   * @return true:存在 false:不存在
   */
  boolean isDomainExisted(String domain);

}
