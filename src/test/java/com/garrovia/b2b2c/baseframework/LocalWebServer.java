package com.garrovia.b2b2c.baseframework;

import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.staticize.filter.StaticizeFilter;
import com.garrovia.b2b2c.baseframework.staticize.helper.StaticizeHelper;
import com.garrovia.b2b2c.baseframework.sysconf.SysConfModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.EnumSet;
import java.util.concurrent.atomic.AtomicInteger;

import javax.servlet.DispatcherType;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.FilterHolder;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.springframework.test.util.ReflectionTestUtils;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.filter.CharacterEncodingFilter;
import org.springframework.web.servlet.DispatcherServlet;

/**
 * The tests' program over real HTTP: a Jetty on a free port with the encoding and staticize filters and the
 * DispatcherServlet of the tests' own Spring contexts, for what the program calls on its own address (module
 * calls, static pages, uploaded files). The addresses the program calls itself on point at it.
 */
class LocalWebServer {

	/** the next this many requests are answered 500, like a module that is down */
	static final AtomicInteger FAIL_NEXT = new AtomicInteger();

	/**
	 * Set only once. Later starts return the same server, which all tests in the JVM share.
	 */
	private static String base;

	static synchronized String start(WebApplicationContext wac) throws Exception {
		if (base != null) {
			return base;
		}
		// The DispatcherServlet gets the test's web context. Its parent is published as the root
		// context, so code that looks the root up through the servlet context finds it.
		WebApplicationContext root = (WebApplicationContext) wac.getParent();
		ServletContextHandler ctx = new ServletContextHandler();
		ctx.setAttribute(WebApplicationContext.ROOT_WEB_APPLICATION_CONTEXT_ATTRIBUTE, root);
		EnumSet<DispatcherType> request = EnumSet.of(DispatcherType.REQUEST);
		// RemoteDeployment comes first, so a forced 500 is sent before any other work and the uuid
		// switch is off for the whole chain.
		ctx.addFilter(new FilterHolder(new RemoteDeployment()), "/*", request);
		// The second argument forces UTF-8 on responses too.
		ctx.addFilter(new FilterHolder(new CharacterEncodingFilter("UTF-8", true)), "/*", request);
		ctx.addFilter(new FilterHolder(new StaticizeFilter()), "/*", request);
		ctx.addServlet(new ServletHolder(new DispatcherServlet(wac)), "/");
		// Port 0 lets the system pick a free port, which is read back from the connector below.
		Server server = new Server(0);
		server.setHandler(ctx);
		server.start();
		base = "http://localhost:" + ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		((StaticizeHelper) root.getBean("staticizeHelper")).setWebPathPre(base);
		ReflectionTestUtils.setField(root.getBean(FileUploadHelper.class), "uploadUrl", base + "/upload");
		return base;
	}

	static byte[] read(String url) throws IOException {
		// openStream throws an IOException for an error status, such as the forced 500.
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/**
	 * Answers like another deployment of the program: with the distributed uuid service off (the tests' JVM
	 * shares the switch, and a module must not call itself), or with 500 while FAIL_NEXT lasts.
	 */
	private static class RemoteDeployment implements Filter {
		public void init(FilterConfig filterConfig) {
		}

		public void destroy() {
		}

		public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain) throws IOException, ServletException {
			// The count never goes below zero. With 2, two requests fail (2 to 1, then 1 to 0) and
			// the rest pass through.
			if (FAIL_NEXT.getAndUpdate(n -> Math.max(0, n - 1)) > 0) {
				((HttpServletResponse) resp).sendError(500);
				return;
			}
			SysConfModel scm = ServiceLocator.getInstance().getScm();
			boolean distributed = scm.isUseDistributeUuidService();
			// The switch is shared by the whole JVM. The finally restores it even when the chain
			// throws.
			scm.setUseDistributeUuidService(false);
			try {
				chain.doFilter(req, resp);
			} finally {
				scm.setUseDistributeUuidService(distributed);
			}
		}
	}
}
