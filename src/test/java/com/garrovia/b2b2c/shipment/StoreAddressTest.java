/*
 * Saves store addresses through the interactive service with no session, as registration does, and
 * reads them back through the DAO to check that the store uuid comes from the model itself.
 */
package com.garrovia.b2b2c.shipment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.garrovia.b2b2c.shipment.storeaddress.dao.StoreAddressDAO;
import com.garrovia.b2b2c.shipment.storeaddress.service.StoreAddressInteractive;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The store address that store registration saves from the company's contact data (no store is signed in then).
 */
public class StoreAddressTest extends ShipmentTestBase {

	@Autowired
	private StoreAddressInteractive storeAddress;
	@Autowired
	private StoreAddressDAO dao;

	/**
	 * A fresh model each call, so the two saves do not share an instance.
	 */
	private StoreAddressModel address() {
		StoreAddressModel m = new StoreAddressModel();
		m.setStoreUuid(storeUuid);
		m.setConsignee("Han Mei");
		m.setMobile("13900000000");
		m.setArea("Zhejiang Hangzhou");
		m.setProvince("33");
		m.setCity("3301");
		m.setAddress("No. 9 Tea Street");
		return m;
	}

	@Test
	public void eachCallKeepsTheCallersStoreAndAddsARow() {
		String first = storeAddress.createStoreAddress(address());
		String second = storeAddress.createStoreAddress(address());
		// The same data saved twice gives two rows with different uuids, not one updated row.
		assertNotEquals(first, second);
		StoreAddressModel saved = dao.getByUuid(first);
		assertEquals(storeUuid, saved.getStoreUuid());
		assertEquals("Han Mei", saved.getConsignee());
		// The model never set delFlag, yet the saved row comes back with "1".
		assertEquals("1", saved.getDelFlag());
	}
}
