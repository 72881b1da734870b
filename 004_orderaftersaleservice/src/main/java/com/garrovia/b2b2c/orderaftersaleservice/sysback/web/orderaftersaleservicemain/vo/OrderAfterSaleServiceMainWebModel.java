/*
 * Empty web model that inherits BaseWebModel and adds no fields.
 */
package com.garrovia.b2b2c.orderaftersaleservice.sysback.web.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class OrderAfterSaleServiceMainWebModel extends BaseWebModel {
}
