/*
 * Servlet context listener that runs startup work once the root Spring context exists. It sets the
 * global service locator and starts static page generation when the configuration enables it. It
 * then copies every property of the configured message basenames into the shared message map. The
 * locator must be set first, because the later steps read the context and configuration through
 * it.
 */
package com.garrovia.b2b2c.baseframework.listener;

import com.garrovia.b2b2c.baseframework.message.AppResourceBundleMessageSource;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.staticize.helper.StaticizeHelper;

import java.util.Enumeration;
import java.util.Properties;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.springframework.context.ApplicationContext;
import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.web.context.WebApplicationContext;

public class GarroviaListener implements ServletContextListener {
    @Override
    public void contextDestroyed(ServletContextEvent sce) {
    }

    @Override
    public void contextInitialized(ServletContextEvent sce) {
        System.out.println("================AEBIZlINSTER==================");
        // The root context is read from a servlet context attribute, so Spring's context loader
        // must have stored it before this runs.
        ApplicationContext ctx = (ApplicationContext) sce.getServletContext().getAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE);
        // 设置全局默认的服务定位器
        ServiceLocator.getInstance(ctx);
        
        if(ServiceLocator.getInstance().getScm().isUseStaticize()) {
        	StaticizeHelper staticizeHelper = (StaticizeHelper) ctx.getBean("staticizeHelper");
        	staticizeHelper.startGenStaticHtml();
        }
        
        // 获取资源配置文件内容->buffer
        try {
            AppResourceBundleMessageSource arm = (AppResourceBundleMessageSource) ServiceLocator.getInstance().getCtx().getBean("messageSource");
            String language = arm.getLanguage();
            String country = arm.getCountry();
            String[] names = arm.getBasenames();
            Resource resource = null;
            for (String name : names) {
                // 分系统不同目录，文件来源是ClassPathResource
                if (name.contains("/")) {
                    resource = new ClassPathResource(name + "_" + language + "_" + country + ".properties");
                } else {
                    resource = new ClassPathResource(name + ".properties");
                }

                Properties props = PropertiesLoaderUtils.loadProperties(resource);
                Enumeration enu = props.propertyNames();
                while (enu.hasMoreElements()) {
                    String key = (String) enu.nextElement();
                    // Keys from later basenames are put into the same shared map after those of
                    // earlier ones.
                    MessageHelper.getMapMsgs().put(key, props.getProperty(key));
                }
            }
        } catch (Exception ex) {
            // One failing file ends the loop, so the basenames after it are not loaded, but
            // startup carries on.
            ex.printStackTrace();
        }
    }
}
