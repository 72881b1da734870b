/*
 * Transactional region service providing inherited CRUD through the region DAO. Uuid lookup is
 * overridden so that a blank code returns null without a query.
 */
package com.garrovia.b2b2c.basicdata.region.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.basicdata.region.dao.RegionDAO;
import com.garrovia.b2b2c.basicdata.region.service.RegionService;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class RegionServiceImpl extends BaseServiceImpl<RegionModel, RegionModel> implements RegionService {

	@Autowired
	public void setMyDao(RegionDAO dao) {
		super.setDao(dao);
	}

	@Override
	public RegionModel getByUuid(String uuid) {
		// AreasInteractiveServiceImpl.getAreaName passes region codes unchecked and relies on this
		// guard for blank values.
		return StringUtil.isEmpty(uuid) ? null : super.getByUuid(uuid);
	}
}
