package com.garrovia.b2b2c.store.sysback.web.storerolerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 商家用户角色关联表前端表单对象
 *
 */
public class StoreRoleRelWebModel extends BaseWebModel {

}
