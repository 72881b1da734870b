/*
 * Hibernate implementation of the content DAO; every method is inherited from BaseH4Impl.
 */
package com.garrovia.b2b2c.cms.content.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.cms.content.vo.ContentModel;

import org.springframework.stereotype.Repository;

@Repository
public class ContentH4Impl extends BaseH4Impl<ContentModel, ContentModel> implements ContentDAO {
}
