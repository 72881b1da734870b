/*
 * Empty web model for store domain applications; adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.store.sysback.web.storedomainapply.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class StoreDomainApplyWebModel extends BaseWebModel {

}
