/*
 * Creates a finance account under a per-run key and reads it back by account. It changes the bond
 * through update and the pay password through updateCell, then checks how checkPassword treats
 * right, wrong, empty and other-account passwords.
 */
package com.garrovia.b2b2c.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.DigestUtils;

/**
 * The store's finance account as the store pages read it: looked up by account, and the pay password that the
 * security pages set and check (wrong, empty or another account's password refused).
 */
public class FinanceServicesTest extends WebTestBase {

	@Autowired
	private StoreFinanceAccountInteractive accountInteractive;

	private final String key = "fi" + System.nanoTime();

	@Test
	public void financeAccountLookupUpdatesAndPayPassword() {
		// No account exists for the key before creation.
		assertNull(accountInteractive.getStoreFinanceAccountModelByAccount(key));
		StoreFinanceAccountModel m = new StoreFinanceAccountModel();
		m.setAccountUuid(key);
		accountInteractive.createStoreFinanceAccountModel(m);
		assertNull(accountInteractive.getStoreFinanceAccountModelByAccount(""));
		// Before any pay password is set, an empty password is refused.
		assertFalse(accountInteractive.checkPassword("", key));

		StoreFinanceAccountModel saved = accountInteractive.getStoreFinanceAccountModelByAccount(key);
		// The later check for 200 holds only if a new account's bond starts at 0.
		saved.setBondMoney(saved.getBondMoney() + 200);
		accountInteractive.update(saved);
		// Stored as the MD5 hex digest, while checkPassword takes the plain text, as the checks
		// after the reread show.
		saved.setVirtualPasswd(DigestUtils.md5DigestAsHex("pay123".getBytes()));
		accountInteractive.updateCell(saved, "virtualPasswd");

		saved = accountInteractive.getStoreFinanceAccountModelByAccount(key);
		assertEquals(200, saved.getBondMoney(), 0.001);
		assertTrue(accountInteractive.checkPassword("pay123", key));
		assertFalse(accountInteractive.checkPassword("pay124", key));
		assertFalse(accountInteractive.checkPassword("", key));
		assertFalse(accountInteractive.checkPassword("pay123", "other" + key));
	}
}
