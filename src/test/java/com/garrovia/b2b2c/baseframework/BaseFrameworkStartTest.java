package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidServiceImpl;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The program's start (settings and messages through GarroviaListener) and the uuid service.
 */
public class BaseFrameworkStartTest extends WebTestBase {

	@Autowired
	private UuidService us;

	@Test
	public void startLoadsSettingsAndMessages() {
		// These settings are the ones the start loaded into ServiceLocator.
		ServiceLocator sl = ServiceLocator.getInstance();
		assertTrue(sl.getScm().isUseMemcached());
		assertFalse(sl.getScm().isUseMogileFS());
		assertTrue(sl.getMemCachedClient() != null);
		assertTrue(sl.getActiveMQPools() != null);
		assertEquals("127.0.0.1", sl.getScm().getElasticsearchIp());
		// A message key resolves from the message files loaded at start.
		assertEquals("\u8be5\u5de5\u4f5c\u5df2\u88ab\u5904\u7406\u6216\u65e0\u6548", MessageHelper.getMessage("swf.worklist.invalid"));
	}

	@Test
	public void uuidsIncreaseAndContinueAfterRestart() throws Exception {
		String key = "T" + System.nanoTime();
		// The same key and length draw from one counter, so each call returns the next number.
		String first = us.getNextUuid(key, 10);
		String second = us.getNextUuid(key, 10);
		// the last ten characters of the key, then the number in ten digits
		assertEquals(key.substring(key.length() - 10) + "0000000001", first);
		// Zero padding to ten digits makes string order follow number order, for example
		// ...0000000001 before ...0000000002.
		assertTrue(second.compareTo(first) > 0);
		int before = us.getNextIntUuid(key, 10);

		// a restart empties the counters held in memory; the keys then continue from table sys_uuid
		for (String name : new String[] { "mapDbNum", "mapNowNum" }) {
			// The counters are static fields, which is why they are read with get(null). Clearing
			// both is what a new JVM would start with.
			Field f = UuidServiceImpl.class.getDeclaredField(name);
			f.setAccessible(true);
			((Map<?, ?>) f.get(null)).clear();
		}
		int after = us.getNextIntUuid(key, 10);
		// Numbers already handed out are not handed out again after the restart.
		assertTrue(after > before);
		assertTrue(us.getNextUuid(key, 10).compareTo(second) > 0);
	}
}
