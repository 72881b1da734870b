/*
 * Each test first signs in as a newly created platform administrator and then drives the training
 * controllers with that session through as(), attr() and body(). Syllabuses and staff are made
 * through services, while plans, staff assignment, scoring and sending go through the controllers
 * and are checked through the services. Every uuid, name and number carries run, the nanoTime
 * taken when the instance is built, which JUnit does once per test method, so tests do not see
 * each other's rows. send() runs a JPush stub on a free port, points JPushService's host at it,
 * and the stub's record file shows what was pushed and how it was answered.
 */
package com.garrovia.b2b2c.train;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.innermessagenotice.service.InnerMessageNoticeService;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.customermgr.mobile.web.push.JPushService;
import com.garrovia.b2b2c.servicestaff.servicestaff.service.ServicestaffService;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;
import com.garrovia.b2b2c.train.syllabus.service.SyllabusService;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import stubs.JPushServer;

/**
 * Staff training (009) as the platform back office and the staff centre use it: syllabuses with handouts, plans,
 * staff chosen for a plan, the plan sent to them (inner messages and a push), scores, and a staff member's records.
 */
public class TrainTest extends WebTestBase {

	/**
	 * The configured push settings; send() puts the host back to pushHost after each push.
	 */
	@Value("${jpush.host}")
	private String pushHost;
	@Value("${jpush.appKey}")
	private String pushKey;
	@Value("${jpush.masterSecret}")
	private String pushSecret;

	@Autowired
	private SysManagerService managers;
	@Autowired
	private ServicestaffService staffService;
	@Autowired
	private SyllabusService syllabuses;
	@Autowired
	private TrainPlanService plans;
	@Autowired
	private TrainStaffService trainStaff;
	@Autowired
	private InnerMessageService messages;
	@Autowired
	private InnerMessageNoticeService notices;

	private final String run = String.valueOf(System.nanoTime());
	private MockHttpSession admin;
	private SysManagerModel manager;

	/** signs in to the platform back office as a new administrator, after a refused wrong password */
	@Before
	public void signIn() throws Exception {
		// The stored password is the MD5 of "secret", and the login below sends the plain
		// "secret".
		manager = new SysManagerModel();
		manager.setUuid("SM" + run);
		manager.setDelFlag("1");
		manager.setName("trainer" + run);
		manager.setPassword(MD5Util.md5("secret"));
		manager.setState("1");
		managers.create(manager);
		admin = new MockHttpSession();
		// The responses are not checked; the session attribute tells whether the login took. It
		// stays null after the wrong password and holds this manager after the right one.
		mvc.perform(post("/sysback/login").session(admin).param("name", manager.getName()).param("password", "wrong"));
		assertEquals(null, admin.getAttribute(LoginUserHelper.LOGIN_USER));
		mvc.perform(post("/sysback/login").session(admin).param("name", manager.getName()).param("password", "secret"));
		assertEquals(manager.getUuid(), ((SysManagerModel) admin.getAttribute(LoginUserHelper.LOGIN_USER)).getUuid());
	}

	private ResultActions as(MockHttpServletRequestBuilder b) throws Exception {
		return mvc.perform(b.session(admin));
	}

	/**
	 * Reads one model attribute. A response without a ModelAndView would give a
	 * NullPointerException here.
	 */
	private Object attr(MockHttpServletRequestBuilder b, String name) throws Exception {
		return as(b).andReturn().getModelAndView().getModel().get(name);
	}

	private String body(MockHttpServletRequestBuilder b) throws Exception {
		return as(b).andReturn().getResponse().getContentAsString();
	}

	/**
	 * Creates a service staff member and returns its uuid, "ST"+name+run.
	 */
	private String staff(String name) {
		ServicestaffModel s = new ServicestaffModel();
		s.setUuid("ST" + name + run);
		s.setDelFlag("1");
		s.setStaffName(name + run);
		staffService.create(s);
		return s.getUuid();
	}

