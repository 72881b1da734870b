package com.garrovia.b2b2c.shipment.storeback.web.deliveryorderdetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 管理出库明细表，用于接收页面或者传递数据到页面的vo类
 */
public class DeliveryOrderDetailWebModel extends BaseWebModel {


}
