/*
 * Writes, in one transaction, two levels, one customer-level relation and one tag record for a
 * store keyed by nanoTime. It then checks what the level, relation and tag services read back for
 * that store, and what they return for an empty store uuid.
 */
package com.garrovia.b2b2c.customermgr;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.cms.storetags.dao.StoreTagsDAO;
import com.garrovia.b2b2c.cms.storetags.service.StoreTagsInteractive;
import com.garrovia.b2b2c.cms.storetags.vo.StoreTagsModel;
import com.garrovia.b2b2c.customermgr.customerstorelevel.dao.CustomerStoreLevelDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.dao.CustomerStoreLevelRelDAO;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo.CustomerStoreLevelRelModel;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevel.CustomerStoreLevelInteractive;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevelrel.CustomerStoreLevelRelService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * What the store parts read of a store's customers: its levels (the audience of a store promotion), the number of its
 * customers (home page) and the store's tags on a customer (a promotion for tagged customers).
 */
public class PromotionAudienceTest extends WebTestBase {

	@Autowired
	private CustomerStoreLevelDAO levelDao;
	@Autowired
	private CustomerStoreLevelRelDAO relDao;
	@Autowired
	private StoreTagsDAO tagsDao;
	@Autowired
	private CustomerStoreLevelInteractive levels;
	@Autowired
	private CustomerStoreLevelRelService rels;
	@Autowired
	private StoreTagsInteractive tags;
	@Autowired
	private PlatformTransactionManager tm;

	@Test
	public void levelsCustomersAndTagsOfAStore() {
		// A per-run store uuid, so the counts cover only the rows written here.
		String s = "S" + System.nanoTime();
		new TransactionTemplate(tm).execute(x -> {
			// Two levels, at positions 1 and 2, which the level list is expected to return.
			for (int p = 1; p <= 2; p++) {
				CustomerStoreLevelModel l = new CustomerStoreLevelModel();
				l.setUuid(s + "L" + p);
				l.setDelFlag("1");
				l.setStoreUuid(s);
				l.setPosition(p);
				levelDao.create(l);
			}
			// One relation puts customer C1 at the second level, which gives the expected customer
			// count of 1.
			CustomerStoreLevelRelModel r = new CustomerStoreLevelRelModel();
			r.setUuid(s + "R");
			r.setDelFlag("1");
			r.setStoreUuid(s);
			r.setCustomerUuid("C1");
			r.setLevelUuid(s + "L2");
			relDao.create(r);
			StoreTagsModel t = new StoreTagsModel();
			t.setUuid(s + "T");
			t.setDelFlag("1");
			t.setStoreUuid(s);
			// Tagged customers are stored as one comma-separated string.
			t.setCustomerUuids("C1,C22");
			return tagsDao.create(t);
		});
		assertEquals(2, levels.getStoreLevelModelList(s).size());
		assertEquals(1, rels.getStoreCustomerCountByStoreUuid(s));
		// C22 finds the tag and C2 does not, though C2 is a prefix of C22, so matching is on whole
		// entries.
		assertEquals(1, tags.getByStoreUuidAndCustomerUuid(s, "C22").size());
		assertEquals(0, tags.getByStoreUuidAndCustomerUuid(s, "C2").size());
		// An empty store uuid gives an empty list, not an error.
		assertEquals(0, levels.getStoreLevelModelList("").size());
	}
}
