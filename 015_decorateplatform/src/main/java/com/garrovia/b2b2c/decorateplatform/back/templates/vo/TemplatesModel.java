/*
 * JPA entity for the templates table. The DAO selects rows whose defaultFlag and delFlag are both
 * '1', and dirName names the template's folder.
 */
package com.garrovia.b2b2c.decorateplatform.back.templates.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 平台的店铺模板：文件在 /WEB-INF/jsp/decorateplatform/sys_templates/store/{dirName}/ 下
 */
@Entity
@Table(name = "templates")
public class TemplatesModel extends BaseModel {
	private String templateName;
	/**
	 * Set to "default" on the unsaved fallback model when the platform has no default template.
	 */
	private String dirName;
	/** 1：新开店铺默认使用的模板 */
	private String defaultFlag;

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getDirName() {
		return dirName;
	}

	public void setDirName(String dirName) {
		this.dirName = dirName;
	}

	public String getDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(String defaultFlag) {
		this.defaultFlag = defaultFlag;
	}
}
