package com.garrovia.b2b2c.orderaftersaleservice.usercenter.web.orderafterservicereturnnote.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

//前台展示页面的辅助类中，需要关联出来的值，在这里设置
public class OrderAfterServiceReturnnoteWebModel extends BaseWebModel {

}
