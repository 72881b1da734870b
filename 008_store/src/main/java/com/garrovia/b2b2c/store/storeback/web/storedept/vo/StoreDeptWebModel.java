package com.garrovia.b2b2c.store.storeback.web.storedept.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 *
 * <p>Model 专用于界面控制层，通常主要的作用是用来做表单校验</p>
 *
 */
public class StoreDeptWebModel extends BaseWebModel {

    // 在此实现表单自定义校验信息及规则
}
