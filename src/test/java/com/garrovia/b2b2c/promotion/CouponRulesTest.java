/*
 * First calls customerDownLoadCoupon directly on a type with 3 coupons to issue and a limit of 2
 * per customer, and reads its answer codes. Then creates a type through the store back office and
 * makes its coupons with createCoupon, while a local socket server registered as the "SysUser"
 * module relays that module's calls to /couponDetailsInteractive. It checks each made coupon's
 * Quartz trigger, then sends the cancel operation for each coupon and waits for the unused one to
 * reach state "3". The module registration and the server must be in place before createCoupon,
 * and the server is closed right after it.
 */
package com.garrovia.b2b2c.promotion;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;
import org.quartz.Scheduler;
import org.quartz.TriggerKey;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The limits of a coupon type (per customer, issued stock) and the expiry of made coupons, which the module
 * registered as "SysUser" schedules and carries out.
 */
public class CouponRulesTest extends PromotionTestSupport {

	@Autowired
	private PromotionWebInteractive api;
	@Autowired
	private CouponTypeService types;
	@Autowired
	private CouponDetailsService coupons;
	/**
	 * Quartz scheduler read to find each coupon's trigger, keyed by the coupon uuid in the
	 * "coupondetail_overdue_cancel" group.
	 */
	@Autowired
	private Scheduler scheduler;
	@Autowired
	private ModulesService modules;

	@Test
	public void perCustomerLimitAndIssuedStock() {
		CouponTypeModel t = couponType(store(), 3, 2, 0);
		String c = key("C");
		// Codes traced: c gets "1" twice and "3" on the third try at the limit of 2; a second
		// customer gets "1" for the last coupon; a third gets "2" as none are left, and
		// canIssuedNum is 0.
		assertEquals("1", api.customerDownLoadCoupon(c, t.getUuid()));
		assertEquals("1", api.customerDownLoadCoupon(c, t.getUuid()));
		assertEquals("3", api.customerDownLoadCoupon(c, t.getUuid()));
		assertEquals("1", api.customerDownLoadCoupon(key("C"), t.getUuid()));
		assertEquals("2", api.customerDownLoadCoupon(key("C"), t.getUuid()));
		assertEquals(0, types.getByUuid(t.getUuid()).getCanIssuedNum());
	}

	/**
	 * SysUser registered on this machine: a small HTTP server that hands each call on to the program (a raw socket,
	 * as the caller puts the JSON into the query string unencoded)
	 */
	private ServerSocket sysUserModule() throws Exception {
		// Port 0 lets the system choose a free port, read back with getLocalPort below; the socket
		// listens on the loopback address only.
		ServerSocket server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread t = new Thread(() -> {
			// Connections are handled one at a time; after close, accept throws, the catch
			// swallows it, and the loop ends on isClosed.
			while (!server.isClosed()) {
				try (Socket c = server.accept()) {
					String line = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).readLine();
					// Only the request line is read; for "GET /x?jsonParam={...} HTTP/1.1" the
					// query is the text between "jsonParam=" and the last " HTTP/".
					String query = line.substring(line.indexOf("jsonParam=") + "jsonParam=".length(), line.lastIndexOf(" HTTP/"));
					// Only "%20" is turned back into spaces; the rest of the query goes on as
					// received.
					String body = mvc.perform(get("/couponDetailsInteractive").param("jsonParam", query.replace("%20", " ")))
							.andReturn().getResponse().getContentAsString();
					// A minimal HTTP/1.0 reply with the forwarded body; try-with-resources closes
					// the connection after it.
					c.getOutputStream().write(("HTTP/1.0 200 OK\r\nContent-Type: text/plain\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
				} catch (Exception e) {
					// closed
				}
			}
		});
		// A daemon thread cannot keep the JVM alive if the server is left open.
		t.setDaemon(true);
		t.start();
		// A missing registration is detected by a null uuid and created; an existing one is
		// updated to point at this server.
		ModulesModel m = modules.getModelById("SysUser");
		m.setModuleId("SysUser");
		m.setDeployIp("127.0.0.1");
		m.setDeployPort("" + server.getLocalPort());
		m.setInteractiveUrl("/couponDetailsInteractive");
		if (m.getUuid() == null) {
			modules.create(m);
		} else {
			modules.update(m);
		}
		return server;
	}

	@Test
	public void madeCouponsAreCancelledWhenTheyExpire() throws Exception {
		String store = store();
		MockHttpSession s = signedIn(LoginUserHelper.LOGIN_STORE, store);
		// Start and end are both today, so the made coupons expire today.
		String today = DateFormatHelper.getNowTimeStr("yyyy-MM-dd");
		// issuedNum 2 makes createCoupon produce two coupons.
		mvc.perform(post("/storeback/coupontype/add").session(s).param("couponTypeName", "made " + store).param("denomination", "5")
				.param("startTime", today).param("endTime", today).param("scope", "1").param("issuedNum", "2").param("limitNumType", "1")
				.param("couConditionType", "1").param("collectType", "2").param("cansend", "0"));
		// The store is new, so its only type is the one just added.
		CouponTypeModel t = types.searchCoupons(typeOf(store), 0, 10).get(0);
		ServerSocket module = sysUserModule();
		// finally closes the server even when createCoupon fails, ending the relay thread.
		try {
			mvc.perform(get("/storeback/coupontype/createCoupon").session(s).param("selectOne", t.getUuid())).andExpect(content().string("\"success\""));
		} finally {
			module.close();
		}
		CouponDetailsQueryModel qm = new CouponDetailsQueryModel();
		qm.setCouponTypeUuid(t.getUuid());
		qm.getMapCondition().put("couponTypeUuid", ConditionOpTypeEnum.EQ.getCode());
		List<CouponDetailsModel> made = coupons.getByCondition(qm);
		assertEquals(2, made.size());
		for (CouponDetailsModel m : made) {
			// Each coupon's cancel trigger fires at 23:59:59 of its end day.
			assertEquals(DateFormatHelper.toDate(today + " 23:59:59"),
					scheduler.getTrigger(TriggerKey.triggerKey(m.getUuid(), "coupondetail_overdue_cancel")).getNextFireTime());
		}

		// expiry reached: the unused coupon is cancelled, the used one stays used
		CouponDetailsModel used = made.get(1);
		// Marking the second coupon used before the cancel calls shows that a used coupon keeps
		// its state.
		used.setState("2");
		coupons.update(used);
		for (CouponDetailsModel m : made) {
			// The cancel operation is sent directly for each coupon, with the current milliseconds
			// as "seconds", and must answer "success".
			mvc.perform(get("/couponDetailsInteractive").param("jsonParam", "{\"opeType\":\"coupondetail_overdue_cancel\",\"map\":{\"couponDetailUuid\":\""
					+ m.getUuid() + "\",\"seconds\":\"" + System.currentTimeMillis() + "\"}}")).andExpect(content().string("success"));
		}
		// The state change is checked after the call returns, so this polls up to 50 × 100 ms = 5
		// s for state "3".
		for (int i = 0; i < 50 && !"3".equals(coupons.getByUuid(made.get(0).getUuid()).getState()); i++) {
			Thread.sleep(100);
		}
		assertEquals("3", coupons.getByUuid(made.get(0).getUuid()).getState());
		assertEquals("2", coupons.getByUuid(used.getUuid()).getState());
	}

	/**
	 * Filters by store only; the caller takes the first type of a fresh store.
	 */
	private static CouponTypeQueryModel typeOf(String store) {
		CouponTypeQueryModel q = new CouponTypeQueryModel();
		q.setStoreUuid(store);
		return q;
	}
}
