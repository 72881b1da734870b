/*
 * Hibernate implementation of the internal message DAO; every method is inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.cms.innermessage.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;

import org.springframework.stereotype.Repository;

@Repository
public class InnerMessageH4Impl extends BaseH4Impl<InnerMessageModel, InnerMessageModel> implements InnerMessageDAO {
}
