package com.garrovia.b2b2c.customermgr;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import com.garrovia.b2b2c.customermgr.mobile.web.push.JPushService;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import stubs.JPushServer;

/**
 * The train-plan push through JPushService to the push server: what it answers on success and how a refusal comes
 * back to its caller (an exception whose message is the push API's JSON error).
 */
public class JPushServiceTest {

	private static final String KEY = "b2b2ctestappkey000000001";
	private static final String SECRET = "b2b2ctestsecret000000001";

	private HttpServer server;
	private Path record;
	private final JPushService settings = new JPushService();

	@Before
	public void startServer() throws Exception {
		record = Files.createTempFile("jpush", ".log");
		server = JPushServer.start(0, record, KEY, SECRET);
		settings.setHost("http://127.0.0.1:" + server.getAddress().getPort());
		settings.setAppKey(KEY);
	}

	@After
	public void stopServer() throws Exception {
		server.stop(0);
		Files.delete(record);
	}

	private Map<String, String> extras() {
		Map<String, String> m = new HashMap<String, String>();
		m.put("pushClient", "1");
		m.put("pushType", "2");
		m.put("message", "\u57f9\u8bad");
		m.put("messageId", "IM01");
		return m;
	}

	@Test
	public void pushSucceedsAndReachesTheServer() throws Exception {
		settings.setMasterSecret(SECRET);
		assertEquals("push_success", JPushService.pushSystemMessage(Arrays.asList("S1", "S2"), extras()));
		List<String> lines = Files.readAllLines(record, StandardCharsets.UTF_8);
		assertEquals(1, lines.size());
		assertThat(lines.get(0), startsWith("200\t"));
		assertThat(lines.get(0), containsString("\"alias\":[\"S1\",\"S2\"]"));
		assertThat(lines.get(0), containsString("\"messageId\":\"IM01\""));
		assertThat(lines.get(0), containsString("\"alert\":\"\u57f9\u8bad\""));
	}

	@Test
	public void refusedPushThrowsTheErrorJsonTheCallerParses() throws Exception {
		settings.setMasterSecret("b2b2cwrongsecret00000001");
		try {
			JPushService.pushSystemMessage(Arrays.asList("S1"), extras());
			fail("a push with a wrong secret must not succeed");
		} catch (Exception e) {
			assertEquals("1004", JSONObject.fromObject(e.getMessage()).getJSONObject("error").getString("code"));
		}
		assertThat(Files.readAllLines(record, StandardCharsets.UTF_8).get(0), startsWith("401\t"));
	}
}
