/*
 * Empty web-layer model for training plans that adds nothing to BaseWebModel.
 */
package com.garrovia.b2b2c.train.sysback.web.trainplan.vo;

import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;

public class TrainPlanWebModel extends BaseWebModel{

}
