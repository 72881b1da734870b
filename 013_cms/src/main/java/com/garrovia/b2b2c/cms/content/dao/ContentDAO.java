/*
 * DAO contract for content items with only the generic BaseDAO operations.
 */
package com.garrovia.b2b2c.cms.content.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.cms.content.vo.ContentModel;

public interface ContentDAO extends BaseDAO<ContentModel, ContentModel> {
}
