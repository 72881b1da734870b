/*
 * Drives the after-sale flow end to end through MockMvc as three signed-in roles, a customer, a
 * store and the platform, whose sessions signIn builds before every test, then reads the stored
 * records back through the services to check each step. Helpers create an order with one line,
 * post applications, store decisions and arbitration requests, and read the record state, the line
 * state, refund rows and a compact "role:state" summary of the log. A per-instance key from
 * System.nanoTime prefixes the uuids the tests create, so their queries match only this test's
 * rows. Steps must run in the workflow's order: arbitration, send-back or receipt only succeed
 * once an earlier step has moved the state.
 */
package com.garrovia.b2b2c.orderaftersaleservice;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrlPattern;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerService;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.service.OrderReturnMoneyMainService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.vo.OrderReturnMoneyMainModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleStoreService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.OrderAfterServiceReturnnoteService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.hamcrest.Matchers;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MvcResult;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

/**
 * The after-sale service of 004: the member applies, modifies, cancels, sends the goods back and asks for arbitration;
 * the store agrees, refuses and confirms the goods; the platform arbitrates. Each step moves the state of the record
 * and of the order line, and writes a log row; agreed refunds are recorded with finance.
 */
public class AfterSaleTest extends WebTestBase {

	/**
	 * View-name prefix of the customer-centre pages; tests append the page, e.g. UC +
	 * "refundApply".
	 */
	private static final String UC = "orderaftersaleservice/usercenter/orderaftersaleservice/";

	@Autowired
	private CustomerService customerService;
	@Autowired
	private OrderMainService orderMainService;
	@Autowired
	private OrderDetailService orderDetailService;
	@Autowired
	private OrderReturnMoneyMainService returnMoneyService;
	@Autowired
	private OrderAfterSaleServiceMainService mainService;
	@Autowired
	private OrderAfterSaleStoreService storeService;
	@Autowired
	private OrderAfterServiceDetailService detailService;
	@Autowired
	private OrderAfterServiceLogService logService;
	@Autowired
	private OrderAfterServiceReturnnoteService noteService;
	@Autowired
	private OrderAfterServiceArbitrateService arbitrateService;

	/**
	 * JUnit 4 makes a new instance for each test method, so each test gets its own key: the
	 * customer is "C" + key, the store "S" + key and the platform user "P" + key.
	 */
	private final String key = "as" + System.nanoTime();
	/**
	 * Numbers the orders made by line() within one test, so uuids run key+"o1"/key+"d1",
	 * key+"o2"/key+"d2" and so on.
	 */
	private int n = 0;
	private MockHttpSession customer;
	private MockHttpSession store;
	private MockHttpSession platform;

	/**
	 * Only the customer is written to the database; the store and platform sessions hold a
	 * BaseModel with nothing but a uuid.
	 */
	@Before
	public void signIn() {
		customer = customerSession(key);
		store = session(LoginUserHelper.LOGIN_STORE, "S" + key);
		platform = session(LoginUserHelper.LOGIN_USER, "P" + key);
	}

	/**
	 * Persists a customer with uuid "C" + name and customerName "name" + name and puts the same
	 * object in a new session; the apply test expects that name as the record's userName.
	 */
	private MockHttpSession customerSession(String name) {
		CustomerModel c = new CustomerModel();
		c.setUuid("C" + name);
		c.setDelFlag("1");
		c.setCustomerName("name" + name);
		customerService.create(c);
		MockHttpSession s = new MockHttpSession();
		s.setAttribute(LoginUserHelper.LOGIN_CUSTOMER, c);
		return s;
	}

	/**
	 * Builds a session logged in under loginKey with a model carrying only the uuid; nothing is
	 * written to the database.
	 */
	private static MockHttpSession session(String loginKey, String uuid) {
		BaseModel m = new BaseModel();
		m.setUuid(uuid);
		MockHttpSession s = new MockHttpSession();
		s.setAttribute(loginKey, m);
		return s;
	}

