/*
 * Hibernate implementation of the two training-plan counts; each builds HQL on the current session
 * and narrows the Long count to int.
 */
package com.garrovia.b2b2c.train.trainplan.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class TrainPlanH4Impl extends BaseH4Impl<TrainPlanModel, TrainPlanQueryModel> implements TrainPlanDAO{
    @Override
    public int getTpCount(String addState) {
        // Counts plans whose addState equals the argument; after updatePosition sets "1" on a
        // plan, that plan is included in getTpCount("1").
        StringBuffer hql = new StringBuffer(" select count(o) from TrainPlanModel as o");
        hql.append(" where o.addState=:addState ");

        Query q = this.getH4Session().createQuery(hql.toString());
        q.setString("addState", addState);
        Long result = (Long) q.uniqueResult();
        int num2 = result.intValue();
        return num2;
    }

    @Override
    public int getPerNum(String addState, String state) {
        // The implicit join pairs each plan with its staff rows through trainPlanUuid, so staff
        // rows are counted: a matching plan with 3 staff adds 3.
        StringBuffer hql = new StringBuffer(" select count(o) from TrainPlanModel as o , TrainStaffModel as t where o.uuid=t.trainPlanUuid  ");
        hql.append(" and o.addState=:addState");
        // An empty state drops the staff filter; the same test guards the binding below, because
        // binding a parameter absent from the query fails.
        if(!StringUtil.isEmpty(state)){
            hql.append(" and t.state=:state");
        }
        Query q = this.getH4Session().createQuery(hql.toString());
        q.setString("addState", addState);
        if(!StringUtil.isEmpty(state)){
            q.setString("state", state);
        }
        Long result = (Long) q.uniqueResult();
        int num2 = result.intValue();
        return num2;
    }
}
