/*
 * Empty web-layer model for training staff that adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.train.sysback.web.trainstaff.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class TrainStaffWebModel extends BaseWebModel{

}
