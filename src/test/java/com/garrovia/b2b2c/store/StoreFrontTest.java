/*
 * Walks two front-office flows over MockMvc without a signed-in store: a resident application
 * guarded by an SMS code, and the four-step forgotten-password flow. SMS codes come from the last
 * message through lastSms, whose first element is the recipient and second the text. The captcha
 * value is read from the session that the image request filled. The password test also shows that
 * step three saves only after the mobile code was confirmed in the same session, and that the old
 * password keeps working until then.
 */
package com.garrovia.b2b2c.store;

import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.store.frontshow.web.storefindpwd.StoreFindPwdController;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;

import javax.servlet.http.Cookie;

import org.junit.Test;
import org.springframework.mock.web.MockHttpSession;

/**
 * The front pages of a store to be: the resident apply with the SMS code, and the forgotten password.
 */
public class StoreFrontTest extends StoreTestBase {

	@Test
	public void residentApplyNeedsTheSmsCode() throws Exception {
		String n = unique();
		MockHttpSession session = new MockHttpSession();
		mvc.perform(get("/frontshow/storecomplex/getCode").session(session).param("mobile", "1" + n));
		String code = code(lastSms()[1]);
		// A wrong code x returns the apply form; the code from the SMS then lets the same
		// application through.
		mvc.perform(post("/frontshow/storeresidentapply/saveApply").session(session).param("companyName", "apply" + n).param("mobile", "1" + n).param("validateCode", "x"))
				.andExpect(view().name("store/frontshow/storeresidentapply/StoreResidentApply"));
		mvc.perform(post("/frontshow/storeresidentapply/saveApply").session(session).param("companyName", "apply" + n).param("mobile", "1" + n).param("validateCode", code))
				.andExpect(view().name("store/frontshow/storeresidentapply/StoreResidentApplySuccess"));
		// A new application is saved with state 0.
		assertEquals("0", jdbc.queryForObject("select state from store_resident_apply where companyName=?", String.class, "apply" + n));
	}

	@Test
	public void forgottenPasswordIsSetAfterTheSmsCode() throws Exception {
		StoreComplexModel store = store("old123");
		String login = store.getStoreEmployee().getLoginName();
		String account = store.getStoreAccount().getUuid();
		// checkAccountName answers the string true or false, depending on whether the login
		// exists.
		mvc.perform(get("/storefindpwd/checkAccountName").param("accountName", "none" + login)).andExpect(content().string("false"));
		mvc.perform(get("/storefindpwd/checkAccountName").param("accountName", login)).andExpect(content().string("true"));
		// the captcha is checked against the code the image put in the session, not against a cookie the client sends
		MockHttpSession captcha = new MockHttpSession();
		mvc.perform(get("/storefindpwd/checkVerificationCode").session(captcha).cookie(new Cookie(StoreFindPwdController.STOEFINDPWDCODEKEY, "abcd")).param("verificationCode", "abcd"))
				.andExpect(content().string("false"));
		// The image request stores its code in the session under the given key, and the next check
		// reads it back from there.
		mvc.perform(get("/store/validateCode").session(captcha).param("key", StoreFindPwdController.STOEFINDPWDCODEKEY));
		mvc.perform(get("/storefindpwd/checkVerificationCode").session(captcha).param("verificationCode", (String) captcha.getAttribute(StoreFindPwdController.STOEFINDPWDCODEKEY)))
				.andExpect(content().string("true"));
		// Step one with a known login moves to step two, with the employee as model m.
		mvc.perform(post("/storefindpwd/doStep1").param("accountName", login)).andExpect(view().name("store/frontshow/storefindpwd/StoreFindPwd2"))
				.andExpect(model().attribute("m", hasProperty("uuid", is(store.getStoreEmployee().getUuid()))));

		// With an empty email, the code goes by SMS to the employee's mobile.
		mvc.perform(get("/storefindpwd/getMobileCode").param("accountUuid", account).param("mobile", store.getStoreEmployee().getMobile()).param("email", ""))
				.andExpect(content().string("success"));
		assertEquals(store.getStoreEmployee().getMobile(), lastSms()[0]);
		String code = code(lastSms()[1]);
		MockHttpSession session = new MockHttpSession();
		// A code with x in front is rejected.
		mvc.perform(get("/storefindpwd/checkMobileCode").session(session).param("accountUuid", account).param("code", "x" + code)).andExpect(content().string("false"));
		// With no passed code check in this session, step three falls back to step one.
		mvc.perform(post("/storefindpwd/doStep3").session(session).param("uuid", store.getStoreEmployee().getUuid()).param("newpwd", "new456"))
				.andExpect(view().name("store/frontshow/storefindpwd/StoreFindPwd1"));
		mvc.perform(get("/storefindpwd/checkMobileCode").session(session).param("accountUuid", account).param("code", code)).andExpect(content().string("true"));

		// Before step three saves, the old password still signs in.
		signIn(login, "old123");
		// The same session now holds a confirmed code, so step three saves and shows step four.
		mvc.perform(post("/storefindpwd/doStep3").session(session).param("uuid", store.getStoreEmployee().getUuid()).param("newpwd", "new456"))
				.andExpect(view().name("store/frontshow/storefindpwd/StoreFindPwd4"));
		signIn(login, "new456");
	}
}
