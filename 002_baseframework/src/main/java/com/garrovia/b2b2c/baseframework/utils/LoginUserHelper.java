/*
 * Reads the logged-in principal from the current Shiro session under one of the three attribute
 * keys below. Each key has two readers: one returns only the UUID of the stored base model, the
 * other returns the stored object cast to the caller's expected type. No reader lets an exception
 * out. UUID readers fall back to an empty string and model readers to null.
 */
package com.garrovia.b2b2c.baseframework.utils;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;

/**
 * 获得登录用户相关
 * 
 */
public class LoginUserHelper {
    /**
     * Session attribute names. The login code must store each principal under the same key for
     * these readers to find it.
     */
    public static final String LOGIN_USER = "Login_User";
    public static final String LOGIN_STORE = "Login_Store";
    public static final String LOGIN_CUSTOMER = "Login_Customer";

    private LoginUserHelper() {

    }

    /**
     * 只获得登录用户UUID
     * 
     * @return
     */
    public static String getLoginUserUuid() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            BaseModel model = (BaseModel) session.getAttribute(LOGIN_USER);
            return model.getUuid();
        } catch (Exception err) {
            // Reached when there is no usable subject or session, when nothing is stored under the
            // key (getUuid on null throws), or when the stored value is not a base model.
            return "";
        }
    }

    /**
     * 获得登录用户的Model
     * 
     * @return
     */
    @SuppressWarnings("all")
    public static <T> T getLoginUserModel() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            Object model = session.getAttribute(LOGIN_USER);
            // The cast is unchecked because generics are erased, so a wrong type is not caught
            // here and only throws at the caller's assignment. A missing attribute just returns
            // null.
            return (T) model;
        } catch (Exception err) {
            return null;
        }
    }

    /**
     * 只获得登录Shop用户UUID
     * 
     * @return
     */
    public static String getStoreLoginUserUuid() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            BaseModel model = (BaseModel) session.getAttribute(LOGIN_STORE);
            return model.getUuid();
        } catch (Exception err) {
            return "";
        }
    }

    /**
     * 获得登录Shop用户的Model
     * 
     * @return
     */
    @SuppressWarnings("all")
    public static <T> T getStoreLoginUserModel() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            Object model = session.getAttribute(LOGIN_STORE);
            return (T) model;
        } catch (Exception err) {
            return null;
        }
    }

    /**
     * 只获得登录顾客用户UUID
     * 
     * @return
     */
    public static String getCustomerLoginUserUuid() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            BaseModel model = (BaseModel) session.getAttribute(LOGIN_CUSTOMER);
            return model.getUuid();
        } catch (Exception err) {
            return "";
        }
    }

    /**
     * 获得登录顾客用户的Model
     * 
     * @return
     */
    @SuppressWarnings("all")
    public static <T> T getCustomerLoginUserModel() {
        try {
            Session session = SecurityUtils.getSubject().getSession();
            Object model = session.getAttribute(LOGIN_CUSTOMER);
            return (T) model;
        } catch (Exception err) {
            return null;
        }
    }
}
