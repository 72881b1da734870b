/*
 * Drives the platform back office through MockMvc with an admin session. Rows that a flow needs
 * but that have no form here, such as privileges, parameters and enrolments, are saved directly.
 * Each flow checks that an invalid or incomplete form returns its input view, that a valid one
 * returns the success view, and then what the list, detail or service shows. Names are made unique
 * with key(), and searches filter by them with EQ. This matters because the platform lists also
 * hold rows from other tests and earlier runs.
 */
package com.garrovia.b2b2c.promotion;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.service.PromotionPrivilegePriceService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.service.PromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.redpackettype.service.RedPacketTypeService;
import com.garrovia.b2b2c.promotion.redpackettype.vo.RedPacketTypeQueryModel;

import java.util.List;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The platform back office: promotion definitions and their use definitions with parameters, privilege prices
 * and orders, the review of store enrolments, platform coupon types, issued coupons and red packets.
 */
public class SysbackPromotionTest extends PromotionTestSupport {

	@Autowired
	private PromotionPrivilegePriceService prices;
	@Autowired
	private PromotionPrivilegeDefineService privileges;
	@Autowired
	private PromotionStoreAttendService attends;
	@Autowired
	private RedPacketTypeService packetTypes;

	/**
	 * Built once for each test instance and stored under the admin sign-in key with the uuid "A1".
	 */
	private final MockHttpSession admin = signedIn(LoginUserHelper.LOGIN_USER, "A1");

	/**
	 * Keeps only the date part for form fields that take a date without a time.
	 */
	private static String day(int days) {
		return daysFromNow(days).substring(0, 10);
	}

	/**
	 * Registers one parameter of the privilege, mapping a stored field name (p2, p3) to its
	 * display label.
	 */
	private void param(String privilegeUuid, String trueName, String showName) {
		PromotionDefineParamModel p = new PromotionDefineParamModel();
		p.setPrivilegeDefineUuid(privilegeUuid);
		p.setTrueName(trueName);
		p.setShowName(showName);
		p.setInputType("1");
		save(p);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void promotionDefinitionsOnUseDefinitionsWithParameters() throws Exception {
		String privilege = privilege("1", "2");
		// The labels carry their own spaces, so the description joins them into "over 100 off 20".
		param(privilege, "p2", "over ");
		param(privilege, "p3", " off ");
		String name = key("use");
		mvc.perform(post("/sysback/promotionusedefine/add").session(admin).param("privilegeDefineUuid", privilege).param("privilegeName", name)
				.param("state", "1").param("pudpModel.p2", "100").param("pudpModel.p3", "20"))
				.andExpect(view().name("promotion/sysback/promotionusedefine/PromotionUseDefineSuccess"));
		// The parameter endpoint returns the privilege's parameters as JSON, including p3.
		mvc.perform(get("/sysback/promotionusedefine/promotiondefineparamadd").session(admin).param("id", privilege))
				.andExpect(content().string(containsString("\"trueName\":\"p3\"")));
		List<PromotionUseDefineModel> uses = (List<PromotionUseDefineModel>) mvc.perform(get("/sysback/promotiondefine/toAdd/2").session(admin))
				.andExpect(view().name("promotion/sysback/promotiondefine/PromotionDefineAdd")).andReturn().getModelAndView().getModel().get("list");
		// The platform list holds use definitions from other runs, so the one with this run's
		// unique name is picked.
		String use = uses.stream().filter(u -> name.equals(u.getPrivilegeName())).findFirst().get().getUuid();
		// promotionDesc is built from each parameter's label followed by its value.
		mvc.perform(get("/sysback/promotionusedefine/toInfoModel/" + use).session(admin))
				.andExpect(model().attribute("m", Matchers.hasProperty("promotionDesc", Matchers.equalTo("over 100 off 20"))));
		// Changing p3 to 30 rebuilds the description as "over 100 off 30".
		mvc.perform(post("/sysback/promotionusedefine/update").session(admin).param("uuid", use).param("privilegeDefineUuid", privilege)
				.param("privilegeName", name).param("state", "1").param("pudpModel.p2", "100").param("pudpModel.p3", "30"))
				.andExpect(view().name("promotion/sysback/promotionusedefine/PromotionUseDefineSuccess"));
		mvc.perform(get("/sysback/promotionusedefine/toInfoModel/" + use).session(admin))
				.andExpect(model().attribute("m", Matchers.hasProperty("promotionDesc", Matchers.equalTo("over 100 off 30"))));

		String promotion = key("platform");
		// The only difference from the next post is beginTime. Day 1, the same day the enrolment
		// window ends, is refused and returns the form with the name kept; day 2 is accepted.
		mvc.perform(post("/sysback/promotiondefine/add").session(admin).param("promotionName", promotion).param("type", "2").param("state", "1")
				.param("beginTime", day(1)).param("endTime", day(5)).param("attendBeginTime", day(0)).param("attendEndTime", day(1))
				.param("privilegeUseDefineUuid", use).param(use + "_main", "1").param(use + "_next", "0"))
				.andExpect(view().name("promotion/sysback/promotiondefine/PromotionDefineAdd"))
				.andExpect(model().attribute("m", Matchers.hasProperty("promotionName", Matchers.equalTo(promotion))));
		mvc.perform(post("/sysback/promotiondefine/add").session(admin).param("promotionName", promotion).param("type", "2").param("state", "1")
				.param("beginTime", day(2)).param("endTime", day(5)).param("attendBeginTime", day(0)).param("attendEndTime", day(1))
				.param("privilegeUseDefineUuid", use).param(use + "_main", "1").param(use + "_next", "0"))
				.andExpect(view().name("promotion/sysback/promotiondefine/PromotionDefineSuccess"));
		// The promotion made by the platform is listed with type "1", and its end date is stored
		// with 23:59:59 appended.
		mvc.perform(get("/sysback/promotiondefine/queryList").session(admin).param("searchParam",
				"[{\"name\":\"promotionName\",\"value\":\"" + promotion + "\"},{\"name\":\"promotionName_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"promotionType\":\"1\"")))
				.andExpect(content().string(containsString("\"endTime\":\"" + day(5) + " 23:59:59\"")));
	}

