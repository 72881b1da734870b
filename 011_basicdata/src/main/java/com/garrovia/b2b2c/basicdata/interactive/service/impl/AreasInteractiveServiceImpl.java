/*
 * Area lookups offered to other modules: it builds a combined province–city–region name from
 * codes, and a map from each province to its cities. Provinces and cities are read straight from
 * their DAOs, regions through RegionService. The static live helper sets up the "not deleted,
 * ascending" query used here and by the logistics company service.
 */
package com.garrovia.b2b2c.basicdata.interactive.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.basicdata.city.dao.CityDAO;
import com.garrovia.b2b2c.basicdata.city.vo.CityModel;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.basicdata.province.dao.ProvinceDAO;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;
import com.garrovia.b2b2c.basicdata.region.service.RegionService;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class AreasInteractiveServiceImpl implements AreasInteractiveService {

	@Autowired
	private ProvinceDAO provinceDao;

	@Autowired
	private CityDAO cityDao;

	@Autowired
	private RegionService regionService;

	/** 查询全部有效记录、按 uuid 升序的条件 */
	public static <M extends BaseModel> M live(M qm) {
		qm.setDelFlag("1");
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		qm.setSortType("asc");
		return qm;
	}

	@Override
	public String getAreaName(String province, String city, String region) {
		StringBuilder sb = new StringBuilder();
		// A blank code skips the DAO call; a null result, from a blank or unknown code, adds no
		// text.
		ProvinceModel p = StringUtil.isEmpty(province) ? null : provinceDao.getByUuid(province);
		if (p != null) {
			sb.append(p.getProvinceName());
		}
		CityModel c = StringUtil.isEmpty(city) ? null : cityDao.getByUuid(city);
		if (c != null) {
			sb.append(c.getCityName());
		}
		// There is no blank check here because RegionService.getByUuid already returns null for a
		// blank code.
		RegionModel r = regionService.getByUuid(region);
		if (r != null) {
			sb.append(r.getRegionName());
		}
		// Names are joined with no separator; for example, valid province and city codes with an
		// empty region give just the province and city names run together.
		return sb.toString();
	}

	@Override
	public Map<ProvinceModel, List<CityModel>> getAllProvines() {
		Map<String, List<CityModel>> cities = new LinkedHashMap<String, List<CityModel>>();
		// All live cities are loaded in one query and grouped by provinceUuid, instead of querying
		// once per province; each group keeps query order.
		for (CityModel c : cityDao.getByCondition(live(new CityModel()))) {
			cities.computeIfAbsent(c.getProvinceUuid(), k -> new ArrayList<CityModel>()).add(c);
		}
		Map<ProvinceModel, List<CityModel>> map = new LinkedHashMap<ProvinceModel, List<CityModel>>();
		for (ProvinceModel p : provinceDao.getByCondition(live(new ProvinceModel()))) {
			// A province with no city gets a new empty list, so every live province appears as a
			// key. Cities whose province is not among the live provinces are left out.
			map.put(p, cities.getOrDefault(p.getUuid(), new ArrayList<CityModel>()));
		}
		return map;
	}
}
