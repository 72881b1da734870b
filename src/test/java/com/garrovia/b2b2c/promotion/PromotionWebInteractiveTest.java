/*
 * Calls the promotion services directly, without MockMvc, on rows saved through the support class.
 * One test follows a customer who downloads coupons and uses one on an order, and then lists the
 * store's promotions. The other checks which coupon types are offered for exchange. A new store
 * and customer key are created each time, so rows left by earlier runs do not change the counts.
 */
package com.garrovia.b2b2c.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeInteractive;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * The promotion API that the shop front and the order call: the store's coupons for a customer, the customer's
 * coupons, the store's promotions, the coupons an order can use and marking one used; exchangeable coupon types.
 */
public class PromotionWebInteractiveTest extends PromotionTestSupport {

	@Autowired
	private PromotionWebInteractive api;
	@Autowired
	private CouponTypeInteractive couponTypes;

	/**
	 * Finds a row by uuid; a null list counts as not found.
	 */
	private static boolean has(List<? extends BaseModel> list, String uuid) {
		return list != null && list.stream().anyMatch(m -> m.getUuid().equals(uuid));
	}

	@Test
	public void couponsPromotionsOfAStoreAndUsingACoupon() {
		String s = store();
		String c = key("C");
		// Both types have 5 issued, cost 0 points and need an order of 50. They differ only in the
		// per-customer limit, 1 against 2.
		CouponTypeModel once = couponType(s, 5, 1, 0);
		CouponTypeModel twice = couponType(s, 5, 2, 0);
		// A running cart promotion on one use definition with rule steps 1 and 0.
		PromotionStoreAttendModel cart = storePromotion(s, "2", "1", new Object[] { useDefine(s, privilege("1", "2"), "", "100", "20"), 1, 0 });

		assertEquals(0, api.getCouponsCountByCustomerUuid(c, s));
		// "1" means the download succeeded.
		assertEquals("1", api.customerDownLoadCoupon(c, once.getUuid()));
		assertEquals("1", api.customerDownLoadCoupon(c, twice.getUuid()));
		// types the customer may still take (collect type, scope): the one with a limit of one is gone
		List<CouponTypeModel> left = api.getCouponsByStoreUuid(s, c, "1", "1");
		assertTrue(has(left, twice.getUuid()) && !has(left, once.getUuid()));
		assertEquals(2, api.getCouponsCountByCustomerUuid(c, s));

		// the coupons need an order of 50 or more
		assertEquals(0, api.getOrderSuitableCoupon(c, s, 49.99).size());
		List<CouponDetailsModel> usable = api.getOrderSuitableCoupon(c, s, 50);
		assertEquals(2, usable.size());
		CouponDetailsModel used = usable.get(0);
		// Marking a coupon used on an order sets its state to "2" and records the order uuid.
		// After that, only 1 of the 2 coupons fits the order.
		assertEquals("1", api.updateCouponDetail(used.getUuid(), "ORDER1"));
		CouponDetailsModel after = api.getCouponDetailsByUuid(used.getUuid());
		assertEquals("2", after.getState());
		assertEquals("ORDER1", after.getUseOrderMainUuid());
		assertEquals(1, api.getOrderSuitableCoupon(c, s, 50).size());
		// An unknown coupon uuid answers "2" instead of "1".
		assertEquals("2", api.updateCouponDetail("none", "ORDER1"));

		assertEquals(cart.getPromotionDefineUuid(), api.getStorePromotions(s, c).get(0).getPromotionUuid());
		assertEquals(1, api.getStorePromotions(s, c).size());
	}

	@Test
	public void exchangeableCouponTypesAreMadeInStockAndRunning() {
		String s = store();
		CouponTypeModel made = couponType(s, 3, 3, 0);
		CouponTypeModel notMade = couponType(s, 3, 3, 0);
		CouponTypeModel over = couponType(s, 3, 3, 0);
		// All three types are made exchangeable only (collect type "0"). Only notMade stays
		// without the make flag, and over is then given an end in the past.
		for (CouponTypeModel t : new CouponTypeModel[] { made, notMade, over }) {
			t.setCollectType("0");
			t.setMakeFlag(t != notMade);
		}
		over.setEndTime(daysFromNow(-1));
		// Merged together so the changes reach the database before the service reads them.
		new TransactionTemplate(tm).execute(x -> {
			sf.getCurrentSession().merge(made);
			sf.getCurrentSession().merge(notMade);
			return sf.getCurrentSession().merge(over);
		});
		List<CouponTypeModel> list = couponTypes.getCanUseCouponTypeList();
		assertTrue(has(list, made.getUuid()));
		// A type needs both the make flag and an end that has not passed to be offered.
		assertTrue(!has(list, notMade.getUuid()) && !has(list, over.getUuid()));
	}
}
