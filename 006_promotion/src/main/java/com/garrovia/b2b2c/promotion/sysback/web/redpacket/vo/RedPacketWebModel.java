/*
 * Empty web model for red packets; adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.promotion.sysback.web.redpacket.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class RedPacketWebModel extends BaseWebModel {
}
