package com.garrovia.b2b2c.decorateplatform;

import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.decorateplatform.back.templates.service.TemplatesInteractiveService;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * A store that is opened or approved gets a copy of the platform's default shop template.
 */
public class TemplatesInteractiveTest extends WebTestBase {

	@Autowired
	private TemplatesInteractiveService tis;

	@Test
	public void defaultShopTemplateIsShippedAndCopiedForTheStore() throws Exception {
		TemplatesModel tm = tis.getShopDefaultTemplate();
		String src = wac.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/sys_templates/store/" + tm.getDirName() + "/");
		Path dist = Files.createTempDirectory("templates").resolve("store1").resolve(tm.getDirName());
		tis.useShopDefaultTemplates("store1", src, dist.toString());
		assertTrue(Files.isRegularFile(dist.resolve("index.jsp")));
	}
}
