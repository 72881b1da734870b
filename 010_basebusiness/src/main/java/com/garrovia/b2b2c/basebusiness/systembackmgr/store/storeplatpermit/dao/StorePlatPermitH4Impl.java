/*
 * Hibernate DAO for platform store permits with no queries of its own; all operations come from
 * BaseH4Impl.
 */
package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;

import org.springframework.stereotype.Repository;

@Repository
public class StorePlatPermitH4Impl extends BaseH4Impl<StorePlatPermitModel, StorePlatPermitModel> implements StorePlatPermitDAO {
}
