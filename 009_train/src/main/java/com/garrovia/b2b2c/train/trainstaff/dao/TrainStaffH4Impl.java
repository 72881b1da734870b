/*
 * Hibernate-backed implementation of TrainStaffDAO that builds HQL against TrainStaffModel, the
 * link between a training plan and a service staff member, using the session from BaseH4Impl.
 * Lookups filter by plan uuid, staff uuid or state. The paired getListByCondition and getListCount
 * join ServicestaffModel to these link rows, so a page of selected staff and its total come from
 * the same filter.
 */
package com.garrovia.b2b2c.train.trainstaff.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class TrainStaffH4Impl extends BaseH4Impl<TrainStaffModel, TrainStaffQueryModel> implements TrainStaffDAO {

	public boolean isExit(String planUuid, String serviceStaffUuid) {
		boolean falg = false;
		StringBuffer hql = new StringBuffer(" from TrainStaffModel as t ");
		hql.append(" where t.trainPlanUuid=:planUuid ");
		hql.append(" and t.serviceStaffUuid=:serviceStaffUuid ");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setString("planUuid", planUuid);
		q.setString("serviceStaffUuid", serviceStaffUuid);
		List list = q.list();
		
		// Every matching row is loaded only to test whether any exists; a non-empty result means
		// the pair already exists.
		if(list != null && list.size() >0) {
			falg = true;
		}
		return falg;
	}

	// 获取已选择员工
	@SuppressWarnings("unchecked")
	public List getListByCondition(boolean needPage, TrainStaffQueryModel qm, int start, int pageShow) {
		// The theta join yields one staff entity per link row, so without a plan filter a staff
		// member in two plans appears twice.
		StringBuffer hql = new StringBuffer(
				"select o from ServicestaffModel  o , TrainStaffModel t  where 1=1 and  o.uuid=t.serviceStaffUuid ");
		if (!StringUtil.isEmpty(qm.getPlanUuid())) {
			hql.append("and t.trainPlanUuid=:trainPlanUuid");
		}
		Query q = this.getH4Session().createQuery(hql.toString());
		if (!StringUtil.isEmpty(qm.getPlanUuid())) {
			q.setString("trainPlanUuid", qm.getPlanUuid());
		}
		// start and pageShow go straight to Hibernate as offset and row limit, e.g. start 20 and
		// pageShow 10 gives rows 21 to 30.
		if (needPage == true) {
			q.setFirstResult(start);
			q.setMaxResults(pageShow);
		}
		// With no multi-select setting the staff entities are returned as loaded; otherwise the
		// rows come back as Object[] and are handed to the base class's exeResultList.
		if (this.getMultiSelect() == null || this.getMultiSelect().trim().length() <= 0) {
			List retList = q.list();
			return retList;
		}
		@SuppressWarnings("unchecked")
		List<Object[]> tempList = (List<Object[]>) q.list();
		return this.exeResultList(tempList);
	}

	public int getListCount(TrainStaffQueryModel qm) {
		StringBuffer hql = new StringBuffer(
				"select count(o) from ServicestaffModel  o , TrainStaffModel t  where 1=1 and  o.uuid=t.serviceStaffUuid ");
		if (!StringUtil.isEmpty(qm.getPlanUuid())) {
			hql.append("and t.trainPlanUuid=:trainPlanUuid");
		}
		Query q = this.getH4Session().createQuery(hql.toString());
		if (!StringUtil.isEmpty(qm.getPlanUuid())) {
			q.setString("trainPlanUuid", qm.getPlanUuid());
		}
		// The count is read as a Number and narrowed to int.
		return ((Number) q.uniqueResult()).intValue();
	}

	public void updateStates(List<String> needUpdateUuids, String state) {
		StringBuffer hql = new StringBuffer(" update TrainStaffModel as t set t.state=:state ");
		hql.append(" where t.uuid in(:uuids)");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setString("state", state);
		// The whole list is bound to the in clause, so one bulk HQL update changes all listed rows
		// without loading them.
		q.setParameterList("uuids", needUpdateUuids.toArray());
		q.executeUpdate();
	}

	// 根据培训计划uuid找出该培训计划所有的服务人员id
	@SuppressWarnings("unchecked")
	public List<String> getStaffUuidsByPlanUuid(String planUuid) {
		StringBuffer hql = new StringBuffer("select o.serviceStaffUuid from TrainStaffModel o  where 1=1  ");
		hql.append("and o.trainPlanUuid=:trainPlanUuid");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setString("trainPlanUuid", planUuid);

		return q.list();
	}

	// 根据是否评论，获得学习了该培训计划的员工人数
	@Override
	public int getStaffCount(String planUuid, String state) {
		StringBuffer hql = new StringBuffer(" select count(o) from TrainStaffModel as o ");
		hql.append(" where o.trainPlanUuid =:trainPlanUuid");
		// An empty state counts every row of the plan; otherwise only rows in that state are
		// counted.
		if(!StringUtil.isEmpty(state)) {
			hql.append(" and o.state =:state");
		}
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setString("trainPlanUuid", planUuid);
		if(!StringUtil.isEmpty(state)) {
			q.setString("state", state);
		}
		Long result = (Long) q.uniqueResult();
		return result.intValue();
	}
	
	// 根据员工id获得某员工所有的培训计划
	public List<TrainStaffModel> getTrainStaffModelByServiceStaffUuid(String serviceStaffUuid, int pageCount, int pageNo) {
		StringBuffer hql = new StringBuffer("from TrainStaffModel as o ");
		hql.append(" where o.serviceStaffUuid =:serviceStaffUuid");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setString("serviceStaffUuid", serviceStaffUuid);
		// Paging applies only when both arguments are non-zero. pageNo is 1-based, so pageNo 3
		// with pageCount 10 skips 20 rows and returns at most 10, while passing 0 for either
		// returns all rows.
		if(pageCount != 0 && pageNo != 0) {
			q.setFirstResult((pageNo - 1) * pageCount);
			q.setMaxResults(pageCount);
		}		
		return  q.list();
	}
}
