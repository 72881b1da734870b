/*
 * Exercises a store administrator's security pages through the session that signIn returns. That
 * session also keeps each code sent by getCode, so the request that checks a code must use it.
 * Each test makes its own store through store(), so none shares an employee with another. Outcomes
 * are read from the view names and then from store_employee and store_basic_param_set.
 */
package com.garrovia.b2b2c.store;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * Security and shop settings under /storeback/storecomplex: codes by SMS and e-mail, login password, e-mail
 * binding, basic parameters.
 */
public class StoreSecurityTest extends StoreTestBase {

	/**
	 * Asks for a code by SMS (type "0", empty e-mail) and returns it. The recipient is asserted
	 * first, so a message sent to another mobile is not read by mistake.
	 */
	private String smsCode(MockHttpSession session, String mobile) throws Exception {
		mvc.perform(get("/storeback/storecomplex/getCode").session(session).param("type", "0").param("mobile", mobile).param("email", ""))
				.andExpect(content().string("success"));
		assertEquals(mobile, lastSms()[0]);
		return code(lastSms()[1]);
	}

	/**
	 * Every call sends a fresh SMS code into the session and expects the success page.
	 */
	private void changePassword(MockHttpSession session, String mobile, String old, String now) throws Exception {
		// Java evaluates smsCode(...) while the request is being built, so the code is sent and
		// stored before updatePassword is performed.
		mvc.perform(post("/storeback/storecomplex/updatePassword").session(session).param("selectType", "0").param("oldPassword", old).param("password", now)
				.param("shortcode", smsCode(session, mobile))).andExpect(view().name("store/storeback/storeaccount/StoreSettingSuccess"));
	}

	@Test
	public void loginPasswordChangesWithTheSmsCodeAndTheOldPassword() throws Exception {
		StoreComplexModel store = store("pw1");
		String login = store.getStoreEmployee().getLoginName();
		String mobile = store.getStoreEmployee().getMobile();
		MockHttpSession session = signIn(login, "pw1");
		// A wrong old password returns the change page even with a valid SMS code.
		mvc.perform(post("/storeback/storecomplex/updatePassword").session(session).param("selectType", "0").param("oldPassword", "bad").param("password", "pw2")
				.param("shortcode", smsCode(session, mobile))).andExpect(view().name("store/storeback/storeaccount/StoreUpdatePassword"));
		changePassword(session, mobile, "pw1", "pw2");
		// a second change checks the new password
		changePassword(session, mobile, "pw2", "pw3");
		// The stored value is the MD5 of "pw3", the same hash MD5Util gives.
		assertEquals(MD5Util.md5("pw3"), jdbc.queryForObject("select loginPasswd from store_employee where loginName=?", String.class, login));
		// signIn asserts the redirect to the store index, so it fails unless "pw3" is accepted.
		signIn(login, "pw3");
	}

	@Test
	public void emailIsBoundWithTheCodeSentToIt() throws Exception {
		StoreComplexModel store = store("pw1");
		MockHttpSession session = signIn(store.getStoreEmployee().getLoginName(), "pw1");
		String email = "new" + unique() + "@example.com";
		// The first binding step checks the SMS code sent to the current mobile and answers with
		// the second-step page.
		mvc.perform(post("/storeback/storecomplex/checkValidateCode").session(session).param("type", "1").param("checkType", "1")
				.param("mobile", store.getStoreEmployee().getMobile()).param("shortcode", smsCode(session, store.getStoreEmployee().getMobile()))
				.param("email", "").param("password", "").param("validateCode", "")).andExpect(view().name("store/storeback/storeaccount/StoreUpdateEmailStepTwo"));
		// Type "1" sends the code by e-mail to the new address. lastMail is {from, to, subject,
		// text}, so index 1 is the recipient and index 3 is the text holding the code.
		mvc.perform(get("/storeback/storecomplex/getCode").session(session).param("type", "1").param("mobile", "").param("email", email));
		assertEquals(email, lastMail()[1]);
		// A wrong bondCode keeps the second-step page and binds nothing.
		mvc.perform(post("/storeback/storecomplex/updateBondEmail").session(session).param("email", email).param("bondCode", "x"))
				.andExpect(view().name("store/storeback/storeaccount/StoreUpdateEmailStepTwo"));
		mvc.perform(post("/storeback/storecomplex/updateBondEmail").session(session).param("email", email).param("bondCode", code(lastMail()[3])))
				.andExpect(view().name("store/storeback/storeaccount/StoreSettingSuccess"));
		assertEquals(email, jdbc.queryForObject("select email from store_employee where uuid=?", String.class, store.getStoreEmployee().getUuid()));
	}

	@Test
	public void shopBasicParametersAreSavedForTheSignedInStore() throws Exception {
		StoreComplexModel store = store("pw1");
		MockHttpSession session = signIn(store.getStoreEmployee().getLoginName(), "pw1");
		mvc.perform(get("/storeback/storecomplex/toSettingStore").session(session)).andExpect(view().name("store/storeback/storeaccount/StoreSetting"));
		// The nested parameter names bind into the model's basicParamSet. The row is then found
		// under the signed-in store's account uuid.
		mvc.perform(multipart("/storeback/storecomplex/updateBasicParam").session(session).param("basicParamSet.useCod", "0").param("basicParamSet.qq", "10001"))
				.andExpect(view().name("store/storeback/storeaccount/StoreSettingInfoSuccess"));
		assertEquals("0", jdbc.queryForObject("select useCod from store_basic_param_set where accountUuid=?", String.class, store.getStoreAccount().getUuid()));
	}
}
