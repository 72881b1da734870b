package com.garrovia.b2b2c.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.service.OrderReturnMoneyMainService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;
import com.garrovia.b2b2c.finance.storebondcharge.service.StoreBondChargeInteractive;
import com.garrovia.b2b2c.finance.storebondcharge.vo.StoreBondChargeModel;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.finance.storeservicecharge.service.StoreServiceChargeInteractive;
import com.garrovia.b2b2c.finance.storeservicecharge.vo.StoreServiceChargeModel;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.DigestUtils;

/**
 * The finance rows that the after-sale, contract and store flows write, and the finance account they read.
 */
public class FinanceServicesTest extends WebTestBase {

	@Autowired
	private OrderReturnMoneyMainService returnMoneyService;

	@Autowired
	private StoreFinanceAccountInteractive accountInteractive;

	@Autowired
	private StoreBondChargeInteractive bondChargeInteractive;

	@Autowired
	private StoreServiceChargeInteractive serviceChargeInteractive;

	private final String key = "fi" + System.nanoTime();

	private static <M extends BaseModel> M byAccount(M qm, String property) {
		qm.getMapCondition().put(property, ConditionOpTypeEnum.EQ.getCode());
		return qm;
	}

	@Test
	public void refundIsRecordedWaitingForConfirmation() {
		returnMoneyService.createOrderReturnMoneyMainModel("order" + key, key, "storeUser", "2", 12.5, "r", "1", "1", "d");
		OrderReturnMoneyMainModel qm = new OrderReturnMoneyMainModel();
		qm.setAfterSaleUuid(key);
		List<OrderReturnMoneyMainModel> list = returnMoneyService.getByCondition(byAccount(qm, "afterSaleUuid"));
		assertEquals(1, list.size());
		OrderReturnMoneyMainModel m = list.get(0);
		assertEquals("order" + key, m.getOrderMainUuid());
		assertEquals(12.5, m.getBackMoney(), 0.001);
		assertEquals("1", m.getState());
		assertEquals("1", m.getDelFlag());
		assertEquals("storeUser", m.getPersonId());
	}

	@Test
	public void financeAccountLookupUpdatesAndPayPassword() {
		assertNull(accountInteractive.getStoreFinanceAccountModelByAccount(key));
		StoreFinanceAccountModel m = new StoreFinanceAccountModel();
		m.setAccountUuid(key);
		accountInteractive.createStoreFinanceAccountModel(m);
		assertNull(accountInteractive.getStoreFinanceAccountModelByAccount(""));
		assertFalse(accountInteractive.checkPassword("", key));

		StoreFinanceAccountModel saved = accountInteractive.getStoreFinanceAccountModelByAccount(key);
		saved.setBondMoney(saved.getBondMoney() + 200);
		accountInteractive.update(saved);
		saved.setVirtualPasswd(DigestUtils.md5DigestAsHex("pay123".getBytes()));
		accountInteractive.updateCell(saved, "virtualPasswd");

		saved = accountInteractive.getStoreFinanceAccountModelByAccount(key);
		assertEquals(200, saved.getBondMoney(), 0.001);
		assertTrue(accountInteractive.checkPassword("pay123", key));
		assertFalse(accountInteractive.checkPassword("pay124", key));
		assertFalse(accountInteractive.checkPassword("", key));
		assertFalse(accountInteractive.checkPassword("pay123", "other" + key));
	}

	@Test
	public void chargesAreRecordedWithTheirPayState() {
		bondChargeInteractive.createBondChargeByContract(key, "contract" + key, "HT-1", 500, "0");
		StoreBondChargeModel fine = new StoreBondChargeModel();
		fine.setAccountUuid(key);
		fine.setOperAmount(99.5f);
		fine.setOperType("1");
		fine.setOperState("0");
		fine.setFromSource("1");
		bondChargeInteractive.createBondChargeByBreak(fine);
		serviceChargeInteractive.createServiceChargeByContract(key, "contract" + key, "HT-1", 300, "1");

		StoreBondChargeModel bq = new StoreBondChargeModel();
		bq.setAccountUuid(key);
		bq.setSortName("fromSource");
		bq.setSortType("asc");
		List<StoreBondChargeModel> bonds = bondChargeInteractive.getByCondition(byAccount(bq, "accountUuid"));
		assertEquals(2, bonds.size());
		assertEquals("0|0|0|500.0|HT-1", bonds.get(0).getOperType() + "|" + bonds.get(0).getOperState() + "|" + bonds.get(0).getFromSource()
				+ "|" + bonds.get(0).getOperAmount() + "|" + bonds.get(0).getContractNo());
		assertEquals("1|0|1|99.5", bonds.get(1).getOperType() + "|" + bonds.get(1).getOperState() + "|" + bonds.get(1).getFromSource()
				+ "|" + bonds.get(1).getOperAmount());

		StoreServiceChargeModel sq = new StoreServiceChargeModel();
		sq.setAccountUuid(key);
		List<StoreServiceChargeModel> fees = serviceChargeInteractive.getByCondition(byAccount(sq, "accountUuid"));
		assertEquals(1, fees.size());
		assertEquals("1", fees.get(0).getPayState());
		assertEquals(300, fees.get(0).getAmount(), 0.001);
	}
}
