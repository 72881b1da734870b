/*
 * Empty web-side model for store accounts; everything comes from BaseWebModel.
 */
package com.garrovia.b2b2c.store.sysback.web.storeaccount.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class StoreAccountWebModel extends BaseWebModel {
}
