package com.garrovia.b2b2c.shipment.storeback.web.pickupstation.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 门店自提点管理，用于接收页面或者传递数据到页面的vo类
 */
public class PickUpStationWebModel extends BaseWebModel {


}
