package com.garrovia.b2b2c.baseframework.shiro;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标识是否需要经过权限验证 Target:标识注解修饰的是类还是方法<br/>
 * ElementType.METHOD为方法, ElementType.TYPE为类<br/>
 * Retention:注解的级别<br/>
 * RetentionPolicy.RUNTIME为运行时,与class文件中保留<br/>
 * RetentionPolicy.CLASS为在运行过程中不保存到jvm中
 */
@Target({ ElementType.METHOD })
@Retention(RetentionPolicy.RUNTIME)
public @interface GarroviaAuthenticationAnno {
	/**
	 * 权限验证表达式
	 */
	String expression();
}
