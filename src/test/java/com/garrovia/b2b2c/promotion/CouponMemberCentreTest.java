/*
 * Exercises the member-centre coupon pages with a session holding a fresh customer key, using the
 * store, type and session helpers of PromotionTestSupport. Two types of one store are made: free,
 * which this customer can claim once, and paid, which costs 30 points. The test checks sign-in,
 * the claimable list, the answers of claim in each case, the point deduction, and the member's
 * list by state. Points and an end time are changed with HQL updates inside TransactionTemplate,
 * so each claim or list call that follows sees the changed row.
 */
package com.garrovia.b2b2c.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.service.VipclubIntegralStatInteractive;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo.VipclubIntegralStatModel;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The member centre's coupons: the types that can be claimed, claiming one (paid with points where the type
 * costs points), and the member's coupons by state.
 */
public class CouponMemberCentreTest extends PromotionTestSupport {

	@Autowired
	private VipclubIntegralStatInteractive points;

	/**
	 * claim answers with a JSON string body, checked below as "success", "already" or "false".
	 */
	private ResultActions claim(MockHttpSession member, String typeUuid) throws Exception {
		return mvc.perform(get("/usercenter/coupondetails/getCoupon").session(member).param("id", typeUuid));
	}

	@SuppressWarnings("unchecked")
	private List<CouponDetailsModel> mine(MockHttpSession member, String state, String view) throws Exception {
		return (List<CouponDetailsModel>) mvc.perform(get("/usercenter/coupondetails/searchCouponDetails").session(member)
				.param("state", state).param("couponId", "").param("nowPage", "1").param("showPage", "10"))
				.andExpect(view().name("promotion/usercenter/coupondetails/" + view)).andReturn().getModelAndView().getModel().get("list");
	}

	@Test
	public void claimWithPointsAndListMyCouponsByState() throws Exception {
		String store = store();
		String c = key("C");
		MockHttpSession member = signedIn(LoginUserHelper.LOGIN_CUSTOMER, c);
		// Without a session the page redirects to the customer sign-in.
		mvc.perform(get("/usercenter/coupondetails/canGetCoupon")).andExpect(redirectedUrl("/customer/toLogin"));
		CouponTypeModel free = couponType(store, 5, 1, 0);
		CouponTypeModel paid = couponType(store, 5, 5, 30);
		List<?> claimable = (List<?>) mvc.perform(get("/usercenter/coupondetails/canGetCoupon").session(member))
				.andExpect(view().name("promotion/usercenter/coupondetails/CanGetCoupon")).andReturn().getModelAndView().getModel().get("list");
		assertTrue(claimable.stream().anyMatch(t -> ((CouponTypeModel) t).getUuid().equals(paid.getUuid())));

		// The first claim succeeds, a second one of the same free type answers "already", and an
		// unknown type id answers "false".
		claim(member, free.getUuid()).andExpect(content().string("\"success\""));
		claim(member, free.getUuid()).andExpect(content().string("\"already\""));
		claim(member, "none").andExpect(content().string("\"false\""));
		// 30 points needed, 20 held
		VipclubIntegralStatModel balance = new VipclubIntegralStatModel();
		balance.setCustomerUuid(c);
		balance.setUsableIntegral(20);
		save(balance);
		claim(member, paid.getUuid()).andExpect(content().string("\"false\""));
		// Raising the usable points to 50 lets the claim through, after which 50 - 30 = 20 points
		// remain.
		new TransactionTemplate(tm).execute(x -> sf.getCurrentSession()
				.createQuery("update VipclubIntegralStatModel o set o.usableIntegral=50 where o.customerUuid=:c").setParameter("c", c).executeUpdate());
		claim(member, paid.getUuid()).andExpect(content().string("\"success\""));
		assertEquals(20, points.getUsableIntegralBycustomerUuid(c));

		List<CouponDetailsModel> unused = mine(member, "1", "NoUseCoupon");
		// Both claimed coupons (free and paid) are unused; none are used.
		assertEquals(2, unused.size());
		assertEquals(0, mine(member, "2", "HasUseCoupon").size());
		// Moving one coupon's end time a day back makes it the single entry of the state "3" list.
		new TransactionTemplate(tm).execute(x -> sf.getCurrentSession()
				.createQuery("update CouponDetailsModel o set o.endTime=:t where o.uuid=:u").setParameter("t", daysFromNow(-1))
				.setParameter("u", unused.get(0).getUuid()).executeUpdate());
		assertEquals(1, mine(member, "3", "HasLongedCoupon").size());
	}
}
