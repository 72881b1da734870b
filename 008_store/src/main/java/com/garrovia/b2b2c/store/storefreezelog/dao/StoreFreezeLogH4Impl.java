/*
 * Hibernate-backed DAO for freeze log rows. Every operation is inherited from the generic base
 * implementation, and Spring picks it up as a repository.
 */
package com.garrovia.b2b2c.store.storefreezelog.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogModel;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public class StoreFreezeLogH4Impl
		extends
		BaseH4Impl<StoreFreezeLogModel, StoreFreezeLogQueryModel>
		implements StoreFreezeLogDAO {

}
