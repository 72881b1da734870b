/*
 * Persistence service for staticized-page rows keyed by URL path. Unlike the other services here,
 * it neither overrides create nor stamps bookkeeping fields. It adds a lookup by path and a
 * single-field update of fileUuid, which reuses that lookup.
 */
package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.dao.SysStaticizeDAO;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service.SysStaticizeService;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("sysStaticizeServiceImpl")
@Transactional
public class SysStaticizeServiceImpl extends BaseServiceImpl<SysStaticizeModel, SysStaticizeQueryModel> implements SysStaticizeService {

	/**
	 * Typed DAO, needed for getByCondition and updateCell.
	 */
	private SysStaticizeDAO myDao = null;

	@Autowired
	public void setMyDao(SysStaticizeDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public SysStaticizeModel getByUrlPath(String urlPath) {
		SysStaticizeQueryModel qm = new SysStaticizeQueryModel();
		qm.setUrlPath(urlPath);
		// urlPath is matched exactly with EQ. When several rows share a path, the first one the
		// DAO returns is used.
		qm.getMapCondition().put("urlPath", ConditionOpTypeEnum.EQ.getCode());
		List<SysStaticizeModel> list = myDao.getByCondition(qm);
		return list.isEmpty() ? null : list.get(0);
	}

	@Override
	public void updateFileUuid(String urlPath, String fileUuid) {
		// A path with no row makes this method do nothing, without any error.
		SysStaticizeModel m = getByUrlPath(urlPath);
		if (m != null) {
			m.setFileUuid(fileUuid);
			// Only the field name "fileUuid" is passed to updateCell, so no other field of the
			// loaded row is named for the write.
			myDao.updateCell(m, "fileUuid");
		}
	}
}
