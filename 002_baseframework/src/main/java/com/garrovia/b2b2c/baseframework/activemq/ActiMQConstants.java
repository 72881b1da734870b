/*
 * Holds the name of the string property that carries a message's type between sender and receiver.
 */
package com.garrovia.b2b2c.baseframework.activemq;

public interface ActiMQConstants {

	String MSG_TYPE = "Msg_Type";
	
}
