package com.garrovia.b2b2c.baseframework.modulesmgr.web.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * <p>
 * Title: ModulesWebModel.java
 * </p>
 * <p>
 * Description: 模块信息模型web对象类
 * </p>
 */

public class ModulesWebModel extends BaseWebModel {
}
