package com.garrovia.b2b2c.decorateplatform.back.templates.service;

import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;

/**
 * 店铺模板，供开店、审核店铺时使用
 */
public interface TemplatesInteractiveService {

	/**
	 * 新开店铺默认使用的模板；平台没有设置时为随程序提供的模板（目录 default）
	 */
	TemplatesModel getShopDefaultTemplate();

	/**
	 * 店铺启用模板：把模板目录 srcPath 下的全部文件复制到该店铺的目录 distPath
	 */
	void useShopDefaultTemplates(String storeUuid, String srcPath, String distPath);
}