	/**
	 * The syllabus is made through the service and the plan through the controller, in state "0"
	 * and addState "0". The controller gives no uuid back, so the plan is looked up by its exact
	 * number; get(0) throws if none was saved.
	 */
	private TrainPlanModel plan(String no) throws Exception {
		SyllabusModel s = new SyllabusModel();
		s.setSyllabusName("syllabus " + no + run);
		syllabuses.create(s);
		as(post("/sysback/trainplan/add").param("trainPlanNo", no + run).param("syllabusUuid", s.getUuid()).param("managerUuid", manager.getUuid())
				.param("trainAddress", "room 1").param("state", "0").param("addState", "0"))
						.andExpect(view().name("train/sysback/trainplan/TrainPlanSuccess"));
		TrainPlanQueryModel qm = new TrainPlanQueryModel();
		qm.setTrainPlanNo(no + run);
		qm.getMapCondition().put("trainPlanNo", ConditionOpTypeEnum.EQ.getCode());
		return plans.getByCondition(qm).get(0);
	}

	private void addStaff(TrainPlanModel p, String... staff) throws Exception {
		// Each uuid becomes one repeated selectOne value.
		as(post("/sysback/trainplan/toAddStaff/" + p.getUuid()).param("selectOne", staff)).andExpect(content().string("success"));
	}

	/**
	 * Sorting by serviceStaffUuid ascending fixes list positions. Staff "s1".."s4" get uuids
	 * "STs1"+run.."STs4"+run, so index 0 is s1.
	 */
	private List<TrainStaffModel> onPlan(TrainPlanModel p) {
		TrainStaffQueryModel qm = new TrainStaffQueryModel();
		qm.setTrainPlanUuid(p.getUuid());
		qm.getMapCondition().put("trainPlanUuid", ConditionOpTypeEnum.EQ.getCode());
		qm.setSortName("serviceStaffUuid");
		qm.setSortType("asc");
		return trainStaff.getByCondition(qm);
	}

	/** sends the plan with the push server standing in on a free port, serving the given secret */
	private String send(TrainPlanModel p, String serverSecret, Path record) throws Exception {
		// The stub gets the configured app key and the given secret. Passing a secret other than
		// pushSecret makes it refuse the push, as the refused-push test expects.
		HttpServer server = JPushServer.start(0, record, pushKey, serverSecret);
		JPushService settings = new JPushService();
		// other tests leave their own settings behind: set all three, and put the configured ones back
		settings.setHost("http://127.0.0.1:" + server.getAddress().getPort());
		settings.setAppKey(pushKey);
		settings.setMasterSecret(pushSecret);
		try {
			return body(post("/sysback/trainplan/toSendPlan/" + p.getUuid()));
		} finally {
			// Only the host needs restoring, since the key and secret were just set to the
			// configured values.
			settings.setHost(pushHost);
			// stop(0) closes the stub without waiting for open exchanges.
			server.stop(0);
		}
	}

	/**
	 * Notices are found by userId, which is the staff member's uuid.
	 */
	private List<InnerMessageNoticeModel> noticesOf(String staffUuid) {
		InnerMessageNoticeModel qm = new InnerMessageNoticeModel();
		qm.setUserId(staffUuid);
		qm.getMapCondition().put("userId", ConditionOpTypeEnum.EQ.getCode());
		return notices.getByCondition(qm);
	}

