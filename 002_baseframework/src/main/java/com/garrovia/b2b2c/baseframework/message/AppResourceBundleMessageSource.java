/*
 * Spring message source that also keeps the configured language, country and basenames so other
 * code can read them back. It defaults to "zh" and "CN".
 */
package com.garrovia.b2b2c.baseframework.message;

import org.springframework.context.support.ResourceBundleMessageSource;

/**
 * 系统的消息资源：在 ResourceBundleMessageSource 之上记住语言、国家与各资源文件的基本名
 */
public class AppResourceBundleMessageSource extends ResourceBundleMessageSource {

	private String language = "zh";
	private String country = "CN";
	/**
	 * Starts as an empty array, so getBasenames returns an empty array rather than null before
	 * configuration.
	 */
	private String[] basenames = new String[0];

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String[] getBasenames() {
		return basenames;
	}

	@Override
	public void setBasenames(String... basenames) {
		// Spring receives the basenames first, and the same array is then kept for getBasenames.
		super.setBasenames(basenames);
		this.basenames = basenames;
	}
}
