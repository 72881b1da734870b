/*
 * Decides which template a new store starts with and copies template files into a store's
 * directory. The default comes from the DAO and falls back to the built-in directory. The copy is
 * a plain file-system operation with no database access.
 */
package com.garrovia.b2b2c.decorateplatform.back.templates.service.impl;

import com.garrovia.b2b2c.decorateplatform.back.templates.dao.TemplatesDAO;
import com.garrovia.b2b2c.decorateplatform.back.templates.service.TemplatesInteractiveService;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.apache.commons.io.FileUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class TemplatesInteractiveServiceImpl implements TemplatesInteractiveService {

	/** 随程序提供的店铺模板目录（sys_templates/store/default） */
	private static final String BUILT_IN_DIR = "default";

	@Autowired
	private TemplatesDAO myDao;

	public TemplatesModel getShopDefaultTemplate() {
		TemplatesModel tm = myDao.getShopDefaultTemplate();
		// The fallback is a new, unsaved model with only dirName set; every other field stays
		// null.
		if (tm == null) {
			tm = new TemplatesModel();
			tm.setDirName(BUILT_IN_DIR);
		}
		return tm;
	}

	public void useShopDefaultTemplates(String storeUuid, String srcPath, String distPath) {
		try {
			FileUtils.copyDirectory(new File(srcPath), new File(distPath));
		} catch (IOException e) {
			// storeUuid only labels the message. The exception is unchecked, so by Spring's
			// default it also marks the surrounding transaction for rollback.
			throw new UncheckedIOException("template of store " + storeUuid + " not copied from " + srcPath, e);
		}
	}
}
