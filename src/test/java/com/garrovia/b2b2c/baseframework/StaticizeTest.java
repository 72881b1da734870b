package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.listener.GarroviaListener;
import com.garrovia.b2b2c.baseframework.staticize.helper.StaticizeHelper;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service.SysStaticizeService;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;

import java.nio.charset.StandardCharsets;

import javax.servlet.ServletContextEvent;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Static pages: a URL registered in sys_staticize is generated on its first access and then served from the stored
 * HTML; with useStaticize the regeneration thread renews it.
 */
public class StaticizeTest extends WebTestBase {

	@Autowired
	private FileUploadHelper fuh;

	@Autowired
	private FileService fs;

	@Autowired
	private SysStaticizeService ss;

	@Autowired
	private StaticizeHelper sh;

	/** a page of Chinese text, longer than the 1 KB blocks it is read in */
	private static String page(String word) {
		// Four characters of 3 UTF-8 bytes, 400 times, is 4800 bytes. Reading it spans several 1
		// KB blocks, so a character can fall across a block boundary.
		return "<html><body>" + word.repeat(400) + "</body></html>";
	}

	private String get(String url) throws Exception {
		return new String(LocalWebServer.read(url), StandardCharsets.UTF_8);
	}

	@Test
	public void firstAccessStoresThePageAndLaterAccessesServeIt() throws Exception {
		String base = LocalWebServer.start(wac);
		String name = "page" + System.nanoTime() + ".html";
		String url = "/upload/" + name;
		// The page itself is an uploaded file, served under /upload by the tests' server.
		fuh.uploadFile(name, page("静态页面"));
		SysStaticizeModel ssm = new SysStaticizeModel();
		ssm.setUuid("SS" + System.nanoTime());
		ssm.setDelFlag("1");
		ssm.setUrlPath(url);
		ssm.setIntervalSecond(1);
		ss.create(ssm);
		try {
			// The first access generates the page and stores it.
			assertEquals(page("静态页面"), get(base + url));
			String stored = ss.getByUrlPath(url).getFileUuid();
			// The stored name is "Gen-" followed by the URL path with each "/" as "-". For
			// example, /upload/p.html is stored as Gen--upload-p.html.
			assertEquals(fs.getOneFileModel("Gen--upload-" + name).getUuid(), stored);
			assertEquals(page("静态页面"), get(fs.getByUuid(stored).getRemotePaths()));

			// the page changes: the stored copy is still served
			fuh.uploadFile(name, page("新的页面"));
			assertEquals(page("静态页面"), get(base + url));

			// with useStaticize the listener starts the thread that renews the registered pages at their interval
			sh.setGenStaticHtmlIntervalTime(50);
			sh.initMap();
			// Run again, the listener starts the renewal thread.
			new GarroviaListener().contextInitialized(new ServletContextEvent(wac.getServletContext()));
			// Waits up to 10 seconds (100 times 100 ms) for the renewed page.
			for (int i = 0; i < 100 && !page("新的页面").equals(get(base + url)); i++) {
				Thread.sleep(100);
			}
			assertEquals(page("新的页面"), get(base + url));
		} finally {
			sh.setGenStaticHtmlIntervalTime(3600000);
			// The row is removed even when an assertion fails.
			ss.delete(ss.getByUuid(ssm.getUuid()));
		}
	}
}