	@Test
	public void syllabusAddWithHandoutThenUpdateAndInfo() throws Exception {
		// The add page lists this test's new manager among the managers.
		List<?> managerList = (List<?>) attr(get("/sysback/syllabus/toAdd"), "managerList");
		assertTrue(managerList.stream().anyMatch(m -> manager.getUuid().equals(((SysManagerModel) m).getUuid())));

		byte[] handout = ("handout " + run).getBytes(StandardCharsets.UTF_8);
		// The handout goes in the multipart part named "files".
		as(multipart("/sysback/syllabus/doAdd").file(new MockMultipartFile("files", "lesson.txt", "text/plain", handout))
				.param("syllabusNo", "SY" + run).param("syllabusName", "basics").param("managerUuid", manager.getUuid()))
						.andExpect(view().name("train/sysback/syllabus/SyllabusSuccess"));
		SyllabusQueryModel qm = new SyllabusQueryModel();
		qm.setSyllabusNo("SY" + run);
		qm.getMapCondition().put("syllabusNo", ConditionOpTypeEnum.EQ.getCode());
		SyllabusModel s = syllabuses.getByCondition(qm).get(0);
		// The stored handout name starts with "Handout". The URL path from "/upload/" on is
		// fetched through MockMvc and must return the uploaded bytes.
		assertThat(s.getSyllabusHandouts(), startsWith("Handout"));
		String url = s.getHandoutUrl();
		as(get(url.substring(url.indexOf("/upload/")))).andExpect(content().bytes(handout));

		// searchParam is a JSON list of name/value pairs, and "syllabusNo_q" with "EQ" asks for an
		// exact match. The rows come back under aaData.
		JSONArray rows = JSON.parseObject(body(get("/sysback/syllabus/queryList").param("searchParam",
				"[{\"name\":\"syllabusNo\",\"value\":\"SY" + run + "\"},{\"name\":\"syllabusNo_q\",\"value\":\"EQ\"}]"))).getJSONArray("aaData");
		assertEquals(url, rows.getJSONObject(0).getString("handoutUrl"));

		// an update without a new file keeps the handout
		as(multipart("/sysback/syllabus/doUpdate").param("uuid", s.getUuid()).param("syllabusNo", "SY" + run).param("syllabusName", "basics 2")
				.param("syllabusHandouts", s.getSyllabusHandouts()).param("managerUuid", manager.getUuid()))
						.andExpect(view().name("train/sysback/syllabus/SyllabusSuccess"));
		// The info page puts the syllabus in the model under "m".
		SyllabusModel info = (SyllabusModel) attr(get("/sysback/syllabus/toInfo/" + s.getUuid()), "m");
		assertEquals("basics 2", info.getSyllabusName());
		assertEquals(url, info.getHandoutUrl());
	}

	@Test
	public void planIsAddedGetsStaffOnceAndIsSentToThem() throws Exception {
		assertTrue(((List<?>) attr(get("/sysback/trainplan/toAdd"), "sysllabus")).size() > 0);
		TrainPlanModel p = plan("TP");
		// The page for choosing staff renders for the new plan.
		as(get("/sysback/trainplan/toChoseStaff/" + p.getUuid())).andExpect(view().name("train/sysback/trainplan/ServicestaffList"));
		String s1 = staff("a");
		String s2 = staff("b");
		// s1 is added twice, and the plan still ends with two staff rows.
		addStaff(p, s1, s2);
		addStaff(p, s1);
		assertEquals(2, onPlan(p).size());

		Path record = Files.createTempFile("jpush", ".log");
		// A push the stub accepts answers "push_success" and moves the plan to state "1".
		assertEquals("push_success", send(p, pushSecret, record));
		assertEquals("1", plans.getByUuid(p.getUuid()).getState());
		// Both notices point to one inner message, whose receiveUser is the plan uuid and whose
		// title is the syllabus name.
		String messageUuid = noticesOf(s1).get(0).getMessageUuid();
		assertEquals(messageUuid, noticesOf(s2).get(0).getMessageUuid());
		InnerMessageModel im = messages.getByUuid(messageUuid);
		assertEquals(p.getUuid(), im.getReceiveUser());
		assertEquals("syllabus TP" + run, im.getTitle());
		// A record line is the HTTP status, a tab, then the request body. The body carries both
		// staff uuids as aliases, the message uuid and the syllabus name as the alert.
		String pushed = Files.readAllLines(record, StandardCharsets.UTF_8).get(0);
		assertThat(pushed, startsWith("200\t"));
		assertThat(pushed, containsString("\"alias\":[\""));
		assertThat(pushed, containsString("\"" + s1 + "\""));
		assertThat(pushed, containsString("\"" + s2 + "\""));
		assertThat(pushed, containsString("\"messageId\":\"" + messageUuid + "\""));
		assertThat(pushed, containsString("\"alert\":\"syllabus TP" + run + "\""));

		// A plan with no staff answers "no_staff".
		assertEquals("no_staff", send(plan("TPE"), pushSecret, record));

		// The update's response is not checked; the info page shows whether the new address was
		// saved.
		as(post("/sysback/trainplan/update").param("uuid", p.getUuid()).param("trainPlanNo", "TP" + run).param("syllabusUuid", p.getSyllabusUuid())
				.param("trainAddress", "room 2").param("state", "1").param("addState", "0"));
		assertEquals("room 2", ((TrainPlanModel) attr(get("/sysback/trainplan/toInfo/" + p.getUuid()), "m")).getTrainAddress());
	}