	@Test
	public void privilegePricesAndOrders() throws Exception {
		String privilege = privilege("2", "2");
		// Price for a privilege of type "2" at 12.5.
		mvc.perform(post("/sysback/promotionprivilegeprice/add").session(admin).param("privilegeUuid", privilege).param("unitPrice", "12.5")
				.param("buyMonth", "3").param("promotionMonth", "1").param("state", "true").param("needBuy", "true"))
				.andExpect(view().name("promotion/sysback/promotionprivilegeprice/PromotionPrivilegePriceSuccess"));
		PromotionPrivilegePriceQueryModel qm = new PromotionPrivilegePriceQueryModel();
		qm.setPrivilegeUuid(privilege);
		qm.getMapCondition().put("privilegeUuid", ConditionOpTypeEnum.EQ.getCode());
		// Takes the single price row of this privilege through an EQ condition on its uuid.
		String price = prices.getByCondition(qm, 0, 1).get(0).getUuid();
		// The update form shows the privilege's name as set by the support class.
		mvc.perform(get("/sysback/promotionprivilegeprice/toUpdate/" + price).session(admin))
				.andExpect(model().attribute("m", Matchers.hasProperty("privilegeName", Matchers.equalTo("privilege 2"))));
		// An empty name and no state send the form back.
		mvc.perform(post("/sysback/promotionprivilegeprice/update").session(admin).param("uuid", price).param("privilegeUuid", privilege)
				.param("privilegeName", "").param("unitPrice", "15").param("buyMonth", "3"))
				.andExpect(view().name("promotion/sysback/promotionprivilegeprice/PromotionPrivilegePriceUpdate"));
		mvc.perform(post("/sysback/promotionprivilegeprice/update").session(admin).param("uuid", price).param("privilegeUuid", privilege)
				.param("privilegeName", "free freight").param("unitPrice", "15").param("buyMonth", "3").param("state", "true"))
				.andExpect(view().name("promotion/sysback/promotionprivilegeprice/PromotionPrivilegePriceSuccess"));
		// Renaming through the price form also renames the privilege itself, while its type stays
		// "2".
		assertEquals("free freight", privileges.getByUuid(privilege).getPrivilegeName());
		assertEquals("2", privileges.getByUuid(privilege).getPrivilegeType());
		assertEquals(15.0, prices.getByUuid(price).getUnitPrice(), 0);

		String store = store();
		// A store buys 2 months. The answer is not checked; only the order list below is.
		mvc.perform(post("/storeback/promotionprivilege/buy").session(signedIn(LoginUserHelper.LOGIN_STORE, store)).param("privilegeUuid", privilege)
				.param("unitPrice", "15").param("buyMonth", "3").param("promotionMonth", "1").param("openingTimeMonth", "2"));
		// The platform order list shows the store's order under the privilege's new name.
		mvc.perform(get("/sysback/promotionprivilegeorder/queryList").session(admin).param("iDisplayLength", "1000"))
				.andExpect(content().string(containsString("\"storeUuid\":\"" + store + "\""))).andExpect(content().string(containsString("free freight")));
	}

