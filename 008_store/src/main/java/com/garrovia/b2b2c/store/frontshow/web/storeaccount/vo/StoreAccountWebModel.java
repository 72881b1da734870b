/*
 * Empty web model for store accounts that adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.store.frontshow.web.storeaccount.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class StoreAccountWebModel extends BaseWebModel {

}
