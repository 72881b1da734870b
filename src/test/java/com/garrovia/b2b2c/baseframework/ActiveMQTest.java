/*
 * Checks that a module model sent through a QueueSender subclass reaches a QueueReceiver subclass
 * over the queue named by the ActiveMQPools from ServiceLocator. The receiver is registered as the
 * JMS message listener of a consumer on that queue, and execute stores each message type and
 * payload it is handed. The test thread then waits on that store with a timeout, because delivery
 * happens on another thread.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.activemq.ActiveMQPools;
import com.garrovia.b2b2c.baseframework.activemq.QueueReceiver;
import com.garrovia.b2b2c.baseframework.activemq.QueueSender;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.MessageConsumer;
import javax.jms.Session;

import org.junit.Test;

/**
 * The message queue over the broker embedded in the context: how a part sends and receives with it.
 */
public class ActiveMQTest extends WebTestBase {

	/** a sender of module models */
	static class ModulesSender extends QueueSender<ModulesModel> {
	}

	/** a receiver of module models; here it keeps what it gets */
	static class ModulesReceiver extends QueueReceiver<ModulesModel> {
		/**
		 * A blocking queue because execute runs on the JMS delivery thread while the test thread
		 * reads; each entry is {msgType, msg}.
		 */
		final BlockingQueue<Object[]> got = new LinkedBlockingQueue<Object[]>();

		@Override
		public void execute(String msgType, ModulesModel msg) {
			got.add(new Object[] { msgType, msg });
		}
	}

	@Test
	public void aSentObjectReachesTheReceiverOnTheQueue() throws Exception {
		ActiveMQPools pools = ServiceLocator.getInstance().getActiveMQPools();
		ModulesReceiver receiver = new ModulesReceiver();
		// A non-transacted session with AUTO_ACKNOWLEDGE, so each message is acknowledged once the
		// listener returns.
		Session session = pools.getConnection().createSession(false, Session.AUTO_ACKNOWLEDGE);
		MessageConsumer consumer = session.createConsumer(session.createQueue(pools.getQueueName()));
		consumer.setMessageListener(receiver);

		ModulesSender sender = new ModulesSender();
		// The sender is created with new, not injected, so it gets its pools here before sendMsg.
		sender.setActiveMQPools(pools);
		ModulesModel m = new ModulesModel();
		// The nanoTime suffix lets the check tell this message from any other on the queue.
		m.setModuleId("mq" + System.nanoTime());
		sender.sendMsg("moduleChanged", m);

		// Waits up to ten seconds; poll returns null if nothing arrived, and the test then fails.
		Object[] got = receiver.got.poll(10, TimeUnit.SECONDS);
		assertEquals("moduleChanged", got[0]);
		assertEquals(m.getModuleId(), ((ModulesModel) got[1]).getModuleId());
		// Closing the session also closes the consumer created on it.
		session.close();
	}
}