	@Test
	public void refusedPushAnswersItsCodeAndLeavesThePlanUnsent() throws Exception {
		TrainPlanModel p = plan("TPR");
		String s1 = staff("r");
		addStaff(p, s1);
		Path record = Files.createTempFile("jpush", ".log");
		// With the other secret the stub answers 401, the controller's answer is "1004", and the
		// plan stays in state "0".
		assertEquals("1004", send(p, "b2y5awreelcsbpsk38743079", record));
		assertThat(Files.readAllLines(record, StandardCharsets.UTF_8).get(0), startsWith("401\t"));
		assertEquals("0", plans.getByUuid(p.getUuid()).getState());
		// the notice was stored before the push, so the staff member still finds it
		assertEquals(1, noticesOf(s1).size());
	}

	@Test
	public void staffOnPlanAreListedAndMarkedPassed() throws Exception {
		TrainPlanModel p = plan("TPL");
		String s1 = staff("l1");
		String s2 = staff("l2");
		addStaff(p, s1, s2);
		// DataTables paging parameters: rows from 0, ten per page, first column not sortable.
		String page = "&iDisplayStart=0&iDisplayLength=10&iSortCol_0=0&bSortable_0=false&mDataProp_0=uuid";
		// {sp} is a URI template variable, so the JSON goes in the query string encoded.
		JSONArray staffRows = JSON.parseObject(body(get("/sysback/trainstaff/queryList?searchParam={sp}" + page,
				"[{\"name\":\"planUuid\",\"value\":\"" + p.getUuid() + "\"}]"))).getJSONArray("aaData");
		assertEquals(2, staffRows.size());
		// These rows are the staff themselves, their uuid being the staff uuid, and their order is
		// not fixed. The index is therefore chosen by whether row 0 is s1.
		assertEquals("l1" + run, staffRows.getJSONObject(staffRows.getJSONObject(0).getString("uuid").equals(s1) ? 0 : 1).getString("staffName"));

		// querySList gives the plan's train-staff records instead; their uuids are the ones
		// trainStaff.getByUuid reads.
		JSONArray rows = JSON.parseObject(body(get("/sysback/trainstaff/querySList?searchParam={sp}" + page,
				"[{\"name\":\"trainPlanUuid\",\"value\":\"" + p.getUuid() + "\"},{\"name\":\"trainPlanUuid_q\",\"value\":\"EQ\"}]")))
						.getJSONArray("aaData");
		assertEquals(2, rows.size());
		String passed = rows.getJSONObject(0).getString("uuid");
		// Only the selected record is set to "1"; the other stays "0".
		as(post("/sysback/trainstaff/updateStates").param("selectOne", passed)).andExpect(content().string("success"));
		assertEquals("1", trainStaff.getByUuid(passed).getState());
		assertEquals("0", trainStaff.getByUuid(rows.getJSONObject(1).getString("uuid")).getState());
		// toNewAdd puts the plan in the model under "tm".
		assertEquals(p.getUuid(), ((TrainPlanModel) attr(get("/sysback/trainstaff/toNewAdd/" + p.getUuid()), "tm")).getUuid());
	}

