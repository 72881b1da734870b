package com.garrovia.b2b2c.shipment.storeback.web.transfertemplatesub.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

/**
 * 运费模板子VO类
 */
public class TransferTemplateSubWebModel extends BaseWebModel {


}
