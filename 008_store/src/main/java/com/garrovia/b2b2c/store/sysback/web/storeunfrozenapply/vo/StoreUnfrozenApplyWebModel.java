package com.garrovia.b2b2c.store.sysback.web.storeunfrozenapply.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 商家解冻申请表前端表单对象
 *
 */
public class StoreUnfrozenApplyWebModel extends BaseWebModel {

}
