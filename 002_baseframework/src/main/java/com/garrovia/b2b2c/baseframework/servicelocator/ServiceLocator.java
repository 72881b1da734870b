/*
 * Holds one shared locator bound to a Spring ApplicationContext. The first getInstance call that
 * passes a non-null context builds it. It then reads the feature switches from the context's
 * message source into a SysConfModel and fetches the Spring bean of each optional service whose
 * switch is on. Later calls, including the no-argument form, return that same instance. The getter
 * for an optional service returns null when its switch was off.
 */
package com.garrovia.b2b2c.baseframework.servicelocator;

import com.garrovia.b2b2c.baseframework.activemq.ActiveMQPools;
import com.garrovia.b2b2c.baseframework.message.AppResourceBundleMessageSource;
import com.garrovia.b2b2c.baseframework.sysconf.SysConfModel;
import com.danga.MemCached.MemCachedClient;

import fm.last.moji.spring.SpringMojiBean;

import java.util.Locale;

import org.springframework.context.ApplicationContext;
import org.springframework.data.mongodb.core.MongoTemplate;

/**
 * ServiceLocator 服务定位器<br />
 * 
 * 1、用于spring 会自动装载spring管理的bean，对于手工new出来的java bean，应该采用该类动态获取(如：单例模式)
 * 
 * 2、用于启动服务时，调用一些业务对象初始化java类，需要动态调用spring管理的bean，采用该类动态获取(如：quartz采用用户bean名称调用)
 * 
 * 3、系统参数SysConfModel加载入口
 * 
 * 
 */

public class ServiceLocator
{
	/**
	 * 单例模式实现
	 */
	private static ServiceLocator serviceLocator = null;

	/**
	 * 私有构造函数
	 */
	private ServiceLocator()
	{
	}

	/**
	 * 获取ServiceLocator类
	 * 
	 * @param ctx
	 *            spring 上下文
	 * @return ServiceLocator类
	 */
	public static ServiceLocator getInstance(ApplicationContext ctx)
	{
		// A new instance is built only when none exists or the existing one has no context. A null
		// ctx on this path leaves serviceLocator unchanged, so calls made before any context is
		// supplied return null.
		if (serviceLocator == null || serviceLocator.ctx == null) 
		{
			if(ctx!=null){
				serviceLocator = new ServiceLocator();
				// ctx must be assigned before init(), because init reads every setting and every
				// bean through this context.
				serviceLocator.ctx = ctx;
				serviceLocator.init();
				
			}
			
		}

		return serviceLocator;
	}

	/**
	 * 获取ServiceLocator类
	 * 
	 * @return ServiceLocator类
	 */
	public static ServiceLocator getInstance()
	{
		// Passing null means this form never builds an instance; it returns one created earlier by
		// getInstance(ctx), or null.
		return getInstance(null);
	}

	/**
	 * spring 上下文
	 */
	private ApplicationContext ctx = null;

	/**
	 * 系统参数信息
	 */
	private SysConfModel scm = new SysConfModel();

	/**
	 * memcached
	 */
	private MemCachedClient memCachedClient;
	/**
	 * MogileFS 服务
	 */
	private SpringMojiBean springMojiBean;
	
	/**
	 * ActiveMQ 服务
	 */
	private ActiveMQPools activeMQPools;
	
	/**
	 * MongoDB 
	 */
	private MongoTemplate mongoTemplate;

	/**
	 * 初始化spring 上下文、参数配置，并根据参数配置信息加载相应的服务
	 */
	private void init()
	{
		//初始化参数配置
		initSysConfModel();
		
		//加载memcached
		if (scm.isUseMemcached())
		{
			// Bean names are fixed strings. A switch set to true with no bean of that name makes
			// getBean throw while the locator is being built.
			memCachedClient = (MemCachedClient) ctx.getBean("memCachedClient");
		}
		//加载mogilefs
		if (scm.isUseMogileFS())
		{
			springMojiBean = (SpringMojiBean)ctx.getBean("springMojiBean");
		}
		//加载activemq
		if (scm.isUseActiveMQ())
		{
			activeMQPools = (ActiveMQPools) ctx.getBean("activeMQPools");
		}
		//加载mongodb
		if (scm.isUseMongoDB())
		{
			mongoTemplate = (MongoTemplate) ctx.getBean("mongoTemplate");
		}
	}

	/**
	 * 初始化参数配置
	 */
	private void initSysConfModel()
	{
		// The messageSource bean is cast here only to read the language and country that form the
		// locale for every setting lookup below.
		AppResourceBundleMessageSource arm = (AppResourceBundleMessageSource) ctx.getBean("messageSource");
		String useMemcached = ctx.getMessage("useMemcached", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useMogileFS = ctx.getMessage("useMogileFS", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useStaticize = ctx.getMessage("useStaticize", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useActiveMQ = ctx.getMessage("useActiveMQ", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useModuleInteractive = ctx.getMessage("useModuleInteractive", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useMongoDB = ctx.getMessage("useMongoDB", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String useDistributeUuidService = ctx.getMessage("useDistributeUuidService", null, new Locale(arm.getLanguage(), arm.getCountry()));
		
		String elasticsearchIp = ctx.getMessage("elasticsearchIp", null, new Locale(arm.getLanguage(), arm.getCountry()));
		String elasticsearchPort = ctx.getMessage("elasticsearchPort", null, new Locale(arm.getLanguage(), arm.getCountry()));
		
		// Boolean.valueOf is true only for "true" in any letter case. Null or any other text gives
		// false, so a value of "yes" switches the feature off.
		scm.setUseActiveMQ(Boolean.valueOf(useActiveMQ));
		scm.setUseMemcached(Boolean.valueOf(useMemcached));
		scm.setUseModuleInteractive(Boolean.valueOf(useModuleInteractive));
		scm.setUseMogileFS(Boolean.valueOf(useMogileFS));
		scm.setUseMongoDB(Boolean.valueOf(useMongoDB));
		scm.setUseStaticize(Boolean.valueOf(useStaticize));
		scm.setUseDistributeUuidService(Boolean.valueOf(useDistributeUuidService));
		
		// The Elasticsearch address and port are kept as raw strings; the port is not parsed here.
		scm.setElasticsearchIp(elasticsearchIp);
		scm.setElasticsearchPort(elasticsearchPort);
	}

	/**
	 * @return Returns the ctx.
	 */
	public ApplicationContext getCtx()
	{
		return ctx;
	}

	/**
	 * @return Returns the scm.
	 */
	public SysConfModel getScm()
	{
		// Returns the field itself, so changes made through it are seen by every user of the
		// locator.
		return scm;
	}

	/**
	 * @return Returns the memCachedClient.
	 */
	public MemCachedClient getMemCachedClient()
	{
		// Null unless useMemcached was true when the locator was built.
		return memCachedClient;
	}

	public SpringMojiBean getSpringMojiBean() 
	{
		// Null unless useMogileFS was true when the locator was built.
		return springMojiBean;
	}

	public ActiveMQPools getActiveMQPools() 
	{
		// Null unless useActiveMQ was true when the locator was built.
		return activeMQPools;
	}

	/**
	 * @return the mongoTemplate
	 */
	public MongoTemplate getMongoTemplate() {
		// Null unless useMongoDB was true when the locator was built.
		return mongoTemplate;
	}

}
