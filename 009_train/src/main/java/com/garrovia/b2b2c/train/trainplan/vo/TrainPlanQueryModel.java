/*
 * Query model for training plans, inheriting every TrainPlanModel field unchanged.
 */
package com.garrovia.b2b2c.train.trainplan.vo;

public class TrainPlanQueryModel extends TrainPlanModel{

    @Override
    public String toString() {
        return "Model" + this.getClass().getName() + "," + super.toString() + " ,[]";
    }
}
