/*
 * Checks the area names built from province, city and region uuids, and the map of provinces to
 * their cities, using rows the test writes itself under a nanoTime key.
 */
package com.garrovia.b2b2c.basicdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.basicdata.city.dao.CityDAO;
import com.garrovia.b2b2c.basicdata.city.vo.CityModel;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.basicdata.province.dao.ProvinceDAO;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;
import com.garrovia.b2b2c.basicdata.region.dao.RegionDAO;
import com.garrovia.b2b2c.basicdata.region.service.RegionService;
import com.garrovia.b2b2c.basicdata.region.vo.RegionModel;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The area names that store, contract and pick-up records show, and the provinces with their cities that the
 * freight-template pages offer.
 */
public class AreasInteractiveServiceTest extends WebTestBase {

	@Autowired
	private AreasInteractiveService areas;

	@Autowired
	private RegionService regionService;

	@Autowired
	private ProvinceDAO provinceDao;

	@Autowired
	private CityDAO cityDao;

	@Autowired
	private RegionDAO regionDao;

	@Autowired
	private PlatformTransactionManager tm;

	@Test
	public void areaNamesFromCodes() {
		// A per-run key, so the rows, and the province searched for in the map, belong to this
		// run.
		String k = "ar" + System.nanoTime();
		// The three rows are written in one transaction that commits before the service reads
		// them.
		new TransactionTemplate(tm).execute(s -> {
			ProvinceModel p = new ProvinceModel();
			p.setUuid(k + "p");
			p.setProvinceName("浙江省");
			p.setDelFlag("1");
			provinceDao.create(p);
			CityModel c = new CityModel();
			c.setUuid(k + "c");
			c.setProvinceUuid(k + "p");
			c.setCityName("杭州市");
			c.setDelFlag("1");
			cityDao.create(c);
			RegionModel r = new RegionModel();
			r.setUuid(k + "r");
			r.setCityUuid(k + "c");
			r.setRegionName("西湖区");
			r.setDelFlag("1");
			regionDao.create(r);
			return null;
		});
		// Names are joined with no separator. An empty region uuid leaves the region part out, and
		// an empty province with a null city and an unknown region gives an empty string.
		assertEquals("浙江省杭州市西湖区", areas.getAreaName(k + "p", k + "c", k + "r"));
		assertEquals("浙江省杭州市", areas.getAreaName(k + "p", k + "c", ""));
		assertEquals("", areas.getAreaName("", null, "missing"));
		// An empty uuid finds no region.
		assertNull(regionService.getByUuid(""));
		Map<ProvinceModel, List<CityModel>> all = areas.getAllProvines();
		// Searches the whole map for this run's province and returns once it is found, with its
		// only city expected first; reaching the end means the province is missing.
		for (Map.Entry<ProvinceModel, List<CityModel>> e : all.entrySet()) {
			if (e.getKey().getUuid().equals(k + "p")) {
				assertEquals("杭州市", e.getValue().get(0).getCityName());
				return;
			}
		}
		throw new AssertionError("province missing");
	}
}
