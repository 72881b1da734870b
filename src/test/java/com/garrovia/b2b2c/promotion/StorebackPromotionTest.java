/*
 * Drives the store back office through MockMvc with a session signed in as a new store. It covers
 * enrolment in a platform promotion, the store's own use definition and promotion, and coupon
 * types with their issued coupons. The promotion is then priced for an order through the promotion
 * API. Each flow first posts an invalid form and expects the add view back, then posts a valid one
 * and expects the success view. List endpoints return JSON that is checked by substring.
 */
package com.garrovia.b2b2c.promotion;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;

import java.util.List;

import org.hamcrest.Matchers;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;

/**
 * The store back office: enrolling in a platform promotion, the store's own use definitions and promotions
 * (then priced for an order), its coupon types and issued coupons; invalid forms go back with the checks' messages.
 */
public class StorebackPromotionTest extends PromotionTestSupport {

	@Autowired
	private StorePromotionStoreAttendService attends;
	@Autowired
	private PromotionWebInteractive api;

	/**
	 * Date only, in the form the promotion and coupon forms take for their begin and end fields.
	 */
	private static final String TODAY = DateFormatHelper.getNowTimeStr("yyyy-MM-dd");

	@Test
	public void enrolInAPlatformPromotion() throws Exception {
		String store = store();
		MockHttpSession s = signedIn(LoginUserHelper.LOGIN_STORE, store);
		PromotionDefineModel d = new PromotionDefineModel();
		d.setPromotionName("platform " + store);
		// A platform promotion (type "1") whose enrolment window runs from yesterday to tomorrow,
		// so it is open to enrolment now.
		d.setState("1");
		d.setType("2");
		d.setPromotionType("1");
		d.setAttendBeginTime(daysFromNow(-1));
		d.setAttendEndTime(daysFromNow(1));
		save(d);
		audience(d.getUuid(), "", true);
		String open = "/storeback/promotiondefine/queryList";
		// The large page length keeps the promotion on the first page of the open list, whatever
		// other rows exist.
		mvc.perform(get(open).session(s).param("iDisplayLength", "1000")).andExpect(content().string(containsString(d.getUuid())));
		mvc.perform(get("/storeback/promotionstoreattend/toAttend/" + d.getUuid()).session(s))
				.andExpect(view().name("promotion/storeback/promotionstoreattend/PromotionStoreAttend"))
				.andExpect(model().attribute("m", Matchers.hasProperty("promotionName", Matchers.equalTo(d.getPromotionName()))));
		// Enrols the store; the success view is expected.
		mvc.perform(get("/storeback/promotionstoreattend/saveattend/" + d.getUuid() + "/0/1").session(s))
				.andExpect(view().name("promotion/storeback/promotionstoreattend/PromotionStoreAttendSuccess"));
		// no review asked for by the site: approved at once
		assertEquals("2", attends.getPromoStoreAttendByPromoDefineUuid(d.getUuid(), store).getAuditResult());
		// Once the store has enrolled, the promotion no longer appears among those open to it.
		mvc.perform(get(open).session(s).param("iDisplayLength", "1000")).andExpect(content().string(not(containsString(d.getUuid()))));
		mvc.perform(get("/storeback/promotionstoreattend/queryList").session(s))
				.andExpect(content().string(containsString("\"iTotalRecords\":1"))).andExpect(content().string(containsString(d.getPromotionName())));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void ownUseDefinitionAndPromotionPricedForAnOrder() throws Exception {
		String store = store();
		MockHttpSession s = signedIn(LoginUserHelper.LOGIN_STORE, store);
		String moneyOff = privilege("1", "2");
		// p3 of 120 exceeds p2 of 100, so the form comes back to the add view. The size check
		// below shows nothing was saved.
		mvc.perform(post("/storeback/promotionusedefine/add").session(s).param("privilegeDefineUuid", moneyOff).param("privilegeName", "100 off 20")
				.param("state", "1").param("pudpModel.p2", "100").param("pudpModel.p3", "120"))
				.andExpect(view().name("promotion/storeback/promotionusedefine/PromotionUseDefineAdd"));
		mvc.perform(post("/storeback/promotionusedefine/add").session(s).param("privilegeDefineUuid", moneyOff).param("privilegeName", "100 off 20")
				.param("state", "1").param("pudpModel.p2", "100").param("pudpModel.p3", "20"))
				.andExpect(view().name("promotion/storeback/promotionusedefine/PromotionUseDefineSuccess"));
		// The add form for cart promotions (kind 2) lists the store's use definitions; only the
		// valid one exists.
		List<PromotionUseDefineModel> uses = (List<PromotionUseDefineModel>) mvc.perform(get("/storeback/promotiondefine/toAdd/2").session(s))
				.andExpect(view().name("promotion/storeback/promotiondefine/PromotionDefineAdd")).andReturn().getModelAndView().getModel().get("list");
		assertEquals(1, uses.size());
		String use = uses.get(0).getUuid();

		// An empty promotion name sends the form back.
		mvc.perform(post("/storeback/promotiondefine/addStorePromotion").session(s).param("promotionName", "").param("beginTime", TODAY)
				.param("endTime", TODAY).param("type", "2").param("privilegeUseDefineUuid", use).param(use + "_main", "1").param(use + "_next", "")
				.param("allState", "1"))
				.andExpect(view().name("promotion/storeback/promotiondefine/PromotionDefineAdd"));
		// The main step for the use definition comes from the parameter named after its uuid plus
		// "_main"; "_next" is left empty.
		mvc.perform(post("/storeback/promotiondefine/addStorePromotion").session(s).param("promotionName", "own " + store).param("state", "1")
				.param("beginTime", TODAY).param("endTime", TODAY).param("type", "2").param("privilegeUseDefineUuid", use).param(use + "_main", "1")
				.param(use + "_next", "").param("allState", "1"))
				.andExpect(view().name("promotion/storeback/promotiondefine/PromotionDefineSuccess"));
		// The store's own promotion is listed with review state "2", with no review needed.
		mvc.perform(get("/storeback/promotiondefine/queryList").session(s).param("searchParam", "[{\"name\":\"promotionAttendType\",\"value\":\"store\"}]"))
				.andExpect(content().string(containsString("own " + store))).andExpect(content().string(containsString("\"reviewState\":\"2\"")));
		// An order of 150 reaches the 100 threshold, and 20 off leaves 130.0 as the reduced
		// amount.
		assertEquals(130.0, api.getOrderSuitablePromotions(store, key("C"), 150, null).get(0).getReduceMoney(), 0);
	}

	@Test
	public void couponTypesAndIssuedCouponsOfTheStoreOnly() throws Exception {
		String store = store();
		MockHttpSession s = signedIn(LoginUserHelper.LOGIN_STORE, store);
		// An empty name and scope send the form back, and the returned model keeps the posted
		// issuedNum of 2.
		mvc.perform(post("/storeback/coupontype/add").session(s).param("couponTypeName", "").param("denomination", "5").param("startTime", TODAY)
				.param("endTime", TODAY).param("scope", "").param("issuedNum", "2").param("collectType", "1").param("cansend", "0"))
				.andExpect(view().name("promotion/storeback/coupontype/CouponTypeAdd"))
				.andExpect(model().attribute("m", Matchers.hasProperty("issuedNum", Matchers.equalTo(2))));
		mvc.perform(post("/storeback/coupontype/add").session(s).param("couponTypeName", "own " + store).param("denomination", "5")
				.param("startTime", TODAY).param("endTime", TODAY).param("scope", "1").param("issuedNum", "2").param("limitNumType", "1")
				.param("couConditionType", "1").param("collectType", "1").param("cansend", "0"))
				.andExpect(view().name("promotion/storeback/coupontype/CouponTypeSuccess"));
		// limitNum shows 2, equal to issuedNum, although no limit was posted.
		mvc.perform(get("/storeback/coupontype/queryList").session(s)).andExpect(content().string(containsString("\"iTotalRecords\":1")))
				.andExpect(content().string(containsString("\"limitNum\":2")));
		// Looks up the store's one claimable type through the API the shop front uses.
		String type = api.getCouponsByStoreUuid(store, "C", "1", "1").get(0).getUuid();
		assertEquals("1", api.customerDownLoadCoupon(key("C"), type));
		// A coupon downloaded from another store's type must not appear in this store's list.
		assertEquals("1", api.customerDownLoadCoupon(key("C"), couponType(store(), 1, 1, 0).getUuid()));
		// Only the store's own issued coupon is listed: 1 record, of the type just created.
		mvc.perform(get("/storeback/coupondetails/queryList").session(s)).andExpect(content().string(containsString("\"iTotalRecords\":1")))
				.andExpect(content().string(containsString(type)));
	}
}