	/**
	 * Scores of 80 and more pass; scoring a plan puts it in training (addState 1). The list counts the plans in
	 * training and their staff, and the completion rate is the share of those staff who passed; a plan's own
	 * percent is the share of its staff who passed, 0 when it has none.
	 */
	@Test
	public void scoresDecideTheCountsAndTheCompletionRate() throws Exception {
		// Baselines taken first, so the asserts hold whatever the database already contains.
		int plans0 = plans.getTpCount("1");
		int staff0 = plans.getPerNum("1", "");
		int passed0 = plans.getPerNum("1", "1");

		TrainPlanModel scored = plan("TPS");
		TrainPlanModel unscored = plan("TPU");
		TrainPlanModel empty = plan("TP0");
		// scored gets four staff, unscored one and empty none.
		addStaff(scored, staff("s1"), staff("s2"), staff("s3"), staff("s4"));
		addStaff(unscored, staff("u1"));
		List<TrainStaffModel> ts = onPlan(scored);
		// Each value is "<train staff uuid>-<score>". By the sort, s1..s4 get 90, 80, 79 and 10.
		// 80 passes and 79 fails, so 2 of 4 pass.
		as(post("/sysback/trainstaff/updatePosition").param("planUuid", scored.getUuid()).param("selectOne", ts.get(0).getUuid() + "-90",
				ts.get(1).getUuid() + "-80", ts.get(2).getUuid() + "-79", ts.get(3).getUuid() + "-10")).andExpect(content().string("success"));
		ts = onPlan(scored);
		assertEquals("80", ts.get(1).getScore());
		assertEquals("1", ts.get(1).getState());
		assertEquals("79", ts.get(2).getScore());
		assertEquals("0", ts.get(2).getState());
		assertEquals("1", plans.getByUuid(scored.getUuid()).getAddState());

		Map<String, Object> list = as(get("/sysback/trainplan/toList")).andReturn().getModelAndView().getModel();
		// Only scored was scored, so one more plan and its four staff count; unscored's one staff
		// member does not.
		assertEquals(plans0 + 1, list.get("tpcont"));
		assertEquals(staff0 + 4, list.get("allnum"));
		// With zero baselines this is 2 * 100.0 / 4 = 50.0. The 1e-9 delta allows for double
		// rounding.
		assertEquals((passed0 + 2) * 100.0 / (staff0 + 4), (Double) list.get("percet"), 1e-9);
		assertEquals(50.0, plans.getByUuid(scored.getUuid()).getPercent(), 1e-9);
		assertEquals(0.0, plans.getByUuid(unscored.getUuid()).getPercent(), 1e-9);
		// A plan with no staff reports 0 rather than dividing by zero.
		assertEquals(0.0, plans.getByUuid(empty.getUuid()).getPercent(), 1e-9);
	}

	@Test
	public void staffMemberSeesOwnRecordsPageByPage() throws Exception {
		String me = staff("me");
		TrainPlanModel p1 = plan("TPA");
		TrainPlanModel p2 = plan("TPB");
		addStaff(p1, me, staff("other"));
		addStaff(p2, me);
		// The staff centre takes the signed-in customer from LOGIN_CUSTOMER and uses its uuid as
		// the staff uuid.
		CustomerModel c = new CustomerModel();
		c.setUuid(me);
		MockHttpSession session = new MockHttpSession();
		session.setAttribute(LoginUserHelper.LOGIN_CUSTOMER, c);
		String url = "/servicestaffcenter/trainplan/toTrainPlanRecordList";

		// Without paging parameters both of this staff member's records come back, one per plan,
		// and the other staff member's record does not.
		List<?> all = (List<?>) mvc.perform(get(url).session(session)).andExpect(view().name("train/servicestaffcenter/trainplan/TrainPlanRecordList"))
				.andReturn().getModelAndView().getModel().get("trainStaffModels");
		assertEquals(2, all.size());
		assertTrue(all.stream().allMatch(t -> me.equals(((TrainStaffModel) t).getServiceStaffUuid())));
		// With pageShow 1, pages 1 and 2 each hold one record, and the two must differ.
		List<?> first = (List<?>) mvc.perform(get(url).session(session).param("nowPage", "1").param("pageShow", "1")).andReturn().getModelAndView()
				.getModel().get("trainStaffModels");
		List<?> second = (List<?>) mvc.perform(get(url).session(session).param("nowPage", "2").param("pageShow", "1")).andReturn().getModelAndView()
				.getModel().get("trainStaffModels");
		assertEquals(1, first.size());
		assertEquals(1, second.size());
		assertNotEquals(((TrainStaffModel) first.get(0)).getUuid(), ((TrainStaffModel) second.get(0)).getUuid());
	}
}
