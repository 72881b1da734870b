/*
 * Defines the key string for the store login error-count setting.
 */
package com.garrovia.b2b2c.store.login;

public class LoginMaxErrorTimeConst {
	
	/** 登陆错误次数，key值 **/
	public static final String STORE_MAX_LOGIN_ERROR = "store.max.login.error";
}
