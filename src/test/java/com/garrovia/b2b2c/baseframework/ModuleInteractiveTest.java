/*
 * Registers a module in sys_modules at the tests' Jetty server with the interactive URL
 * /uuidInteractive, then calls it through ModuleInteractiveCallHelper. The call takes a module id,
 * an operation type and a parameter map. The second test turns on the distributed uuid switch in
 * ServiceLocator's settings, so UuidService and UuidInteractive go through the module registered
 * as UuidService. LocalWebServer.FAIL_NEXT answers the first requests with 500, so the test shows
 * the retries.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.moduleinteractive.ModuleInteractiveCallHelper;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.uuidservice.interactive.UuidInteractive;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Calls between modules through sys_modules, the /uuidInteractive answers, and UuidService over that remote path.
 */
public class ModuleInteractiveTest extends WebTestBase {

	@Autowired
	private ModuleInteractiveCallHelper mih;

	@Autowired
	private ModulesService ms;

	@Autowired
	private UuidService us;

	@Autowired
	private UuidInteractive ui;

	/** registers (or moves) module moduleId at the tests' server */
	private void register(String moduleId) throws Exception {
		// start returns the same base on later calls, so registering twice points at one server.
		URL base = new URL(LocalWebServer.start(wac));
		ModulesModel m = ms.getModelById(moduleId);
		m.setModuleId(moduleId);
		m.setDeployIp(base.getHost());
		m.setDeployPort("" + base.getPort());
		m.setInteractiveUrl("/uuidInteractive");
		// getModelById gives a model without a uuid when no row has that module id, so a row is
		// created; otherwise the existing row is moved.
		if (m.getUuid() == null) {
			ms.create(m);
		} else {
			ms.update(m);
		}
	}

	/**
	 * With length 6 and fill character 0, the # in formatStr becomes the number padded to six
	 * digits, for example NO.# with 1 gives NO.000001.
	 */
	private static Map<String, Object> params(String preKey, String formatStr) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("preKey", preKey);
		map.put("length", 6);
		map.put("fillChar", "0");
		map.put("formatStr", formatStr);
		map.put("needFormat", true);
		map.put("cacheNum", 10);
		return map;
	}

	@Test
	public void callsAModuleRegisteredInSysModules() throws Exception {
		String moduleId = "M" + System.nanoTime();
		String key = "K" + System.nanoTime() % 1000000000; // at most 10 characters: the same counter for both types
		// The expected string is the error reply for a module id not yet in sys_modules.
		assertEquals("{errorMsg:'\u6a21\u5757\u4e0d\u5b58\u5728'}", mih.call(moduleId, "1", params(key, "#")));

		// registered after that failed lookup
		register(moduleId);
		assertEquals("NO.000001", mih.call(moduleId, "1", params(key, "NO.#")));
		// Type 2 returns the next number on the same key's counter, hence 2 after the 1 used by
		// type 1.
		assertEquals("2", mih.call(moduleId, "2", params(key, null)));
		// Any other operation type gets this reply.
		assertEquals("No OpeType", mih.call(moduleId, "3", params(key, null)));
	}

	@Test
	public void remoteUuidsAreRetriedPastErrorReplies() throws Exception {
		register("UuidService");
		String key = "R" + System.nanoTime();
		// The switch is shared by the whole JVM, so finally turns it off again for the other
		// tests.
		ServiceLocator.getInstance().getScm().setUseDistributeUuidService(true);
		try {
			// The first two requests get 500 before reaching the program, so the counter moves
			// only once and the result is still the first number.
			LocalWebServer.FAIL_NEXT.set(2);
			assertEquals("A-000001", us.getNextUuid(key, 6, "0", "A-#", true, 10));
			// (UuidService.getNextIntUuid holds a lock that the module, here in the same JVM, would wait for)
			LocalWebServer.FAIL_NEXT.set(1);
			assertEquals(1, ui.getNextIntUuid("I" + key, 10));
			// Zero shows every planned failure was used up, so the call was retried past each one.
			assertEquals(0, LocalWebServer.FAIL_NEXT.get());
		} finally {
			ServiceLocator.getInstance().getScm().setUseDistributeUuidService(false);
		}
	}
}
