/*
 * Transactional content service that lists the live items of one category through the inherited
 * condition query. It builds a query model with equality conditions on categoryUuid and delFlag
 * and sets opeTime as the sort column.
 */
package com.garrovia.b2b2c.cms.content.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cms.content.dao.ContentDAO;
import com.garrovia.b2b2c.cms.content.service.ContentService;
import com.garrovia.b2b2c.cms.content.vo.ContentModel;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ContentServiceImpl extends BaseServiceImpl<ContentModel, ContentModel> implements ContentService {

	@Autowired
	public void setMyDao(ContentDAO dao) {
		super.setDao(dao);
	}

	public List<ContentModel> getContentsByCategoryUuid(String categoryUuid) {
		if (StringUtil.isEmpty(categoryUuid)) {
			// A blank category returns a new empty list without querying.
			return new ArrayList<ContentModel>();
		}
		ContentModel qm = new ContentModel();
		qm.setCategoryUuid(categoryUuid);
		qm.setDelFlag("1");
		// Each entry pairs a field name with the EQ code, making the values set on the model above
		// into equality filters.
		qm.getMapCondition().put("categoryUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		// Only the sort column is set here; the direction is not set in this method.
		qm.setSortName("opeTime");
		return getByCondition(qm);
	}
}
