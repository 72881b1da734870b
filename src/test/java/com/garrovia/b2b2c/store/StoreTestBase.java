/*
 * Shared fixture for the store tests, which talk to the real SmsService and SendEmailService
 * beans. Once per class it starts an SMS gateway stub and an SMTP stub on ports the system picks,
 * each logging what it receives to a temp file. Before each test it writes those ports into the
 * services' fields, and after each test it writes the saved values back. Helpers read the last
 * logged message, pull the six-digit code from it, create an audited store with a contract through
 * the registration service, and sign in. unique() supplies the numbers behind every generated
 * name.
 */
package com.garrovia.b2b2c.store;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.store.frontshow.service.storecomplex.StoreRegisterService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.sql.DataSource;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.util.AopTestUtils;
import org.springframework.test.util.ReflectionTestUtils;

import stubs.SmsGateway;
import stubs.SmtpServer;
import stubs.StubRecord;

/**
 * Stores for the store tests: registered through the registration service, audited and with a contract in force
 * as rows; SMS and e-mail go to their stand-ins, started here on free ports.
 */
public abstract class StoreTestBase extends WebTestBase {

	/**
	 * Seeded below 10^10 so every value fits in ten digits. For example, seed 42 makes the first
	 * unique() "0000000043".
	 */
	private static final AtomicLong SEQ = new AtomicLong(System.currentTimeMillis() % 10000000000L);
	private static SmsGateway smsGateway;
	private static SmtpServer smtpServer;
	private static Path smsLog;
	private static Path mailLog;

	@Autowired
	protected StoreRegisterService registerService;
	@Autowired
	private SmsService smsService;
	@Autowired
	private SendEmailService mailService;
	@Autowired
	private DataSource dataSource;

	protected JdbcTemplate jdbc;
	private Object smsUrl;
	private Object mailPort;

	@BeforeClass
	public static void startStandIns() throws Exception {
		// The logs are what lastSms and lastMail read back.
		smsLog = Files.createTempFile("sms", ".log");
		mailLog = Files.createTempFile("mail", ".log");
		// Port 0 lets the stub take a free port, read later through getPort.
		smsGateway = SmsGateway.start(0, smsLog);
		smtpServer = SmtpServer.start(0, mailLog);
	}

	@AfterClass
	public static void stopStandIns() throws Exception {
		smsGateway.stop();
		smtpServer.stop();
	}

	@Before
	public void useStandIns() {
		// A new JdbcTemplate for each test, over the same DataSource the application uses, so the
		// tests read what the controllers wrote.
		jdbc = new JdbcTemplate(dataSource);
		// getTargetObject unwraps a Spring proxy; a field written on the proxy would not reach the
		// object that does the sending.
		Object sms = AopTestUtils.getTargetObject(smsService);
		// The old URL is saved so restoreStandIns can put it back for other tests that use the
		// same bean.
		smsUrl = ReflectionTestUtils.getField(sms, "gatewayUrl");
		ReflectionTestUtils.setField(sms, "gatewayUrl", "http://127.0.0.1:" + smsGateway.getPort() + "/sms");
		Object mail = AopTestUtils.getTargetObject(mailService);
		mailPort = ReflectionTestUtils.getField(mail, "port");
		// The service holds its port as a String, hence String.valueOf.
		ReflectionTestUtils.setField(mail, "port", String.valueOf(smtpServer.getPort()));
	}

	@After
	public void restoreStandIns() {
		// The Object cast picks the setField overload that takes an instance rather than a Class,
		// since getTargetObject's return type is generic.
		ReflectionTestUtils.setField((Object) AopTestUtils.getTargetObject(smsService), "gatewayUrl", smsUrl);
		ReflectionTestUtils.setField((Object) AopTestUtils.getTargetObject(mailService), "port", mailPort);
	}

	/** ten digits, new on every call and every run */
	protected static String unique() {
		// The remainder keeps at most ten digits, and %010d pads with leading zeros to exactly
		// ten.
		return String.format("%010d", SEQ.incrementAndGet() % 10000000000L);
	}

	/** the last SMS the gateway got: {mobile, text} */
	protected static String[] lastSms() throws Exception {
		// Takes the last record in the log. An empty log makes get(-1) throw
		// IndexOutOfBoundsException.
		List<String[]> all = StubRecord.read(smsLog);
		return all.get(all.size() - 1);
	}

	/** the last mail the server got: {from, to, subject, text} */
	protected static String[] lastMail() throws Exception {
		List<String[]> all = StubRecord.read(mailLog);
		return all.get(all.size() - 1);
	}

	protected static String code(String text) {
		// Finds the first run of six digits in the text; a longer run gives its first six. With no
		// match, group() throws IllegalStateException.
		Matcher m = Pattern.compile("\\d{6}").matcher(text);
		m.find();
		return m.group();
	}

	/** a registered store (admin employee "s"+n, mobile "1"+n, e-mail n@example.com): audited, with a contract in force */
	protected StoreComplexModel store(String password) {
		// One n names the store, login, mobile, e-mail, company and contract row alike.
		String n = unique();
		StoreComplexModel m = new StoreComplexModel();
		m.getStoreAccount().setStoreName("store" + n);
		m.getStoreEmployee().setLoginName("s" + n);
		m.getStoreEmployee().setLoginPasswd(password);
		m.getStoreEmployee().setMobile("1" + n);
		m.getStoreEmployee().setEmail(n + "@example.com");
		m.getStoreCompanyInfo().setCompanyName("company" + n);
		// create fills in the uuids; the account uuid is read from the model right after.
		registerService.create(m);
		String account = m.getStoreAccount().getUuid();
		// A new registration waits with auditStatus '0' (see the registration test). These two
		// rows give the store an approved audit and a contract in state '1' with zero charges.
		jdbc.update("update store_account set auditStatus='1' where uuid=?", account);
		jdbc.update("insert into store_contract (uuid, delFlag, accountUuid, state, bondCharge, serviceCharge) values (?, '1', ?, '1', 0, 0)", "ct" + n, account);
		return m;
	}

	/** signs in through /store/login and returns the session that holds Login_Store */
	protected MockHttpSession signIn(String loginName, String password) throws Exception {
		MockHttpSession session = new MockHttpSession();
		// The redirect assertion makes signIn fail at once on a refused password, which tests use
		// to prove a password works.
		mvc.perform(post("/store/login").session(session).param("loginName", loginName).param("pwd", password).param("hasVilidateCode", "false"))
				.andExpect(redirectedUrl("/store/toStoreIndex"));
		return session;
	}
}
