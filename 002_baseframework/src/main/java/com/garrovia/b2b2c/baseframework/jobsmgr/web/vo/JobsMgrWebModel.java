/*
 * Web-layer model for jobs management that adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.baseframework.jobsmgr.web.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class JobsMgrWebModel extends BaseWebModel {
}
