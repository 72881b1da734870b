/*
 * Checks the cart freight the service computes from rows the tests write straight through the
 * DAOs: a delivery setting for the store, freight templates, and destination rows that hang off a
 * template by its uuid. Each test first writes the setting, whose store charge type selects the
 * path, then the templates and their destinations, and last asks for the freight of a piece count,
 * destination and amount. Every uuid is built from the store uuid, which is new to each test, so
 * rows of different tests do not meet.
 */
package com.garrovia.b2b2c.shipment;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.shipment.deliveryset.dao.DeliverySetDAO;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.transfertemplate.dao.TransferTemplateDAO;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateInteractiveService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.dao.TransferTemplateSubDAO;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The freight of a cart (TransferTemplateInteractiveService.getCartShipAmount) from the store's stored settings and
 * templates: by one product template (first units, then whole blocks of added units), or by store templates per
 * destination with the default one for the rest.
 */
public class FreightTest extends ShipmentTestBase {

	/**
	 * The service under test; the three DAOs only write the rows it reads.
	 */
	@Autowired
	private TransferTemplateInteractiveService freight;
	@Autowired
	private DeliverySetDAO deliverySetDao;
	@Autowired
	private TransferTemplateDAO templateDao;
	@Autowired
	private TransferTemplateSubDAO subDao;

	private void setting(String storeChargeType, String productChargeType) {
		DeliverySetModel m = new DeliverySetModel();
		// One setting row a store; a second call in the same test would reuse this uuid.
		m.setUuid(storeUuid + "set");
		m.setStoreUuid(storeUuid);
		m.setStoreChargeType(storeChargeType);
		m.setProductChargeType(productChargeType);
		tx(() -> deliverySetDao.create(m));
	}

	/** a template: defaultUnit, defautAffix, addUnit, logisCoaddPricempany, freeMinAmount as the code reads them */
	private TransferTemplateModel template(String id, String type, String chargeType, String isDefault, double defaultUnit, double defautAffix,
			double addUnit, double logisCoaddPricempany, double freeMinAmount) {
		TransferTemplateModel t = new TransferTemplateModel();
		t.setUuid(storeUuid + id);
		t.setStoreUuid(storeUuid);
		t.setTemplateType(type);
		t.setChargeType(chargeType);
		t.setIsDefault(isDefault);
		// Freight is not included in the price; byProductTemplate switches this to "1" and then
		// expects a zero charge.
		t.setIsContainFee("0");
		t.setDefaultUnit(defaultUnit);
		t.setDefautAffix(defautAffix);
		t.setAddUnit(addUnit);
		t.setLogisCoaddPricempany(logisCoaddPricempany);
		t.setFreeMinAmount(freeMinAmount);
		tx(() -> templateDao.create(t));
		return t;
	}

	private void destination(TransferTemplateModel t, String city, double firstUnit, double firstUnitFee, double addUnit, double addUnitFee) {
		TransferTemplateSubModel s = new TransferTemplateSubModel();
		// The city string is part of the uuid, so two destinations of one template need different
		// city strings.
		s.setUuid(t.getUuid() + city);
		s.setTempUuid(t.getUuid());
		s.setCity(city);
		s.setFirstUnit(firstUnit);
		s.setFirstUnitFee(firstUnitFee);
		s.setAddUnit(addUnit);
		s.setAddUnitFee(addUnitFee);
		tx(() -> subDao.create(s));
	}

	private double pieces(double n, String province, String city) {
		// The two zeros and the amount of 50 stay fixed, so the product-template cases differ only
		// in piece count and destination.
		return freight.getCartShipAmount(storeUuid, n, 0, 0, province, city, 50);
	}

	@Test
	public void byProductTemplate() {
		// The tests pair store charge type "1" with the product-template path and "2" with the
		// store templates.
		setting("1", "1");
		// Outside its destinations this template charges 10 for the first 2 units and 3 for each
		// further unit.
		TransferTemplateModel t = template("p", "1", "1", "0", 2, 10, 1, 3, 0);
		// A ";" list that matches by province (33) or by city (3301); 8 covers the first unit and
		// 5 each whole block of 2 added units.
		destination(t, "33;3301", 1, 8, 2, 5);

		assertEquals("first unit, matched by province", 8, pieces(1, "33", "x"), 0.001);
		// 3 pieces: 8 for the first, and 2 added make one block of 5, so 13.
		assertEquals("first unit and one block of 2 added units", 13, pieces(3, "33", "x"), 0.001);
		// 4 pieces: 3 added units hold one whole block of 2, so still 8 + 5 = 13.
		assertEquals("an added part block is not charged", 13, pieces(4, "xx", "3301"), 0.001);
		assertEquals("first unit and two blocks, matched by city", 18, pieces(5, "xx", "3301"), 0.001);
		assertEquals("other destination, under the template's first units", 10, pieces(1, "44", "4401"), 0.001);
		// 5 pieces to 44: 10 for the first 2, then 3 added units at 3 each, 10 + 9 = 19.
		assertEquals("other destination, first units and three added", 19, pieces(5, "44", "4401"), 0.001);

		// The model in memory is changed and written back, so the next call reads the new flag.
		t.setIsContainFee("1");
		tx(() -> templateDao.update(t));
		assertEquals("freight included", 0, pieces(5, "33", "x"), 0.001);
	}

	@Test
	public void byStoreTemplates() {
		setting("2", "1");
		// A flat fee of 6 (charge type "5") for destinations 33 and 31; its destination row
		// carries no unit fees.
		TransferTemplateModel east = template("e", "2", "5", "0", 0, 6, 0, 0, 0);
		destination(east, "33;31", 0, 0, 0, 0);
		// The default template (isDefault "1", charge type "4"); by the assertions below an amount
		// of 80 pays 12 and an amount of 150 pays nothing.
		template("d", "2", "4", "1", 0, 0, 0, 100, 12);

		assertEquals("flat fee of the destination's template", 6, freight.getCartShipAmount(storeUuid, 1, 0, 0, "31", "3101", 80), 0.001);
		assertEquals("default template below its free amount", 12, freight.getCartShipAmount(storeUuid, 1, 0, 0, "44", "4401", 80), 0.001);
		assertEquals("default template from its free amount", 0, freight.getCartShipAmount(storeUuid, 1, 0, 0, "44", "4401", 150), 0.001);
		// A store uuid with no setting row.
		assertEquals("a store with no setting charges nothing", 0, freight.getCartShipAmount(storeUuid + "none", 1, 0, 0, "44", "", 80), 0.001);
	}
}
