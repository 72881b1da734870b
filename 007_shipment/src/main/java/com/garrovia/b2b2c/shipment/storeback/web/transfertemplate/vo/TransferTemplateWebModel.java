package com.garrovia.b2b2c.shipment.storeback.web.transfertemplate.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 配送运费模板VO类
 */
public class TransferTemplateWebModel extends BaseWebModel {


}
