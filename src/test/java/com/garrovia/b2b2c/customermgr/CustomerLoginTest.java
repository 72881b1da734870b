/*
 * Exercises customer sign-in through MockMvc and the CustomerInteractive look-ups, on customers
 * that customer() creates with every field derived from one name. The sign-in test keeps one
 * MockHttpSession across its requests, so the page asked for before sign-in, the signed-in
 * customer and the sign-out all show up in that session.
 */
package com.garrovia.b2b2c.customermgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.request;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;
import org.springframework.util.DigestUtils;

/**
 * The member sign-in that the member and service-staff centres rest on, and the customer look-ups the parts call.
 */
public class CustomerLoginTest extends WebTestBase {

	@Autowired
	private CustomerService customerService;

	@Autowired
	private CustomerInteractive customerInteractive;

	@Autowired
	private PlatformTransactionManager tm;

	/**
	 * Uuid, mobile and email all derive from the name, so the look-up test can search by each. The
	 * password is stored as the MD5 hex digest of secret, and signing in with the plain secret
	 * succeeds.
	 */
	private CustomerModel customer(String name) {
		CustomerModel m = new CustomerModel();
		m.setUuid("C" + name);
		m.setDelFlag("1");
		m.setCustomerName(name);
		m.setMobile("m" + name);
		m.setEmail(name + "@example.com");
		m.setPassword(DigestUtils.md5DigestAsHex("secret".getBytes(StandardCharsets.UTF_8)));
		// Committed in its own transaction before the requests and look-ups run.
		new TransactionTemplate(tm).execute(s -> customerService.create(m));
		return m;
	}

	@Test
	public void signInRefusesWrongPasswordReturnsToThePageAskedForAndSignsOut() throws Exception {
		CustomerModel c = customer("n" + System.nanoTime());
		MockHttpSession session = new MockHttpSession();
		// A request to a member page without sign-in redirects to the login page; the same session
		// is reused so the later sign-in sends the customer back to this page.
		mvc.perform(get("/usercenter/coupondetails/canGetCoupon").session(session)).andExpect(redirectedUrl("/customer/toLogin"));

		// A wrong password renders the login view again with an error message attribute and leaves
		// the session without a customer.
		mvc.perform(post("/customer/login").session(session).param("loginName", c.getCustomerName()).param("pwd", "wrong"))
				.andExpect(view().name("customermgr/login"))
				.andExpect(request().attribute("Error_Msg", "\u4f1a\u5458\u540d\u6216\u5bc6\u7801\u9519\u8bef"));
		assertNull(session.getAttribute(LoginUserHelper.LOGIN_CUSTOMER));

		mvc.perform(post("/customer/login").session(session).param("loginName", c.getCustomerName()).param("pwd", "secret"))
				.andExpect(redirectedUrl("/usercenter/coupondetails/canGetCoupon"));
		// After sign-in the session holds the customer model under LOGIN_CUSTOMER.
		assertEquals(c.getUuid(), ((CustomerModel) session.getAttribute(LoginUserHelper.LOGIN_CUSTOMER)).getUuid());

		// Sign-out redirects to the login page and removes the customer, after which the
		// service-staff pages redirect too.
		mvc.perform(get("/customer/logout").session(session)).andExpect(redirectedUrl("/customer/toLogin"));
		assertNull(session.getAttribute(LoginUserHelper.LOGIN_CUSTOMER));
		mvc.perform(get("/servicestaffcenter/trainplan/toTrainPlanRecordList").session(session)).andExpect(redirectedUrl("/customer/toLogin"));
	}

	@Test
	public void lookUpByUuidOrNameAndByNameMobileOrEmail() {
		CustomerModel c = customer("n" + System.nanoTime());
		// The condition look-up matches uuid or name but, per the null check below, not mobile;
		// the login look-up matches mobile or email and answers null for an unknown name.
		assertEquals(c.getUuid(), customerInteractive.getCustomerModelByCondition(c.getUuid()).getUuid());
		assertEquals(c.getUuid(), customerInteractive.getCustomerModelByCondition(c.getCustomerName()).getUuid());
		assertEquals(c.getUuid(), customerInteractive.getCustomerModelByLoginNameOrMobileOrEmail(c.getMobile()).getUuid());
		assertEquals(c.getUuid(), customerInteractive.getCustomerModelByLoginNameOrMobileOrEmail(c.getEmail()).getUuid());
		assertNull(customerInteractive.getCustomerModelByCondition(c.getMobile()));
		assertNull(customerInteractive.getCustomerModelByLoginNameOrMobileOrEmail("none" + c.getCustomerName()));
	}
}
