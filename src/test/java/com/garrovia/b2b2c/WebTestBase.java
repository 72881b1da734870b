/*
 * Base for JUnit 4 web tests. Spring builds the root and MVC contexts as a parent-child pair.
 * Before each test, setUpWeb starts the listener once per root context and builds a MockMvc that
 * runs every request through the encoding, Shiro and staticize filters in turn. Subclasses
 * override signedIn to give every request a session.
 */
package com.garrovia.b2b2c;

import com.danga.MemCached.MemCachedClient;
import com.garrovia.b2b2c.baseframework.listener.GarroviaListener;
import com.garrovia.b2b2c.baseframework.staticize.filter.StaticizeFilter;

import javax.servlet.Filter;
import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.ContextHierarchy;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;
import org.springframework.test.context.web.WebAppConfiguration;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;
import org.springframework.test.web.servlet.setup.DefaultMockMvcBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;

/**
 * Starts the program's own Spring XML (root context and Spring MVC) and runs what web.xml runs at start-up
 * (GarroviaListener) and on each request (encoding, Shiro and staticize filters).
 */
@RunWith(SpringJUnit4ClassRunner.class)
@WebAppConfiguration
@ContextHierarchy({ @ContextConfiguration("classpath:applicationContext.xml"), @ContextConfiguration("classpath:spring-mvc.xml") })
public abstract class WebTestBase {

	// The root context the listener last ran for; it is static so it survives across test
	// instances, because the Spring test framework caches contexts between test classes.
	private static ApplicationContext started;

	@Autowired
	protected WebApplicationContext wac;

	protected MockMvc mvc;

	/** the session that requests without one of their own carry, or null: a test of pages behind a sign-in signs it in */
	protected MockHttpSession signedIn() {
		// The default of null leaves requests without a session.
		return null;
	}

	@Before
	public void setUpWeb() throws Exception {
		ApplicationContext root = wac.getParent();
		ServletContext sc = wac.getServletContext();
		// Runs once per cached root context: memcached is flushed so cached state from earlier
		// runs cannot leak in, the root is published on the servlet context, and then the listener
		// starts.
		if (started != root) {
			((MemCachedClient) root.getBean("memCachedClient")).flushAll();
			// No ContextLoaderListener runs in the test, so the root is stored under the attribute
			// it would normally set.
			sc.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, root);
			new GarroviaListener().contextInitialized(new ServletContextEvent(sc));
			started = root;
		}
		// The true flag forces UTF-8 even when a request already names another charset.
		CharacterEncodingFilter encoding = new CharacterEncodingFilter("UTF-8", true);
		// A new staticize filter is created and initialised from the mock servlet context before
		// each test.
		StaticizeFilter staticize = new StaticizeFilter();
		staticize.init(new MockFilterConfig(sc));
		// Filter order follows the chain: encoding first so parameters decode correctly, then the
		// Shiro filter bean from the root context, then staticize.
		DefaultMockMvcBuilder builder = MockMvcBuilders.webAppContextSetup(wac).addFilters(encoding, (Filter) root.getBean("shiroFilter"), staticize);
		MockHttpSession session = signedIn();
		if (session != null) {
			// Every request a test builds inherits this session unless it sets one itself.
			builder.defaultRequest(MockMvcRequestBuilders.get("/").session(session));
		}
		mvc = builder.build();
	}
}
