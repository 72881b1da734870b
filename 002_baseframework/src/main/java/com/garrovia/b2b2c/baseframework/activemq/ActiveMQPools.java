/*
 * Lazily opens one started JMS connection shared by all callers, gives each thread its own
 * transacted session, and caches one producer per session for the configured queue. A sender calls
 * getConnection, getSession, getQueueProducer and getSessionObjectMessage in that order, sends,
 * then calls sessionCommit; until that commit the messages of the thread's session are not
 * delivered.
 */
package com.garrovia.b2b2c.baseframework.activemq;

import java.util.HashMap;
import java.util.Map;

import javax.jms.Connection;
import javax.jms.ConnectionFactory;
import javax.jms.JMSException;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

/**
 * 消息队列的连接与会话：共用一个已启动的连接，每个线程一个事务会话，每个会话一个发往 queueName 的生产者
 */
public class ActiveMQPools {

	private ConnectionFactory connectionFactory;
	private String queueName;

	/**
	 * Null until the first getConnection and again after destroy, which lets the next
	 * getConnection open a new one.
	 */
	private Connection connection;
	private final ThreadLocal<Session> sessions = new ThreadLocal<Session>();
	/**
	 * A plain HashMap, read and written only inside the synchronized getQueueProducer.
	 */
	private final Map<Session, MessageProducer> producers = new HashMap<Session, MessageProducer>();

	public void setConnectionFactory(ConnectionFactory connectionFactory) {
		this.connectionFactory = connectionFactory;
	}

	public String getQueueName() {
		return queueName;
	}

	public void setQueueName(String queueName) {
		this.queueName = queueName;
	}

	public synchronized Connection getConnection() throws JMSException {
		if (connection == null) {
			connection = connectionFactory.createConnection();
			connection.start();
		}
		return connection;
	}

	/**
	 * The connection argument is used only when this thread has no session yet; later calls return
	 * the cached session whatever connection is passed.
	 */
	public Session getSession(Connection connection) throws JMSException {
		Session session = sessions.get();
		if (session == null) {
			session = connection.createSession(true, Session.SESSION_TRANSACTED);
			sessions.set(session);
		}
		return session;
	}

	public synchronized MessageProducer getQueueProducer(Session session) throws JMSException {
		MessageProducer producer = producers.get(session);
		if (producer == null) {
			// queueName is read only when a producer is first made, so changing it later does not
			// affect producers already cached.
			producer = session.createProducer(session.createQueue(queueName));
			producers.put(session, producer);
		}
		return producer;
	}

	public ObjectMessage getSessionObjectMessage(Session session) throws JMSException {
		return session.createObjectMessage();
	}

	public void sessionCommit(Session session) throws JMSException {
		session.commit();
	}

	public synchronized void destroy() throws JMSException {
		if (connection != null) {
			connection.close();
			connection = null;
		}
	}
}
