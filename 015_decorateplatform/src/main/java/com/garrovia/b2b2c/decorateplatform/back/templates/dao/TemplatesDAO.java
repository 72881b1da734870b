package com.garrovia.b2b2c.decorateplatform.back.templates.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;

/**
 * 店铺模板 DAO接口
 */
public interface TemplatesDAO extends BaseDAO<TemplatesModel, TemplatesModel> {

	/** 未删除的默认店铺模板，没有时为null */
	TemplatesModel getShopDefaultTemplate();
}
