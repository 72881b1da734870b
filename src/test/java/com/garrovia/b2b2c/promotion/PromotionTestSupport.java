package com.garrovia.b2b2c.promotion;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.promotioncustomer.service.PromotionCustomerService;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Sessions of the three sign-ins and the rows a promotion is made of (privilege, use definition with its
 * parameters, store promotion with its enrolment, audience and rules), saved as they are, under unique keys.
 */
public abstract class PromotionTestSupport extends WebTestBase {

	/**
	 * A single counter shared by every test class, so two keys made within the same nanoTime
	 * reading still differ.
	 */
	private static final AtomicInteger SEQ = new AtomicInteger();

	@Autowired
	protected SessionFactory sf;
	@Autowired
	protected PlatformTransactionManager tm;
	@Autowired
	private PromotionCustomerService pcService;

	/**
	 * For example "S" followed by the nanoTime digits and then the counter. The prefix only marks
	 * what kind of row the key was made for.
	 */
	protected static String key(String prefix) {
		return prefix + System.nanoTime() + SEQ.incrementAndGet();
	}

	/** a store with its account, whose name the promotion pages copy */
	protected String store() {
		StoreAccountModel a = new StoreAccountModel();
		a.setUuid(key("S"));
		a.setStoreName("store " + a.getUuid());
		return save(a).getUuid();
	}

	/**
	 * The session carries only a BaseModel with the uuid under the given key, so the controllers
	 * see the signed-in user's uuid and nothing else.
	 */
	protected static MockHttpSession signedIn(String sessionKey, String uuid) {
		BaseModel m = new BaseModel();
		m.setUuid(uuid);
		MockHttpSession s = new MockHttpSession();
		s.setAttribute(sessionKey, m);
		return s;
	}

	protected static String daysFromNow(int days) {
		return DateFormatHelper.getTimeStr(DateFormatHelper.getDateAfter(new Date(), days));
	}

	/**
	 * Keeps a uuid already set (store() sets an "S" key) and otherwise assigns a "T" key. Every
	 * row is saved with delFlag "1", overwriting any value set before.
	 */
	protected <M extends BaseModel> M save(M m) {
		if (m.getUuid() == null) {
			m.setUuid(key("T"));
		}
		m.setDelFlag("1");
		// Each save commits in its own transaction, so the web requests that follow can see the
		// row. getCurrentSession needs the transaction the template opens.
		new TransactionTemplate(tm).execute(x -> sf.getCurrentSession().save(m));
		return m;
	}

	/** a privilege of PromotionDefineType value type, for single products ("1") or the cart ("2") */
	protected String privilege(String type, String kind) {
		PromotionPrivilegeDefineModel m = new PromotionPrivilegeDefineModel();
		m.setPrivilegeName("privilege " + type);
		m.setPrivilegeType(type);
		m.setType(kind);
		return save(m).getUuid();
	}

	/** a use definition of the store on that privilege, with parameters p1, p2, p3 */
	protected String useDefine(String store, String privilegeUuid, String p1, String p2, String p3) {
		PromotionUseDefineModel m = new PromotionUseDefineModel();
		m.setPrivilegeDefineUuid(privilegeUuid);
		m.setPrivilegeName("use " + p2);
		m.setState("1");
		m.setStoreUuid(store);
		m.setType("2");
		save(m);
		PrivilegeUseDeParamModel p = new PrivilegeUseDeParamModel();
		p.setPrivilegeUseDefineUuid(m.getUuid());
		p.setP1(p1);
		p.setP2(p2);
		p.setP3(p3);
		save(p);
		return m.getUuid();
	}

	/**
	 * a running promotion of the store (kind "1" product, "2" cart), approved, open to every customer, with
	 * rules {useDefineUuid, mainStep, nextStep}
	 */
	protected PromotionStoreAttendModel storePromotion(String store, String kind, String allState, Object[]... rules) {
		PromotionDefineModel d = new PromotionDefineModel();
		d.setPromotionName("promotion of " + store);
		d.setState("1");
		d.setType(kind);
		d.setPromotionType("2");
		d.setStoreUuid(store);
		d.setBeginTime(daysFromNow(-1));
		d.setEndTime(daysFromNow(1));
		d.setCreateTime(DateFormatHelper.getNowTimeStr());
		save(d);
		// An empty level means every customer may take part.
		audience(d.getUuid(), "", true);
		for (Object[] r : rules) {
			PromotionDefineDetailModel dd = new PromotionDefineDetailModel();
			dd.setPromotionDefineUuid(d.getUuid());
			// Each rule must be {String, Integer, Integer}; any other element type fails the
			// casts.
			dd.setPrivilegeUseDefineUuid((String) r[0]);
			dd.setMainStep((Integer) r[1]);
			dd.setNextStep((Integer) r[2]);
			save(dd);
		}
		PromotionStoreAttendModel a = new PromotionStoreAttendModel();
		a.setPromotionDefineUuid(d.getUuid());
		a.setStoreUuid(store);
		a.setAuditResult("2");
		a.setAllState(allState);
		return save(a);
	}

	/** who may take part in the promotion: customers of that store level or above (all when "") */
	protected void audience(String promotionDefineUuid, String levelUuid, boolean create) {
		PromotionCustomerModel c = new PromotionCustomerModel();
		c.setPromotionDefineUuid(promotionDefineUuid);
		c.setCustomerTagUuid("");
		c.setCustomerStoreLevelUuid(levelUuid);
		// Goes through the service rather than save(), so the uuid and delFlag of this row are
		// left to the service.
		new TransactionTemplate(tm).execute(x -> {
			if (create) {
				pcService.create(c);
			} else {
				pcService.update(c);
			}
			return null;
		});
	}

	/** a coupon type of the store: collectType "1" claimable, limit per customer, points it costs */
	protected CouponTypeModel couponType(String store, int issued, int limit, int points) {
		CouponTypeModel t = new CouponTypeModel();
		t.setCouponTypeName("coupon " + store);
		t.setStoreUuid(store);
		t.setDenomination(10);
		// Coupons of this type need an order of at least 50; an order of 49.99 gets none.
		t.setCouCondition(50);
		t.setStartTime(daysFromNow(-1));
		t.setEndTime(daysFromNow(10));
		t.setScope("1");
		t.setCollectType("1");
		t.setCansend("1");
		t.setIssuedNum(issued);
		// Issued and still issuable start equal, so none has been handed out yet.
		t.setCanIssuedNum(issued);
		t.setLimitNum(limit);
		t.setConvertIntegral(points);
		return save(t);
	}
}
