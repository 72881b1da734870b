/*
 * Tests the reductions the promotion service computes for an order total and for a product line at
 * one store. Each test builds its own store, rule definitions and store promotions through the
 * support class, then picks each promotion's result by its definition uuid; no result means the
 * promotion doesn't apply. The worked totals in the asserts show how stacked rules, stages,
 * product-only promotions and customer levels change the amount.
 */
package com.garrovia.b2b2c.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.customermgr.customerstorelevel.vo.CustomerStoreLevelModel;
import com.garrovia.b2b2c.customermgr.customerstorelevelrel.vo.CustomerStoreLevelRelModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.garrovia.b2b2c.promotion.frontshow.vo.PromotionInteactiveModel;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.service.PromotionStoreAttendDetailService;
import com.garrovia.b2b2c.promotion.promotionstoreattenddetail.vo.PromotionStoreAttendDetailModel;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * How an order and a product line are priced against the store's running promotions: money off (threshold
 * reached), free freight, gift and discount (threshold passed), rules of one stage, products-only promotions,
 * and who may take part.
 */
public class PromotionPriceRulesTest extends PromotionTestSupport {

	@Autowired
	private PromotionWebInteractive api;

	@Autowired
	private PromotionStoreAttendDetailService details;

	/**
	 * One rule of a store promotion: the definition uuid, its stage (mainStep) and its place
	 * within the stage (nextStep); the tests below show rules sharing a stage are alternatives,
	 * the first that applies winning.
	 */
	private static Object[] rule(String useDefine, int mainStep, int nextStep) {
		return new Object[] { useDefine, mainStep, nextStep };
	}

	/**
	 * Returns null when no result carries the promotion's definition uuid, which the tests use to
	 * assert that a promotion doesn't apply.
	 */
	private static PromotionInteactiveModel of(List<PromotionInteactiveModel> list, PromotionStoreAttendModel a) {
		for (PromotionInteactiveModel m : list) {
			if (m.getPromotionUuid().equals(a.getPromotionDefineUuid())) {
				return m;
			}
		}
		return null;
	}

	@Test
	public void orderRulesApplyInTurnOnTheRunningAmount() {
		String s = store();
		String off = useDefine(s, privilege("1", "2"), "", "100", "20");
		String freight = useDefine(s, privilege("2", "2"), "", "50", "");
		String gift = useDefine(s, privilege("4", "2"), "", "50", "");
		String discount = useDefine(s, privilege("6", "2"), "", "100", "9");
		// Four rules in stages 1 to 4, applied in turn on the running amount: 20 off at 100, free
		// freight and a gift above 50, 90 percent above 100.
		PromotionStoreAttendModel all = storePromotion(s, "2", "1", rule(off, 1, 0), rule(freight, 2, 0), rule(gift, 3, 0), rule(discount, 4, 0));
		CouponTypeModel giftCoupon = couponType(s, 5, 5, 0);
		PromotionDeDeParamModel g = new PromotionDeDeParamModel();
		g.setPromotionStoreUuid(all.getUuid());
		g.setGiftType(PromotionDeDeParamModel.GIFT_TYPE_COUPON);
		g.setGiftUuid(giftCoupon.getUuid());
		save(g);
		String big = useDefine(s, privilege("1", "2"), "", "300", "50");
		String small = useDefine(s, privilege("1", "2"), "", "100", "10");
		PromotionStoreAttendModel staged = storePromotion(s, "2", "1", rule(big, 1, 1), rule(small, 1, 2));
		String p1 = key("P");
		// Built with "0" and a detail row listing p1; the asserts below show only listed products
		// count toward its threshold of 50 with 10 off.
		PromotionStoreAttendModel some = storePromotion(s, "2", "0", rule(useDefine(s, privilege("1", "2"), "", "50", "10"), 1, 0));
		PromotionStoreAttendDetailModel d = new PromotionStoreAttendDetailModel();
		d.setPromotionStoreUuid(some.getUuid());
		d.setProductUuid(p1);
		save(d);

		// 100: money off at the threshold (80), freight and gift above 50, no discount (80 is not above 100)
		List<PromotionInteactiveModel> at100 = api.getOrderSuitablePromotions(s, "C1", 100, Arrays.asList(new Object[] { p1, "60" }, new Object[] { "other", "40" }));
		PromotionInteactiveModel m = of(at100, all);
		assertEquals(80.0, m.getReduceMoney(), 0);
		assertEquals(Arrays.asList("1", "2", "4"), m.getPromotionTypes());
		// The coupon gift appears as a map from coupon type uuid to its name.
		assertEquals(Collections.singletonMap(giftCoupon.getUuid(), giftCoupon.getCouponTypeName()), m.getCouponGifts());
		// only the product in the promotion counts: 60 - 10 + 40
		assertEquals(90.0, of(at100, some).getReduceMoney(), 0);
		// a product added to the promotion afterwards counts too: 40 + 30 reach the threshold
		PromotionStoreAttendDetailModel added = new PromotionStoreAttendDetailModel();
		added.setUuid(key("T"));
		added.setDelFlag("1");
		added.setPromotionStoreUuid(some.getUuid());
		added.setProductUuid("other");
		details.create(added);
		// So the reduced amount is 70 - 10 = 60.
		assertEquals(60.0, of(api.getOrderSuitablePromotions(s, "C1", 70, Arrays.asList(new Object[] { p1, "40" }, new Object[] { "other", "30" })), some).getReduceMoney(), 0);
		// of two rules in one stage only the first that applies counts
		assertEquals(90.0, of(at100, staged).getReduceMoney(), 0);
		// At 150 the 300 rule misses and the 100 rule applies, 150 - 10 = 140; at 350 only the
		// first rule counts, 350 - 50 = 300, with no further 10 off.
		assertEquals(140.0, of(api.getOrderSuitablePromotions(s, "C1", 150, null), staged).getReduceMoney(), 0);
		List<PromotionInteactiveModel> at350 = api.getOrderSuitablePromotions(s, "C1", 350, null);
		assertEquals(300.0, of(at350, staged).getReduceMoney(), 0);
		// 350 - 20, then 90 percent
		assertEquals(297.0, of(at350, all).getReduceMoney(), 0);
		assertEquals(Arrays.asList("1", "2", "4", "6"), of(at350, all).getPromotionTypes());
		// At 40 the amount is below every threshold of the promotion, so it isn't returned.
		assertEquals(null, of(api.getOrderSuitablePromotions(s, "C1", 40, null), all));
	}

