package com.garrovia.b2b2c.store.storedomainapply.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

public interface StoreDomainApplyService extends BaseService<StoreDomainApplyModel, StoreDomainApplyQueryModel> {

  /**
   * 审核
   *
   * @param model
   */
  void checkDomain(StoreDomainApplyModel model);

  /**
   * 根据账号查询商户的域名申请信息
   *
   * @param accountUuid
   * @return
   */
  StoreDomainApplyModel getDomainApplyByAccountUuid(String accountUuid);

  /**
   * 根据域名判断是否已存在
   *
   * @param domain
   * @return true:存在 false:不存在
   */
  boolean isDomainExisted(String domain);

  /**
   * 创建域名申请
   *
   * @param accountUuid
   * @return
   */
  StoreDomainApplyModel createDomainApply(String accountUuid);
}
