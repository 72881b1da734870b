/*
 * Unchecked, so it needs no throws clause; BaseController.handleAppException resolves its key and
 * shows the text.
 */
package com.garrovia.b2b2c.baseframework.exception;

/**
 * 业务异常，message 为消息资源的键
 */
public class AppException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public AppException(String msgKey) {
		super(msgKey);
	}
}
