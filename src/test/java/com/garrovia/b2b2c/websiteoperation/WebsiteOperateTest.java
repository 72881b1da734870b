package com.garrovia.b2b2c.websiteoperation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.dao.WebsiteOperateDAO;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.vo.WebsiteOperateModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Site settings: read from rows by key, with a default only for the store login's error limit.
 */
public class WebsiteOperateTest extends WebTestBase {

	@Autowired
	private WebsiteOperateInteractive wo;
	@Autowired
	private WebsiteOperateDAO dao;

	@Test
	@Transactional
	public void rowsWinAndOnlyTheLoginErrorLimitHasADefault() {
		assertEquals("5", wo.getValueByKey("store.max.login.error"));
		assertNull(wo.getValueByKey("store.promotion.audit"));

		row("store.max.login.error", "7", "1");
		row("store.promotion.audit", "1", "2");
		assertEquals("7", wo.getValueByKey("store.max.login.error"));
		// a deleted setting no longer counts
		assertNull(wo.getValueByKey("store.promotion.audit"));
	}

	private void row(String key, String value, String delFlag) {
		WebsiteOperateModel m = new WebsiteOperateModel();
		m.setUuid("WO" + System.nanoTime());
		m.setDelFlag(delFlag);
		m.setOperateKey(key);
		m.setOperateValue(value);
		dao.create(m);
	}
}
