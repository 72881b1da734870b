package com.garrovia.b2b2c.shipment;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;

import org.junit.Before;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * A store signed in (its model under Login_Store in the session), with a store uuid new to each test.
 */
public abstract class ShipmentTestBase extends WebTestBase {

	@Autowired
	private PlatformTransactionManager tm;

	protected MockHttpSession store;
	protected String storeUuid;

	@Before
	public void signInStore() {
		BaseModel s = new BaseModel();
		// nanoTime gives each test a store uuid that rows from earlier tests or runs do not share.
		storeUuid = "S" + System.nanoTime();
		s.setUuid(storeUuid);
		store = new MockHttpSession();
		// The controllers read the signed-in store from this session attribute.
		store.setAttribute(LoginUserHelper.LOGIN_STORE, s);
	}

	/** runs the writes in one transaction, as a service would */
	protected void tx(Runnable r) {
		// MockMvc requests and service reads after this call are expected to see the rows written
		// here.
		new TransactionTemplate(tm).executeWithoutResult(s -> r.run());
	}

	/** a list request of the signed-in store, with the dataTables parameters that static/list.js sends */
	protected MockHttpServletRequestBuilder list(String url, String sortProperty, String searchParam) {
		// These parameters ask for the first page of 10, sorted ascending by sortProperty.
		// searchParam holds the JSON filter list.
		return get(url).session(store).param("sEcho", "1").param("iDisplayStart", "0").param("iDisplayLength", "10").param("iSortCol_0", "0")
				.param("sSortDir_0", "asc").param("bSortable_0", "true").param("mDataProp_0", sortProperty).param("searchParam", searchParam);
	}
}
