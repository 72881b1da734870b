package com.garrovia.b2b2c.cms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.interactive.innermessage.service.InnerMessageInteractiveService;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.PlatformTransactionManager;
import org.springframework.transaction.support.TransactionTemplate;

/**
 * Inner messages: create hands the new uuid back on the message (the train-plan push reads it), and a store's
 * unread messages are counted and listed for its home page.
 */
public class InnerMessageTest extends WebTestBase {

	@Autowired
	private InnerMessageService messageService;
	@Autowired
	private InnerMessageInteractiveService interactive;
	@Autowired
	private PlatformTransactionManager tm;

	@Test
	public void createSetsUuidAndStoreSeesItsUnreadMessages() {
		InnerMessageModel im = new InnerMessageModel();
		im.setTitle("plan");
		messageService.create(im);
		assertNotNull(new TransactionTemplate(tm).execute(s -> messageService.getByUuid(im.getUuid())));

		String store = "S" + System.nanoTime();
		messageService.saveInnerMessage("sys", store, "0", "2", "expiring", "the contract expires");
		messageService.saveInnerMessage("sys", store, "0", "2", "expiring again", "the contract expires");
		assertEquals(2, interactive.getStoreUnreadMessageCountToday(store, 1));
		assertEquals(2, interactive.getStoreUnreadMessageCountToday(store, 3));
		assertEquals(1, interactive.getStoreUnreadMessageToday(store, 1).size());
		assertEquals(0, interactive.getStoreUnreadMessageCountToday("other" + store, 1));
	}
}
