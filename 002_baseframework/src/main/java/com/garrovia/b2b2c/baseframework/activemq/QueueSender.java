/*
 * Sends a serializable payload to a queue and tags it with a message-type string property under
 * the same name the receiver reads. The pools object must be set before sending. It supplies the
 * connection, session, producer and message object, and the session is committed after the send.
 */
package com.garrovia.b2b2c.baseframework.activemq;

import java.io.Serializable;

import javax.jms.Connection;
import javax.jms.MessageProducer;
import javax.jms.ObjectMessage;
import javax.jms.Session;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QueueSender<M extends Serializable> {

	private static Logger log = LoggerFactory.getLogger(QueueSender.class);

	private ActiveMQPools activeMQPools;

	public void setActiveMQPools(ActiveMQPools activeMQPools) {
		this.activeMQPools = activeMQPools;
	}

	public void sendMsg(String msgType, M m) {

		Connection connection = null;
		Session session = null;
		ObjectMessage message = null;
		try {
			connection = activeMQPools.getConnection();
			session = activeMQPools.getSession(connection);
			MessageProducer producer = activeMQPools.getQueueProducer(session);
			message = activeMQPools.getSessionObjectMessage(session);
			message.setObject(m);
			message.setStringProperty(ActiMQConstants.MSG_TYPE, msgType);
			producer.send(message);
			activeMQPools.sessionCommit(session);
		} catch (Exception err) {
			// Any failure, including a null pools field, is only logged, so the caller gets no
			// signal that the send failed.
			log.error("sendMsg error , message==" + message, err);
		}
	}
}