	/** an order of the store (state: shipped when 4, paid when 2) for the customer of the session, with one line: 2 pieces, 200 */
	private OrderDetailModel line(MockHttpSession buyer, String orderState, String storeUuid) {
		// The customer uuid is read from the model stored in the buyer's session, so the order
		// belongs to whoever that session logs in.
		OrderMainModel o = new OrderMainModel();
		// Pre-increment: the first call makes order key+"o1", and the detail below reuses n,
		// giving key+"d1".
		o.setUuid(key + "o" + (++n));
		o.setDelFlag("1");
		o.setStoreUuid(storeUuid);
		o.setStoreName("store " + storeUuid);
		o.setCustomerUuid(((BaseModel) buyer.getAttribute(LoginUserHelper.LOGIN_CUSTOMER)).getUuid());
		o.setState(orderState);
		orderMainService.create(o);
		OrderDetailModel d = new OrderDetailModel();
		d.setUuid(key + "d" + n);
		d.setDelFlag("1");
		d.setOrderUuid(o.getUuid());
		d.setProductName("product" + key + n);
		d.setProductUuid("p" + n);
		// Two pieces and a total of 200 are the limits the apply validation is checked against:
		// asking for 3 pieces or 200.5 is refused.
		d.setBuyNum(2);
		d.setDetailTotalPrice(200);
		orderDetailService.create(d);
		return d;
	}

	/**
	 * The default order: shipped (state "4"), of this test's store, for this test's customer.
	 */
	private OrderDetailModel line() {
		return line(customer, "4", "S" + key);
	}

	/**
	 * Posts the apply form for one line with reason "r" and returnType "1" fixed; imgName is only
	 * sent when at least one name is given.
	 */
	private MvcResult saveApply(MockHttpSession buyer, OrderDetailModel d, String type, String num, String money, String... imgName) throws Exception {
		MockHttpServletRequestBuilder rb = post("/ucenterAfterSale/saveBackGoods/" + d.getOrderUuid() + "/" + d.getUuid()).session(buyer)
				.param("applyType", type).param("afterServiceNum", num).param("money", money).param("reason", "r").param("returnType", "1")
				.param("description", "apply " + type);
		return mvc.perform(imgName.length > 0 ? rb.param("imgName", imgName) : rb).andReturn();
	}

	/** applies and returns the new after-sale record's uuid */
	private String apply(MockHttpSession buyer, OrderDetailModel d, String type, String money) throws Exception {
		// Always asks for one piece, and fails the test unless the save redirects to the success
		// page.
		String url = saveApply(buyer, d, type, "1", money).getResponse().getRedirectedUrl();
		assertTrue(url, url.startsWith("/ucenterAfterSale/applySuccess/"));
		// Keeps the path segment after applySuccess/ up to the first '?':
		// "/ucenterAfterSale/applySuccess/abc?x=1" gives "abc".
		return url.replaceAll("^/ucenterAfterSale/applySuccess/([^?]*).*$", "$1");
	}

	/**
	 * Money 150 is what the store test later expects as the refund's backMoney.
	 */
	private String apply(OrderDetailModel d, String type) throws Exception {
		return apply(customer, d, type, "150");
	}

	/** the store agrees ("1") or refuses ("0") */
	private void storeHandle(String uuid, String agree, String reply) throws Exception {
		// Fails the test unless the decision lands on the success view, so callers can read the
		// new state right after.
		mvc.perform(post("/storeAfterSale/handleApply").session(store).param("serviceUuid", uuid).param("storeAgreeType", agree)
				.param("storeHandleDesc", reply)).andExpect(view().name("orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleHandSuccess"));
	}

	/**
	 * Returns the result unchecked, so tests can assert either the success view or the errors of a
	 * refused request.
	 */
	private MvcResult requestArbitration(String uuid, OrderDetailModel d) throws Exception {
		return mvc.perform(post("/ucarbitrate/arbitrateSave").session(customer).param("afterServiceUuid", uuid).param("orderDetailUuid", d.getUuid())
				.param("applyReason", "quality").param("description", "please arbitrate")).andReturn();
	}

	/**
	 * Read fresh from the database on each call, so the value reflects the latest request.
	 */
	private String state(String uuid) {
		return mainService.getByUuid(uuid).getState();
	}

