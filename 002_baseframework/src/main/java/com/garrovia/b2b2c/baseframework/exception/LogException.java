/*
 * Unchecked exception whose message text is handed unchanged to RuntimeException, so callers need
 * not declare it.
 */
package com.garrovia.b2b2c.baseframework.exception;

/**
 * 需要记录日志的异常，message 为消息资源的键
 */
public class LogException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public LogException(String msgKey) {
		super(msgKey);
	}
}