	@Test
	public void reviewOfStoreEnrolments() throws Exception {
		PromotionDefineModel d = new PromotionDefineModel();
		d.setPromotionName(key("platform"));
		d.setPromotionType("1");
		save(d);
		PromotionStoreAttendModel a = new PromotionStoreAttendModel();
		a.setPromotionDefineUuid(d.getUuid());
		a.setStoreUuid(store());
		// Audit result "1" is a pending enrolment, the kind the review list with path value 1
		// shows.
		a.setAuditResult("1");
		save(a);
		mvc.perform(get("/sysback/promotionstoreattend/toList/1").session(admin))
				.andExpect(view().name("promotion/sysback/promotionstoreattend/PromotionStoreAttendWeiReviewList"));
		mvc.perform(get("/sysback/promotionstoreattend/queryList").session(admin).param("iDisplayLength", "1000")
				.param("searchParam", "[{\"name\":\"auditResult\",\"value\":\"1\"},{\"name\":\"auditResult_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString(d.getPromotionName())));
		mvc.perform(get("/sysback/promotionstoreattend/toReview/" + a.getUuid() + "/3").session(admin))
				.andExpect(view().name("promotion/sysback/promotionstoreattend/PromotionStoreAttendAudit"));
		// Rejecting ("3") with an empty reason returns the message the page shows when a rejection
		// has no reason, and the enrolment stays pending.
		mvc.perform(get("/sysback/promotionstoreattend/reviews").session(admin).param("selectOne", a.getUuid()).param("reviewType", "3").param("auditDesc", ""))
				.andExpect(content().string(containsString("\u62d2\u7edd\u65f6\u8bf7\u586b\u5199\u5ba1\u6838\u610f\u89c1")));
		assertEquals("1", attends.getByUuid(a.getUuid()).getAuditResult());
		// With a reason, the rejection succeeds and stores both the reason and result "3".
		mvc.perform(get("/sysback/promotionstoreattend/reviews").session(admin).param("selectOne", a.getUuid()).param("reviewType", "3").param("auditDesc", "too late"))
				.andExpect(content().string(containsString("success")));
		assertEquals("too late", attends.getByUuid(a.getUuid()).getAuditDesc());
		assertEquals("3", attends.getByUuid(a.getUuid()).getAuditResult());
	}

	@Test
	public void platformCouponTypesIssuedCouponsAndRedPackets() throws Exception {
		String name = key("platform coupon");
		// This post differs from the next one in its start date and in lacking limitNumType and
		// couConditionType. It is sent back to the add view.
		mvc.perform(post("/sysback/coupontype/add").session(admin).param("couponTypeName", name).param("denomination", "5").param("startTime", day(-1))
				.param("endTime", day(3)).param("scope", "1").param("issuedNum", "10").param("collectType", "1").param("cansend", "1"))
				.andExpect(view().name("promotion/sysback/coupontype/CouponTypeAdd"));
		mvc.perform(post("/sysback/coupontype/add").session(admin).param("couponTypeName", name).param("denomination", "5").param("startTime", day(0))
				.param("endTime", day(3)).param("scope", "1").param("issuedNum", "10").param("limitNumType", "1").param("couConditionType", "1")
				.param("collectType", "1").param("cansend", "1"))
				.andExpect(view().name("promotion/sysback/coupontype/CouponTypeSuccess"));
		// A coupon type made by the platform has an empty store uuid.
		mvc.perform(get("/sysback/coupontype/queryList").session(admin).param("searchParam", "[{\"name\":\"couponTypeName\",\"value\":\"" + name + "\"},{\"name\":\"couponTypeName_q\",\"value\":\"EQ\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"storeUuid\":\"\"")));
		// Checks only that the issued-coupon list answers with a total.
		mvc.perform(get("/sysback/coupondetails/queryList").session(admin)).andExpect(content().string(containsString("iTotalRecords")));

		String type = key("packet");
		mvc.perform(post("/sysback/redpackettype/add").session(admin).param("typeName", type).param("money", "8").param("state", "1"))
				.andExpect(view().name("promotion/sysback/redpackettype/RedPacketTypeSuccess"));
		RedPacketTypeQueryModel qm = new RedPacketTypeQueryModel();
		qm.setTypeName(type);
		qm.getMapCondition().put("typeName", ConditionOpTypeEnum.EQ.getCode());
		// The new type's uuid is needed to issue a red packet of it.
		String typeUuid = packetTypes.getByCondition(qm).get(0).getUuid();
		mvc.perform(post("/sysback/redpacket/add").session(admin).param("redPacketTypeUuid", typeUuid).param("customerUuid", "C1").param("customerName", "c1")
				.param("canUseMoney", "8").param("state", "1").param("startTime", DateFormatHelper.getNowTimeStr()).param("endTime", daysFromNow(30)))
				.andExpect(view().name("promotion/sysback/redpacket/RedPacketSuccess"));
		// Red packets are searched by their type's name, and the one issued shows that name.
		mvc.perform(get("/sysback/redpacket/queryList").session(admin).param("searchParam", "[{\"name\":\"redPacketTypeName\",\"value\":\"" + type + "\"}]"))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString("\"typeName\":\"" + type + "\"")));
	}
}