	private String lineState(OrderDetailModel d) {
		return orderDetailService.getByUuid(d.getUuid()).getState();
	}

	/**
	 * Refund rows linked to the application: the model carries the uuid and the condition map
	 * marks afterSaleUuid with the EQ code.
	 */
	private List<OrderReturnMoneyMainModel> refunds(String uuid) {
		OrderReturnMoneyMainModel qm = new OrderReturnMoneyMainModel();
		qm.setAfterSaleUuid(uuid);
		qm.getMapCondition().put("afterSaleUuid", ConditionOpTypeEnum.EQ.getCode());
		return returnMoneyService.getByCondition(qm);
	}

	/** operator role and state of each log row, oldest first (the log uuids count up), e.g. "1:1 2:2" */
	private String logs(String uuid) {
		List<OrderAfterServiceLogModel> list = logService.getOrderAfterServiceLogModelListByServicUuid(uuid);
		// Joined with single spaces, so an application with no log rows gives an empty string.
		return list.stream().sorted((a, b) -> a.getUuid().compareTo(b.getUuid())).map(l -> l.getOperType() + ":" + l.getState())
				.collect(Collectors.joining(" "));
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> errors(MvcResult r) {
		// The field-to-message map the controllers leave in the request attribute "ShowMsgs";
		// tests compare its key set as text, e.g. "[money]", and a missing map makes keySet()
		// throw and fail the test.
		return (Map<String, String>) r.getRequest().getAttribute("ShowMsgs");
	}

	/**
	 * Evidence upload, the apply pages, the checks on quantity and money, a valid application, and
	 * the block on a second application for the same line.
	 */
	@Test
	public void memberAppliesWithEvidenceAndTooManyOrTooMuchIsRefused() throws Exception {
		OrderDetailModel d = line();
		MvcResult up = mvc.perform(multipart("/ucenterAfterSale/uploadFile").file(new MockMultipartFile("myfiles", "a.png", "image/png", new byte[] { 1, 2 }))
				.param("uploadFilesCount", "1").session(customer)).andExpect(view().name(UC + "uploadPic")).andReturn();
		// This name is later posted as imgName and must come back as the record's evidence1.
		String pic = (String) up.getModelAndView().getModel().get("picName");
		assertTrue(((String) up.getModelAndView().getModel().get("remotePath")).endsWith("/" + pic));

		String order = "/" + d.getOrderUuid() + "/" + d.getUuid();
		mvc.perform(get("/ucenterAfterSale/toApply" + order).session(customer)).andExpect(view().name(UC + "refundApply"));
		mvc.perform(get("/ucenterAfterSale/toBackGoods" + order + "/1").session(customer)).andExpect(view().name(UC + "backGoodsAndRefund"));
		// An order in state "2" (paid, not shipped) gets the no-access page instead of the goods
		// return form.
		OrderDetailModel unshipped = line(customer, "2", "S" + key);
		mvc.perform(get("/ucenterAfterSale/toBackGoods/" + unshipped.getOrderUuid() + "/" + unshipped.getUuid() + "/1").session(customer))
				.andExpect(view().name(UC + "backGoodsNoAccess")).andExpect(model().attribute("message", "apply.noaccess"));

		// 3 pieces against the line's 2: the form view is shown again with only the
		// afterServiceNum error.
		MvcResult tooMany = saveApply(customer, d, "1", "3", "100");
		assertEquals(UC + "backGoodsAndRefund", tooMany.getModelAndView().getViewName());
		assertEquals("[afterServiceNum]", errors(tooMany).keySet().toString());
		// 200.5 against the line total of 200 fails on money alone.
		assertEquals("[money]", errors(saveApply(customer, d, "1", "1", "200.5")).keySet().toString());
		// Refused attempts leave the order line untouched, its state still null.
		assertEquals(null, lineState(d));

		// Valid: both pieces, the full 200, and the uploaded picture as evidence.
		String url = saveApply(customer, d, "1", "2", "200", pic).getResponse().getRedirectedUrl();
		String uuid = url.replaceAll("^/ucenterAfterSale/applySuccess/([^?]*).*$", "$1");
		OrderAfterSaleServiceMainModel m = mainService.getByUuid(uuid);
		// A new application is in state "1", bound to the order's store and the session's
		// customer.
		assertEquals("1", m.getState());
		assertEquals("S" + key, m.getStoreUuid());
		assertEquals("C" + key, m.getCustomerUuid());
		assertEquals("name" + key, m.getUserName());
		assertEquals(pic, m.getEvidence1());
		assertTrue(m.getEvidence1Url().endsWith("/" + pic));
		assertTrue(m.getAfterServiceNo().startsWith("AfterSale"));
		assertEquals(2, detailService.getOrderAfterServiceDetailModelListByUuid(uuid).get(0).getAfterServiceNum());
		// The line moves to state "1" with the record, and the customer's (role 1) apply row is
		// the only log row.
		assertEquals("1", lineState(d));
		assertEquals("1:1", logs(uuid));

		// With an open application, the apply page redirects to that application's view instead of
		// a new form.
		mvc.perform(get("/ucenterAfterSale/toApply" + order).session(customer)).andExpect(redirectedUrlPattern("/ucenterAfterSale/view/" + uuid + "?*"));
		// A second save for the same line is refused on applyType.
		assertEquals("[applyType]", errors(saveApply(customer, d, "1", "1", "10")).keySet().toString());
		mvc.perform(get("/ucenterAfterSale/view/" + uuid).session(customer)).andExpect(view().name(UC + "refundView"))
				.andExpect(model().attribute("logList", Matchers.hasSize(1)));
	}

	/**
	 * Modifying an application, a customer list limited to the customer's own applications, and
	 * cancelling.
	 */
	@Test
	public void memberModifiesListsOnlyOwnApplicationsAndCancels() throws Exception {
		OrderDetailModel d = line();
		String uuid = apply(d, "2");
		String path = "/ucenterAfterSale/updateBackGoods/" + d.getOrderUuid() + "/" + d.getUuid();
		mvc.perform(get("/ucenterAfterSale/toModify/" + uuid).session(customer)).andExpect(view().name(UC + "refundUpdate"));
		// The edit posts state "1" and returns to the same application's success page.
		mvc.perform(post(path).session(customer).param("uuid", uuid).param("afterServiceNo", "no" + key).param("state", "1").param("applyType", "2")
				.param("afterServiceNum", "2").param("money", "120").param("description", "changed"))
				.andExpect(redirectedUrlPattern("/ucenterAfterSale/applySuccess/" + uuid + "?*"));
		// The money changes from 150 to 120 and the quantity from 1 to 2, as posted.
		assertEquals(120, mainService.getByUuid(uuid).getMoney(), 0.001);
		assertEquals(2, detailService.getOrderAfterServiceDetailModelListByUuid(uuid).get(0).getAfterServiceNum());
		// An edit adds a second customer log row with the same role and state.
		assertEquals("1:1 1:1", logs(uuid));

		// Another customer's application at the same store, whose product name ("product" + key +
		// n) also matches searchName, so only the owner filter can keep it off the list.
		MockHttpSession other = customerSession("x" + key);
		apply(other, line(other, "4", "S" + key), "2", "10");
		// The query post redirects to the relative route "list/1/10", which is then fetched.
		mvc.perform(post("/ucenterAfterSale/query").session(customer).param("queryApplyType", "2").param("searchName", "product" + key)
				.param("pageShow", "10")).andExpect(redirectedUrl("list/1/10"));
		// Page 1 of size 10 holds exactly this customer's application.
		MvcResult list = mvc.perform(get("/ucenterAfterSale/list/1/10").session(customer)).andExpect(view().name(UC + "refundList")).andReturn();
		List<?> rows = ((BaseWebModel) list.getModelAndView().getModel().get("wm")).getRows();
		assertEquals(1, rows.size());
		assertEquals(uuid, ((OrderAfterSaleServiceMainModel) rows.get(0)).getUuid());

		// Cancelling is a GET that answers the plain text "success".
		mvc.perform(get("/ucenterAfterSale/cancel/" + uuid).session(customer).param("cancelContent", "no longer"))
				.andExpect(content().string("success"));
		// Cancelled is state "10", on the record and on the line, with a third customer log row
		// "1:10".
		assertEquals("10", state(uuid));
		assertEquals("10", lineState(d));
		assertEquals("1:1 1:1 1:10", logs(uuid));
		// a cancelled application can't be changed, whatever state the form posts
		MvcResult refused = mvc.perform(post(path).session(customer).param("uuid", uuid).param("state", "1").param("applyType", "2")
				.param("afterServiceNum", "1").param("money", "120")).andReturn();
		assertEquals("[applyUpdate]", errors(refused).keySet().toString());
		assertEquals("10", state(uuid));
	}

	/**
	 * The customer's return of goods after the store agrees, a stranger kept out of it, and
	 * arbitration, which is only accepted once the store has refused.
	 */
	@Test
	public void memberSendsTheGoodsBackOnceAndAsksForArbitrationOnlyAfterARefusal() throws Exception {
		OrderDetailModel d = line();
		String uuid = apply(d, "1");
		storeHandle(uuid, "1", "send it back");
		// The store agreeing to a goods return (type "1") moves record and line to state "2".
		assertEquals("2", state(uuid));
		assertEquals("2", lineState(d));
		// another member can neither open nor send back this application
		MockHttpSession stranger = customerSession("x" + key);
		// A stranger is sent back to their own list, and their post fails on afterServiceUuid
		// without creating a return note.
		mvc.perform(get("/returnGoods/toBackGoods/" + uuid).session(stranger)).andExpect(redirectedUrlPattern("/ucenterAfterSale/list/1/10?*"));
		MvcResult foreign = mvc.perform(post("/returnGoods/saveBackgoods").session(stranger).param("afterServiceUuid", uuid).param("shipmentNote", "x")).andReturn();
		assertEquals("[afterServiceUuid]", errors(foreign).keySet().toString());
		assertNull(noteService.getOrderAfterServiceReturnnoteModelByServiceId(uuid));
		mvc.perform(get("/returnGoods/toBackGoods/" + uuid).session(customer)).andExpect(view().name("orderaftersaleservice/usercenter/orderafterbackgoods/backgoods"));
		// The owner's post records the carrier's note and redirects to the new return note's
		// success page.
		MvcResult sent = mvc.perform(post("/returnGoods/saveBackgoods").session(customer).param("afterServiceUuid", uuid).param("logisCompany", "SF")
				.param("shipmentNote", "SF" + key)).andReturn();
		OrderAfterServiceReturnnoteModel note = noteService.getOrderAfterServiceReturnnoteModelByServiceId(uuid);
		assertEquals("redirect:/returnGoods/returnSuccess/" + note.getUuid(), sent.getModelAndView().getViewName());
		assertEquals("SF" + key, note.getShipmentNote());
		// The note is made by the session's customer, and the record's sendGoods flag becomes "1".
		assertEquals("C" + key, note.getPersonUuid());
		assertEquals("1", mainService.getByUuid(uuid).getSendGoods());
		// A second send-back for the same application is refused on afterServiceUuid.
		MvcResult again = mvc.perform(post("/returnGoods/saveBackgoods").session(customer).param("afterServiceUuid", uuid).param("shipmentNote", "x")).andReturn();
		assertEquals("[afterServiceUuid]", errors(again).keySet().toString());
		// The send-back adds a customer row while the state stays "2": apply 1:1, store agreement
		// 2:2, send 1:2.
		assertEquals("1:1 2:2 1:2", logs(uuid));

		// A type "3" application: asking for arbitration while it is only applied (state "1")
		// fails on afterServiceUuid.
		OrderDetailModel d2 = line();
		String other = apply(d2, "3");
		assertEquals("afterServiceUuid", errors(requestArbitration(other, d2)).keySet().iterator().next());
		// The store's refusal moves record and line to state "5", after which arbitration is
		// accepted.
		storeHandle(other, "0", "no fault found");
		assertEquals("5", state(other));
		assertEquals("5", lineState(d2));
		mvc.perform(get("/ucarbitrate/toArbitrate/" + other).session(customer))
				.andExpect(view().name("orderaftersaleservice/usercenter/orderafterservicearbitrate/applyArbitrate"));
		// The accepted request moves both to "6" and stores an arbitration record with personType
		// "1".
		assertEquals("orderaftersaleservice/usercenter/orderafterservicearbitrate/applySuccess", requestArbitration(other, d2).getModelAndView().getViewName());
		assertEquals("6", state(other));
		assertEquals("6", lineState(d2));
		assertEquals("1", arbitrateService.getOrderAfterServiceArbitrateModelByServiceUuid(other).getPersonType());
		// A second request for the same application is refused.
		assertFalse(errors(requestArbitration(other, d2)).isEmpty());
		assertEquals("1:1 2:5 1:6", logs(other));
	}

	/**
	 * Store side: the login guard, the store's own list and its filters, refunds recorded on
	 * agreement or receipt, automatic agreement and receipt, and store uploads.
	 */
	@Test
	public void storeListsItsOwnHandlesAndConfirmsAndAgreedRefundsAreRecorded() throws Exception {
		// Without a store session the list redirects to the store login.
		mvc.perform(get("/storeAfterSale/toList")).andExpect(redirectedUrl("/store/toLogin"));
		OrderDetailModel refund = line();
		String r = apply(refund, "2");
		// An application at another store ("T" + key) must not appear in this store's list.
		String foreign = apply(customer, line(customer, "4", "T" + key), "2", "10");
		String json = mvc.perform(get("/storeAfterSale/queryList").session(store)).andReturn().getResponse().getContentAsString();
		assertTrue(json.contains(r));
		assertFalse(json.contains(foreign));
		// searchParam is a JSON array of name/value filters; filtering by this product's name
		// leaves one record.
		String byProduct = "[{\"name\":\"productName\",\"value\":\"" + refund.getProductName() + "\"}]";
		mvc.perform(get("/storeAfterSale/queryList").session(store).param("searchParam", byProduct))
				.andExpect(content().string(containsString("\"iTotalRecords\":1,")));
		// The count of this store's applications in state "1" is 1, since the other one belongs to
		// store "T" + key.
		assertEquals(1, storeService.getStoreOrderAfterSaleByState("S" + key, "1"));

		// For a fresh application the view sets showtimes and a remindSeconds above 8 × 86400 =
		// 691200.
		mvc.perform(get("/storeAfterSale/view/" + r).session(store)).andExpect(model().attribute("showtimes", true))
				.andExpect(model().attribute("remindSeconds", Matchers.greaterThan(8 * 86400L)));
		// Agreeing to a refund-only application (type "2") records the refund at once.
		storeHandle(r, "1", "refund agreed");
		assertEquals("2", state(r));
		assertEquals("2", lineState(refund));
		OrderReturnMoneyMainModel money = refunds(r).get(0);
		// backMoney is the 150 applied for; the refund is made by the store (personType "2",
		// personId "S" + key) in state "1", and its reason is the store's reply, which is also the
		// description of the store's log row.
		assertEquals(150, money.getBackMoney(), 0.001);
		assertEquals("2", money.getPersonType());
		assertEquals("S" + key, money.getPersonId());
		assertEquals("1", money.getState());
		assertEquals("refund agreed", money.getReason());
		assertEquals("refund agreed", logService.getOrderAfterServiceLogModelListByServicUuid(r).stream()
				.filter(l -> "2".equals(l.getOperType())).findFirst().get().getDescription());

		// For a goods return (type "1") agreement alone records no refund.
		String goods = apply(line(), "1");
		mvc.perform(post("/storeAfterSale/autoAgreeApply").session(store).param("serviceUuid", goods).param("storeHandleDesc", ""))
				.andExpect(content().string("success"));
		assertEquals("2", state(goods));
		assertTrue(refunds(goods).isEmpty());
		// The refund is recorded only when the store receives the goods, which moves the record to
		// "4".
		mvc.perform(post("/storeAfterSale/receiveGoods").session(store).param("orderServiceUuid", goods))
				.andExpect(view().name("orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleHandSuccess"));
		assertEquals("4", state(goods));
		assertEquals(1, refunds(goods).size());
		// Apply 1:1, then two store rows: agreement 2:2 and receipt 2:4.
		assertEquals("1:1 2:2 2:4", logs(goods));

		// autoReceiveGoods takes a just-applied record (state "1") straight to "4".
		String timedOut = apply(line(), "1");
		mvc.perform(post("/storeAfterSale/autoReceiveGoods").session(store).param("orderServiceUuid", timedOut)).andExpect(content().string("success"));
		assertEquals("4", state(timedOut));

		// Store uploads are named with the "AfterService" prefix.
		mvc.perform(multipart("/storeAfterSale/uploadFile").file(new MockMultipartFile("myfiles", "b.png", "image/png", new byte[] { 3 }))
				.param("uploadFilesCount", "1").session(store)).andExpect(model().attribute("picName", Matchers.startsWith("AfterService")));
	}

	/**
	 * Platform arbitration on two refused refund applications: a required note, and the outcome
	 * for each side.
	 */
	@Test
	public void platformArbitratesForTheCustomerOrTheStoreAndNeedsANote() throws Exception {
		OrderDetailModel d = line();
		String forCustomer = apply(d, "2");
		OrderDetailModel d2 = line();
		String forStore = apply(d2, "2");
		// Each application is refused by the store and sent to arbitration; the detail model needs
		// only a uuid, since requestArbitration reads nothing else from it.
		for (String[] u : new String[][] { { forCustomer, d.getUuid() }, { forStore, d2.getUuid() } }) {
			storeHandle(u[0], "0", "no");
			OrderDetailModel od = new OrderDetailModel();
			od.setUuid(u[1]);
			requestArbitration(u[0], od);
		}
		// The platform finds both through a customerUuid filter.
		String json = mvc.perform(get("/sysbackAfterSale/queryList").session(platform).param("searchParam", "[{\"name\":\"customerUuid\",\"value\":\"C" + key + "\"}]"))
				.andReturn().getResponse().getContentAsString();
		assertTrue(json.contains(forCustomer) && json.contains(forStore));
		// Three log rows: the application, the refusal and the arbitration request.
		mvc.perform(get("/sysbackAfterSale/view/" + forCustomer).session(platform))
				.andExpect(view().name("orderaftersaleservice/sysback/orderaftersaleservicemain/OrderAfterSaleServiceMainView"))
				.andExpect(model().attribute("logList", Matchers.hasSize(3)));

		// An empty arbitrateNote is refused: the view page returns with the arbitrateNote error
		// and the record model, and the state stays "6".
		MvcResult noNote = mvc.perform(post("/sysbackAfterSale/handleArbitrate").session(platform).param("serviceUuid", forCustomer)
				.param("arbitrateNote", "").param("storeAgreeType", "1")).andReturn();
		assertEquals("orderaftersaleservice/sysback/orderaftersaleservicemain/OrderAfterSaleServiceMainView", noNote.getModelAndView().getViewName());
		assertEquals("[arbitrateNote]", errors(noNote).keySet().toString());
		assertNotNull(noNote.getModelAndView().getModel().get("oassModel"));
		assertEquals("6", state(forCustomer));

		// storeAgreeType "1" finds for the customer: state "8" on record and line, a refund made
		// by the platform (personType "3"), and a platform log row "3:8".
		mvc.perform(post("/sysbackAfterSale/handleArbitrate").session(platform).param("serviceUuid", forCustomer).param("arbitrateNote", "customer right")
				.param("storeAgreeType", "1")).andExpect(view().name("success"));
		assertEquals("8", state(forCustomer));
		assertEquals("8", lineState(d));
		assertEquals("3", refunds(forCustomer).get(0).getPersonType());
		assertEquals("1:1 2:5 1:6 3:8", logs(forCustomer));

		// storeAgreeType "2" finds for the store: state "9" and no refund.
		mvc.perform(post("/sysbackAfterSale/handleArbitrate").session(platform).param("serviceUuid", forStore).param("arbitrateNote", "store right")
				.param("storeAgreeType", "2")).andExpect(view().name("success"));
		assertEquals("9", state(forStore));
		assertEquals("9", lineState(d2));
		assertTrue(refunds(forStore).isEmpty());
	}
}
