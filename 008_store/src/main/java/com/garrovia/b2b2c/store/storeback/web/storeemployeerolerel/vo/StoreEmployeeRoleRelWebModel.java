/*
 * Empty page model for employee-role relations; it adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.store.storeback.web.storeemployeerolerel.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class StoreEmployeeRoleRelWebModel extends BaseWebModel {

}
