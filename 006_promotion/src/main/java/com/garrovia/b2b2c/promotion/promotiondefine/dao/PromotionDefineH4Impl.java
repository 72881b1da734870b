/*
 * HQL data access for promotion definitions. getByCondition and getCount build the same query with
 * the base helpers prepareHql, setValue, getAppendHql and setAppendHqlValue. promotionType "2"
 * joins the store attendance entity and can filter on auditResult. getByUuid inner-joins the
 * customer entity. The four store lookups share one filter: state '1', audit result 2, the given
 * store and type, and the current time inside the promotion window. The two cache methods do
 * nothing in this class.
 */
package com.garrovia.b2b2c.promotion.promotiondefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotioncustomer.vo.PromotionCustomerModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionCacheModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionDefineH4Impl extends
		BaseH4Impl<PromotionDefineModel, PromotionDefineQueryModel> implements
		PromotionDefineDAO {

	public List<PromotionDefineModel> getByCondition(PromotionDefineQueryModel qm,
			int start, int pageShow) {
		
		//拼装hql
		String hql = "select o from PromotionDefineModel o ";
		// With "2", both entities are selected, so each row comes back as Object[]{definition,
		// attendance} and is unpacked by exeResultList.
		if("2".equals(qm.getPromotionType())){
			hql = "select o,psam from PromotionDefineModel o ,PromotionStoreAttendModel psam ";
		}
		// "1=1" lets every following fragment start with " and" no matter which ones are present.
		hql += " where 1=1 ";
		
		hql +=prepareHql(qm);
		
		if("2".equals(qm.getPromotionType())){
			hql+=" and o.uuid=psam.promotionDefineUuid ";
			
			if(!StringUtil.isEmpty(qm.getAuditResult())){
				hql+=" and psam.auditResult =:auditResult ";
			}
		}

		// Sorting by "uuid" actually orders by createTime. For example, sortType "DESC" gives
		// "order by o.createTime desc", while null or any other value gives asc.
		if ("uuid".equals(qm.getSortName())) {
			// only a fixed sort direction goes into the query text
			hql = hql + "order by o.createTime " + ("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
		} else {
			hql += super.getAppendHql(qm);
		}

		Query q = this.getH4Session().createQuery(hql);

		// Values are bound in the same order the fragments were appended. auditResult is set only
		// when its placeholder was added, because Hibernate rejects binding a name the query does
		// not contain.
		this.setValue(qm, q);
		
		if("2".equals(qm.getPromotionType())){
			if(!StringUtil.isEmpty(qm.getAuditResult())){
				q.setParameter("auditResult", qm.getAuditResult());
			}
		}
		
		
		this.setAppendHqlValue(qm, q);

		// start is a zero-based row offset and pageShow a row limit, so start 20 with pageShow 10
		// returns rows 21 to 30.
		q.setFirstResult(start);
		q.setMaxResults(pageShow);
		
		if("2".equals(qm.getPromotionType())){
			List<Object[]> tempList = q.list();
			return exeResultList(tempList);
		}else{
			return q.list();
		}
	}
	
	/**
	 * Puts the attendance record from index 1 onto the definition at index 0 using setPsaModel. A
	 * null or empty input gives an empty list.
	 */
	public List<PromotionDefineModel> exeResultList(List<Object[]> tempList){
		List<PromotionDefineModel> list = new ArrayList<PromotionDefineModel>();
		PromotionDefineModel m = null;
		PromotionStoreAttendModel psam = null;
		if(tempList != null && tempList.size() >0){
			for(Object[] obj : tempList){
				m = new PromotionDefineModel();
				m = (PromotionDefineModel)obj[0];
				psam = (PromotionStoreAttendModel)obj[1];
				m.setPsaModel(psam);
				list.add(m);
			}
			return list;
		}else{
			return list;
		}
	}

	/**
	 * Uses the same where clause as getByCondition so the total matches the pages. Here
	 * getAppendHql is always appended, even when sortName is "uuid".
	 */
	public int getCount(PromotionDefineQueryModel qm) {
		
		//拼装hql
		String hql = "select count(o.uuid) from PromotionDefineModel o ";
		if("2".equals(qm.getPromotionType())){
			hql = "select count(o.uuid) from PromotionDefineModel o ,PromotionStoreAttendModel psam ";
		}
		hql += " where 1=1 ";
		
		hql +=prepareHql(qm);
		
		if("2".equals(qm.getPromotionType())){
			hql+=" and o.uuid=psam.promotionDefineUuid ";
			
			if(!StringUtil.isEmpty(qm.getAuditResult())){
				hql+=" and psam.auditResult =:auditResult ";
			}
		}

		hql += super.getAppendHql(qm);

		Query q = this.getH4Session().createQuery(hql);

		this.setValue(qm, q);
		
		if("2".equals(qm.getPromotionType())){
			if(!StringUtil.isEmpty(qm.getAuditResult())){
				q.setParameter("auditResult", qm.getAuditResult());
			}
		}
		
		this.setAppendHqlValue(qm, q);
		
		// The count is converted by parsing its string form. A null result is reported as 0.
		Object obj = q.uniqueResult();
		if (obj != null) {
			return Integer.parseInt(obj.toString());
		} else {
			return 0;
		}	
	}

	/**
	 * Because of the inner join, a definition with no customer row returns null. If more than one
	 * customer row matches, uniqueResult throws.
	 */
	@Override
	public PromotionDefineModel getByUuid(String uuid) {
		StringBuffer hql = new StringBuffer("select pdm,pcm ");
		hql.append(" from PromotionDefineModel pdm,PromotionCustomerModel pcm ");
		hql.append(" where pdm.uuid=pcm.promotionDefineUuid ");
		hql.append(" and pdm.uuid=:uuid ");

		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("uuid", uuid);
		Object obj = q.uniqueResult();
		
		if (obj != null) {
			return exeResult((Object[])obj);
		} else {
			return null;
		}	
	}
	
	/**
	 * A null row gives a new empty model, not null. Otherwise the customer record is attached with
	 * setPcModel.
	 */
	public PromotionDefineModel exeResult(Object[] obj){
		PromotionDefineModel m = new PromotionDefineModel();
		if(obj != null){
			m = (PromotionDefineModel)obj[0];
			m.setPcModel((PromotionCustomerModel)obj[1]);
		}
		return m;
	}

	@Override
	public List<PromotionDefineModel> getAllByStoreUuid(String storeUuid,String type) {
		StringBuffer hql = new StringBuffer(
				"select distinct pdm from PromotionDefineModel pdm,PromotionStoreAttendModel psam ");
		// "distinct" stops one definition appearing several times when it has more than one
		// matching attendance row.
		hql.append(" where pdm.state='1' and pdm.uuid=psam.promotionDefineUuid and psam.auditResult=2 and psam.storeUuid=:storeUuid");
		hql.append(" and pdm.beginTime<=:time and pdm.endTime>:time and pdm.type=:type");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", storeUuid);
		// The window is half-open. With now = T, a promotion qualifies when beginTime <= T and
		// endTime > T, so one that ends exactly at T is excluded.
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		q.setParameter("type", type);
		
		return q.list();
	}

	/**
	 * Same filter as getAllByStoreUuid, but only the uuids are returned, which the cache layer
	 * then resolves one by one.
	 */
	@Override
	public List<String> getAllUuidsByStoreUuid(String storeUuid,String type) {
		StringBuffer hql = new StringBuffer(
		"select distinct pdm.uuid from PromotionDefineModel pdm,PromotionStoreAttendModel psam ");
		hql.append(" where pdm.state='1' and pdm.uuid=psam.promotionDefineUuid and psam.auditResult=2 and psam.storeUuid=:storeUuid");
		hql.append(" and pdm.beginTime<=:time and pdm.endTime>:time and pdm.type=:type");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", storeUuid);
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		q.setParameter("type", type);
	
		return q.list();
	}

	/**
	 * Same conditions as getAllByStoreUuid, written in a different order.
	 */
	@Override
	public List<PromotionDefineModel> getProductJoinedPromotions(String storeUuid,String type) {
		StringBuffer hql = new StringBuffer(
				"select distinct pdm from PromotionDefineModel pdm,PromotionStoreAttendModel psam ");
		hql.append(" where pdm.state='1' and pdm.uuid=psam.promotionDefineUuid and psam.storeUuid=:storeUuid ");
		hql.append(" and psam.auditResult=2 and pdm.beginTime<=:time and pdm.endTime>:time and pdm.type=:type");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", storeUuid);
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		q.setParameter("type", type);
		return q.list();
	}

	@Override
	public List<String> getProductJoinedPromotionUuids(String storeUuid,String type) {
		StringBuffer hql = new StringBuffer(
		"select distinct pdm.uuid from PromotionDefineModel pdm,PromotionStoreAttendModel psam ");
		hql.append(" where pdm.state='1' and pdm.uuid=psam.promotionDefineUuid and psam.storeUuid=:storeUuid ");
		hql.append(" and psam.auditResult=2 and pdm.beginTime<=:time and pdm.endTime>:time and pdm.type=:type");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", storeUuid);
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		q.setParameter("type", type);
		return q.list();
	}

	/**
	 * Always returns null here. The per-store list lives only in the memcached layer.
	 */
	@Override
	public List<PromotionCacheModel> getPromotionCacheModelByStoreUuid(
			String storeUuid) {
		return null;
	}

	@Override
	public void setPromotionCache(String storeUuid,
			List<PromotionCacheModel> list) {
		
	}
}