	@Test
	public void productRulesAndWhoMayTakePart() {
		String s = store();
		String p = key("P");
		// Stage 1 holds an 80 percent price rule (type "5") first and a buy-less rule (type "7")
		// second.
		PromotionStoreAttendModel discount = storePromotion(s, "1", "1",
				rule(useDefine(s, privilege("5", "1"), "8", "", ""), 1, 1), rule(useDefine(s, privilege("7", "1"), "", "3", ""), 1, 2));
		PromotionStoreAttendModel buyLess = storePromotion(s, "1", "1", rule(useDefine(s, privilege("7", "1"), "", "3", ""), 1, 0));
		CustomerStoreLevelModel gold = new CustomerStoreLevelModel();
		gold.setStoreUuid(s);
		gold.setPosition(2);
		save(gold);
		// Limited to the gold level of this store; only customer "GOLD" is linked to that level
		// below.
		PromotionStoreAttendModel forGold = storePromotion(s, "1", "1", rule(useDefine(s, privilege("7", "1"), "", "1", ""), 1, 0));
		audience(forGold.getPromotionDefineUuid(), gold.getUuid(), false);
		CustomerStoreLevelRelModel rel = new CustomerStoreLevelRelModel();
		rel.setStoreUuid(s);
		rel.setCustomerUuid("GOLD");
		rel.setLevelUuid(gold.getUuid());
		save(rel);

		List<PromotionInteactiveModel> list = api.getProductSuitablePromotions(p, 30, 3, "C1", s);
		// 90 at 80 percent; the buy-less rule of the same stage is skipped
		assertEquals(72.0, of(list, discount).getReduceMoney(), 0);
		assertEquals(Arrays.asList("5"), of(list, discount).getPromotionTypes());
		// three bought: one price off
		assertEquals(60.0, of(list, buyLess).getReduceMoney(), 0);
		// C1 holds no level at the store, so the gold-only promotion isn't offered.
		assertEquals(null, of(list, forGold));
		// GOLD buying 2 at 30 with a threshold of 1: one price off, 60 - 30 = 30.
		assertEquals(30.0, of(api.getProductSuitablePromotions(p, 30, 2, "GOLD", s), forGold).getReduceMoney(), 0);
		// For C1 only the two open promotions count as joined.
		assertEquals(2, api.getProductJoinedPromotions(p, "C1", s).size());
		assertTrue(of(api.getProductJoinedPromotions(p, "GOLD", s), forGold) != null);
	}
}
