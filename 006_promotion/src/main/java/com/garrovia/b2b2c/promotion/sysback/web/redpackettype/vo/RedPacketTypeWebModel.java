/*
 * Web model for red packet types that adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.promotion.sysback.web.redpackettype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class RedPacketTypeWebModel extends BaseWebModel {
}
