/*
 * Data access for training plans: base CRUD plus plan counts by addState and joined staff-row
 * counts by addState and state.
 */
package com.garrovia.b2b2c.train.trainplan.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;

public interface TrainPlanDAO extends BaseDAO<TrainPlanModel, TrainPlanQueryModel>{

    int getTpCount(String addState);

    int getPerNum(String addState, String state);
}
