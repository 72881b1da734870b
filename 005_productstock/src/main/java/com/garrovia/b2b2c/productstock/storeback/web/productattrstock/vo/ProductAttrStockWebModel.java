/*
 * Declares no fields of its own, adding nothing to BaseWebModel for stock-list pages.
 */
package com.garrovia.b2b2c.productstock.storeback.web.productattrstock.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class ProductAttrStockWebModel extends BaseWebModel {

}
