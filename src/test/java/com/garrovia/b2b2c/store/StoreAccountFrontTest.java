/*
 * Calls the store-front account pages without a session, checking their text answers, the category
 * link they save and the audit that passes a store. The audit writes template files under the web
 * app's real path, and the test deletes them whatever the outcome.
 */
package com.garrovia.b2b2c.store;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.web.storecategoryrel.vo.StoreCategoryRelWebModel;

import java.io.File;

import org.junit.Test;
import org.springframework.util.FileSystemUtils;

/**
 * The /frontshow/storeaccount pages as the code maps them: uniqueness checks, the store's categories, the audit.
 */
public class StoreAccountFrontTest extends StoreTestBase {

	@Test
	public void categoriesAndAuditOfAStore() throws Exception {
		StoreComplexModel store = store("pw1");
		String account = store.getStoreAccount().getUuid();
		// A store name already in use answers "no"; a mobile never used answers "yes".
		mvc.perform(get("/frontshow/storeaccount/checkStoreName").param("storeName", store.getStoreAccount().getStoreName())).andExpect(content().string("no"));
		mvc.perform(get("/frontshow/storeaccount/checkMobile").param("mobile", "9" + unique())).andExpect(content().string("yes"));

		String category = "cat" + unique();
		jdbc.update("insert into product_category_platform (uuid, delFlag, categoryName, parentUuid) values (?, '1', ?, 'systemUuid')", category, category);
		mvc.perform(get("/frontshow/storeaccount/setcategory/" + account).param("checkbox", category))
				.andExpect(view().name("store/sysback/storecategoryrel/StoreCategoryRelSuccess"));
		StoreCategoryRelWebModel rel = (StoreCategoryRelWebModel) mvc.perform(get("/frontshow/storeaccount/toCategoryRel/" + account))
				.andExpect(view().name("store/sysback/storeaccount/StoreCategoryRel")).andReturn().getModelAndView().getModel().get("relWebModel");
		// The saved link is read back from the model of the category page, not from the table.
		assertEquals(category, rel.getCategoryRelList().get(0).getCategoryUuid());

		// Set back to unaudited so the audit below has a state to change.
		jdbc.update("update store_account set auditStatus='0' where uuid=?", account);
		try {
			mvc.perform(get("/frontshow/storeaccount/checkStore").param("storeUuid", account).param("isPass", "true").param("note", "ok"))
					.andExpect(content().string("success"));
		} finally {
			// Runs even when the request or its check fails, so this account's copied template
			// folder does not stay behind.
			FileSystemUtils.deleteRecursively(new File(wac.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/user_useTemplates/" + account)));
		}
		assertEquals("1", jdbc.queryForObject("select auditStatus from store_account where uuid=?", String.class, account));
		// the approval goes to the store's admin
		assertEquals(store.getStoreEmployee().getEmail(), lastMail()[1]);
	}
}
