/*
 * DAO contract for internal messages with only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.cms.innermessage.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;

public interface InnerMessageDAO extends BaseDAO<InnerMessageModel, InnerMessageModel> {
}
