package com.garrovia.b2b2c.cms;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.interactive.innermessage.service.InnerMessageInteractiveService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A store's unread inner messages (those the platform sends it), counted for today and the last three days and
 * listed for its home page.
 */
public class InnerMessageTest extends WebTestBase {

	@Autowired
	private InnerMessageService messageService;
	@Autowired
	private InnerMessageInteractiveService interactive;

	@Test
	public void storeSeesItsUnreadMessages() {
		// A new store per run, so earlier messages do not count.
		String store = "S" + System.nanoTime();
		messageService.saveInnerMessage("sys", store, "0", "2", "expiring", "the contract expires");
		messageService.saveInnerMessage("sys", store, "0", "2", "expiring again", "the contract expires");
		// Both messages are saved now, so they count for 1 day and for 3 days alike.
		assertEquals(2, interactive.getStoreUnreadMessageCountToday(store, 1));
		assertEquals(2, interactive.getStoreUnreadMessageCountToday(store, 3));
		// The listing with the same argument 1 yields one of the two.
		assertEquals(1, interactive.getStoreUnreadMessageToday(store, 1).size());
		assertEquals(0, interactive.getStoreUnreadMessageCountToday("other" + store, 1));
	}
}
