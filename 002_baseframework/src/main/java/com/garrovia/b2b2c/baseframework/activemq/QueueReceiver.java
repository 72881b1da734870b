/*
 * Receives JMS object messages and passes each one's type property and payload to the subclass's
 * execute method. JMS read errors are logged and not rethrown.
 */
package com.garrovia.b2b2c.baseframework.activemq;

import java.io.Serializable;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class QueueReceiver<M extends Serializable> implements MessageListener {

	private static Logger log = LoggerFactory.getLogger(QueueReceiver.class);
	
	@SuppressWarnings("unchecked")
	public void onMessage(Message msg) {
        // Every incoming message is assumed to be an ObjectMessage. Any other kind fails this cast
        // outside the try block.
        ObjectMessage omsg = (ObjectMessage) msg;
		try {
			execute(omsg.getStringProperty(ActiMQConstants.MSG_TYPE),(M)omsg.getObject());
		} catch (JMSException e) {
			log.error("accept message error , msg==" + omsg,e);
		}
	}

	public abstract void execute(String msgType,M msg);
	
}
