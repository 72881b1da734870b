package com.garrovia.b2b2c.shipment.storeback.web.deliveryset.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 配送方式设置，用于接收页面或者传递数据到页面的vo类
 */
public class DeliverySetWebModel extends BaseWebModel {


}
