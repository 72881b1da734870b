/*
 * Walks a store through self-registration with MockMvc and checks each step both by its view or
 * redirect and by the rows it writes, read back through JdbcTemplate. One MockHttpSession carries
 * the SMS code from getCode to the code checks in step one and step four, so the same session must
 * be passed to all three. Steps one and two are keyed by the account uuid. Steps three and four
 * are keyed by the company uuid, read from store_company_info. The second test turns the
 * website_operate 'storereg' row off and on and reads /store/getEnterType each time.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.store.frontshow.web.storecomplex.vo.StoreRegisterWebModel;

import java.util.Map;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * Self-registration under /frontshow/storecomplex: five steps with the SMS code; /store/getEnterType chooses it.
 */
public class StoreRegisterTest extends StoreTestBase {

	@Test
	public void fiveStepsWithTheSmsCodeRegisterAStoreAwaitingAudit() throws Exception {
		// n is ten digits, so the mobile "1"+n has eleven. Every name, e-mail and category built
		// from it is new, so rows left by earlier runs in the same database are not matched.
		String n = unique();
		String category = "cat" + n;
		// Inserts a platform category of the test's own, so step two can be checked to offer it
		// and to save it.
		jdbc.update("insert into product_category_platform (uuid, delFlag, categoryName, parentUuid) values (?, '1', ?, 'systemUuid')", category, "c" + n);
		MockHttpSession session = new MockHttpSession();
		// The code is sent to the mobile and kept in this session. A different session at
		// saveStepOne or saveStepFour would not hold it.
		mvc.perform(get("/frontshow/storecomplex/getCode").session(session).param("mobile", "1" + n)).andExpect(content().string("success"));
		assertEquals("1" + n, lastSms()[0]);
		// lastSms gives {mobile, text}; code() takes the first six-digit run of the text.
		String code = code(lastSms()[1]);

		// Flat name/value pairs, added by params two at a time. The same array is posted with a
		// wrong code and then with the right one.
		String[] account = { "storeAccount.storeName", "shop" + n, "storeEmployee.loginName", "r" + n, "storeEmployee.loginPasswd", "pw" + n,
				"storeEmployee.mobile", "1" + n, "storeEmployee.email", n + "@example.com" };
		// A wrong code gives back the step-one page, and the next line checks that no employee row
		// was written for the login name.
		mvc.perform(params(post("/frontshow/storecomplex/saveStepOne").session(session).param("validateCode", "000000"), account))
				.andExpect(view().name("store/frontshow/storereg/regStepOne"));
		assertEquals(0, (int) jdbc.queryForObject("select count(*) from store_employee where loginName=?", Integer.class, "r" + n));
		// With the right code the answer is a relative redirect whose uuid is the new account's.
		// That uuid is read from store_employee to compare.
		String to = mvc.perform(params(post("/frontshow/storecomplex/saveStepOne").session(session).param("validateCode", code), account))
				.andReturn().getResponse().getRedirectedUrl();
		String accountUuid = jdbc.queryForObject("select accountUuid from store_employee where loginName=?", String.class, "r" + n);
		assertEquals("toRegStepTwo?uuid=" + accountUuid, to);

		// The step-two page puts its category list in the model under webModel.
		StoreRegisterWebModel web = (StoreRegisterWebModel) mvc.perform(get("/frontshow/storecomplex/toRegStepTwo").param("uuid", accountUuid))
				.andReturn().getModelAndView().getModel().get("webModel");
		assertTrue(web.getCategoryPlatformModels().stream().anyMatch(c -> c.getUuid().equals(category)));
		// The account uuid goes in the path and the chosen category in "checkbox"; it lands in
		// store_category_rel under that account.
		mvc.perform(get("/frontshow/storecomplex/saveStepTwo/" + accountUuid).param("checkbox", category))
				.andExpect(redirectedUrl("/frontshow/storecomplex/toRegStepThree?uuid=" + accountUuid));
		assertEquals(category, jdbc.queryForObject("select categoryUuid from store_category_rel where accountUuid=?", String.class, accountUuid));

		// Step three and later are keyed by the company row's uuid, not by the account uuid.
		String company = jdbc.queryForObject("select uuid from store_company_info where accountUuid=?", String.class, accountUuid);
		// The step-three page's model "m" must be that company row.
		mvc.perform(get("/frontshow/storecomplex/toRegStepThree").param("uuid", accountUuid)).andExpect(model().attribute("m", hasProperty("uuid", is(company))));
		// The picture in part "myfiles" is stored under a name made of the company uuid,
		// "legalIdCard1", 32 hex digits and the original ".jpg" extension, as the pattern at the
		// check expects.
		mvc.perform(multipart("/frontshow/storecomplex/saveStepThree").file(new MockMultipartFile("myfiles", "front.jpg", "image/jpeg", new byte[] { 1, 2 }))
				.param("uuid", company).param("companyName", "company" + n).param("contactMan", "man" + n).param("contactMobile", "1" + n).param("companyAddress", "road 1"))
				.andExpect(redirectedUrl("toRegStepFour?uuid=" + company));
		Map<String, Object> info = jdbc.queryForMap("select companyName, legalIdCard1 from store_company_info where uuid=?", company);
		assertEquals("company" + n, info.get("companyName"));
		assertTrue(info.get("legalIdCard1").toString().matches(company + "legalIdCard1[0-9a-f]{32}\\.jpg"));
		// The company address is also written to store_address, keyed by the account uuid in its
		// storeUuid column.
		assertEquals("road 1", jdbc.queryForObject("select address from store_address where storeUuid=?", String.class, accountUuid));

		// Only myfiles1 has content; myfiles2 and myfiles3 are sent empty, and the step is
		// expected to go through without them.
		MockMultipartFile empty = new MockMultipartFile("myfiles2", "", "application/octet-stream", new byte[0]);
		// A wrong code keeps the store on the step-four page.
		mvc.perform(multipart("/frontshow/storecomplex/saveStepFour").file(new MockMultipartFile("myfiles1", "org.png", "image/png", new byte[] { 3 })).file(empty)
				.file(new MockMultipartFile("myfiles3", "", "application/octet-stream", new byte[0])).session(session).param("uuid", company)
				.param("organizationCode", "org" + n).param("validateCode", "111111")).andExpect(view().name("store/frontshow/storereg/regStepFour"));
		// The same request with the session's code redirects to step five.
		mvc.perform(multipart("/frontshow/storecomplex/saveStepFour").file(new MockMultipartFile("myfiles1", "org.png", "image/png", new byte[] { 3 })).file(empty)
				.file(new MockMultipartFile("myfiles3", "", "application/octet-stream", new byte[0])).session(session).param("uuid", company)
				.param("organizationCode", "org" + n).param("validateCode", code)).andExpect(redirectedUrl("toRegStepFive"));
		info = jdbc.queryForMap("select organizationCode, organizationPhoto from store_company_info where uuid=?", company);
		assertEquals("org" + n, info.get("organizationCode"));
		// The organization picture comes from myfiles1 and keeps its ".png" extension.
		assertTrue(info.get("organizationPhoto").toString().matches(company + "organizationPhoto[0-9a-f]{32}\\.png"));
		// the platform audits the new store; its admin's password is kept as MD5
		assertEquals("0", jdbc.queryForObject("select auditStatus from store_account where uuid=?", String.class, accountUuid));
		assertEquals(MD5Util.md5("pw" + n), jdbc.queryForObject("select loginPasswd from store_employee where loginName=?", String.class, "r" + n));
	}

	@Test
	public void enterTypeIsRegistrationWhenTheSiteSaysSo() throws Exception {
		// With no 'storereg' row the answer is "resident". Inserting the row with operateValue '0'
		// switches it to "reg".
		jdbc.update("delete from website_operate where operateKey='storereg'");
		mvc.perform(get("/store/getEnterType")).andExpect(content().string("resident"));
		jdbc.update("insert into website_operate (uuid, delFlag, operateKey, operateValue) values (?, '1', 'storereg', '0')", "wo" + unique());
		mvc.perform(get("/store/getEnterType")).andExpect(content().string("reg"));
	}

	/**
	 * Adds nameValues[i] as the parameter name and nameValues[i+1] as its value, and returns the
	 * same builder so the call chains. An odd-length array fails at its last name with
	 * ArrayIndexOutOfBoundsException.
	 */
	private static MockHttpServletRequestBuilder params(MockHttpServletRequestBuilder b, String[] nameValues) {
		for (int i = 0; i < nameValues.length; i += 2) {
			b.param(nameValues[i], nameValues[i + 1]);
		}
		return b;
	}
}
