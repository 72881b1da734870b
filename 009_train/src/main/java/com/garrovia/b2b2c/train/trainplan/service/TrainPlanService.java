/*
 * Service contract for training plans, adding plan and staff-row counts filtered by addState, and
 * optionally by state, to base CRUD.
 */
package com.garrovia.b2b2c.train.trainplan.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;

public interface TrainPlanService extends BaseService<TrainPlanModel, TrainPlanQueryModel>{

    int getTpCount(String addState);

    int getPerNum(String addState, String state);
}
