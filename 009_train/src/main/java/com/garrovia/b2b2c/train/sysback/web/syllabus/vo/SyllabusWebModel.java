/*
 * Web model for syllabus pages; adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.train.sysback.web.syllabus.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class SyllabusWebModel extends BaseWebModel{

	public SyllabusWebModel() {
		super();
	}

}
