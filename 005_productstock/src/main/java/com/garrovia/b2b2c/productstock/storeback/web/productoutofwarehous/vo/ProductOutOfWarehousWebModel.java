/*
 * Declares no fields of its own, adding nothing to BaseWebModel for outbound pages.
 */
package com.garrovia.b2b2c.productstock.storeback.web.productoutofwarehous.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class ProductOutOfWarehousWebModel extends BaseWebModel {

}
