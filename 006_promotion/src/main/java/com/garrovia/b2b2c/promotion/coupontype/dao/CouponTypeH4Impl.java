/*
 * Runs HQL queries over CouponTypeModel rows through the Hibernate session supplied by BaseH4Impl:
 * filtered, paged searches for the admin list, selections of types that are still in stock and not
 * yet expired, and a bulk decrement of the remaining issue count. searchCoupons, searchCouponIds
 * and searchCouponsCount build the same filter text, so a change to one filter needs the same
 * change in all three. Each method builds the HQL string, creates the Query, then binds its named
 * parameters. Every named parameter in the text must be bound, and no other, or Hibernate fails
 * when the parameter is set or the query runs.
 */
package com.garrovia.b2b2c.promotion.coupontype.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class CouponTypeH4Impl extends BaseH4Impl<CouponTypeModel, CouponTypeQueryModel> implements CouponTypeDAO {
	
	 /**
	 * 按条件分页查询
	 * 
	 * @param qm
	 *            查询参数
	 * @param start
	 *            起始记录
	 * @param page
	 *            每页显示记录数
	 * @return
	 */
	public List<CouponTypeModel> searchCoupons(CouponTypeQueryModel qm, int start, int page) {
		// The constant 1=1 condition lets every optional filter below start with "and", whichever
		// of them are present.
		StringBuffer hql = new StringBuffer("select o from CouponTypeModel o where 1=1 ");
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			// ids lists uuids to leave out and inIds lists uuids to keep; when both are given, a
			// row must be in inIds and not in ids. A null or empty list adds no clause.
			hql.append(" and o.uuid not in (:ids) ");
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			hql.append(" and o.uuid in (:inIds) ");
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			hql.append(" and o.couponTypeName like:couponTypeName ");
		}
		//按照门店编号过滤
		hql.append(" and o.storeUuid=:storeUuid ");
		// Extra clauses come from the base class's getAppendHql, built from the same query model.
		hql.append(super.getAppendHql(qm));
		Query q = this.getH4Session().createQuery(hql.toString());
		// Each binding is guarded by exactly the test that added its clause above, so the text and
		// the bound parameters match.
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			q.setParameterList("ids", qm.getIds());
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			q.setParameterList("inIds", qm.getInIds());
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			// The name is wrapped in % for a substring match: couponTypeName summer becomes
			// %summer% and matches any type whose name contains summer.
			q.setParameter("couponTypeName", "%"+qm.getCouponTypeName() +"%");
		}
		// storeUuid is bound on every call because its clause is always added, so results never
		// span stores.
		q.setParameter("storeUuid", qm.getStoreUuid());
		// start is a zero-based row offset and page is the row limit: start 20 with page 10
		// returns matches 21 to 30.
		q.setFirstResult(start);
		q.setMaxResults(page);
		return q.list();
	}

	
	/**
	 * 按条件分页查询uuid
	 * 
	 * @param qm
	 *            查询参数
	 * @param start
	 *            起始记录
	 * @param page
	 *            每页显示记录数
	 * @return
	 */
	public List<String> searchCouponIds(CouponTypeQueryModel qm, int start, int page) {
		// Uses the same filters, binding and paging as searchCoupons, but selects only the uuid
		// column, so it returns a list of strings.
		StringBuffer hql = new StringBuffer("select o.uuid from CouponTypeModel o where 1=1 ");
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			hql.append(" and o.uuid not in (:ids) ");
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			hql.append(" and o.uuid in (:inIds) ");
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			hql.append(" and o.couponTypeName like:couponTypeName ");
		}
		//按照门店编号过滤
		hql.append(" and o.storeUuid=:storeUuid ");
		hql.append(super.getAppendHql(qm));
		Query q = this.getH4Session().createQuery(hql.toString());
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			q.setParameterList("ids", qm.getIds());
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			q.setParameterList("inIds", qm.getInIds());
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			q.setParameter("couponTypeName", "%"+qm.getCouponTypeName() +"%");
		}
		q.setParameter("storeUuid", qm.getStoreUuid());
		q.setFirstResult(start);
		q.setMaxResults(page);
		return q.list();
	}
	
	
	 /**
	 * 根据优惠券搜索查询返回记录总条数
	 * 
	 * @param qm
	 * @return
	 */
	public int searchCouponsCount(CouponTypeQueryModel qm) {
		// Uses the same filters and store restriction as searchCoupons without paging, giving the
		// total number of matching rows for a pager.
		StringBuffer hql = new StringBuffer("select count(o) from CouponTypeModel o where 1=1 ");
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			hql.append(" and o.uuid not in (:ids) ");
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			hql.append(" and o.uuid in (:inIds) ");
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			hql.append(" and o.couponTypeName like:couponTypeName ");
		}
		//按照门店编号过滤
		hql.append(" and o.storeUuid=:storeUuid ");
		Query q = this.getH4Session().createQuery(hql.toString());
		if (qm.getIds() != null && qm.getIds().size() > 0) {
			q.setParameterList("ids", qm.getIds());
		}
		if (qm.getInIds() != null && qm.getInIds().size() > 0) {
			q.setParameterList("inIds", qm.getInIds());
		}
		if (!StringUtil.isEmpty(qm.getCouponTypeName())) {
			q.setParameter("couponTypeName", "%"+qm.getCouponTypeName() +"%");
		}
		q.setParameter("storeUuid", qm.getStoreUuid());
		// count always yields one row, 0 when nothing matches, so its text form is parsed to an
		// int.
		return Integer.parseInt(q.uniqueResult().toString());
	}
	
	/**
	 * 获取指定门店下可用的优惠券类型列表
	 */
	public List<CouponTypeModel> getCouponsByStoreUuid(CouponTypeQueryModel qm) {
		// Selects the store's types that still have stock to issue and whose end time is after
		// now; collectType and scope narrow the list only when they are given.
		StringBuffer hql = new StringBuffer("select o from CouponTypeModel o ");
		hql.append(" where o.storeUuid=:storeUuid ");
		//仍有发行量
		hql.append(" and o.canIssuedNum > 0 ");
		//未超过使用截止日期
		hql.append(" and o.endTime>:time ");
		if(!StringUtil.isEmpty(qm.getCollectType())){
			//按照领取类型
			hql.append(" and o.collectType=:collectType ");
		}
		if(!StringUtil.isEmpty(qm.getScope())){
			//按照使用范围进行搜索
			hql.append(" and o.scope=:scope ");
		}
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", qm.getStoreUuid());
		if(!StringUtil.isEmpty(qm.getCollectType())){
			//按照领取类型
			q.setParameter("collectType", qm.getCollectType());
		}
		if(!StringUtil.isEmpty(qm.getScope())){
			//按照使用范围进行搜索
			q.setParameter("scope", qm.getScope());
		}
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		return q.list();
	}
	
	/**
	 * 获取指定门店下的优惠券类型Uuid列表
	 */
	public List<String> getCouponUuidsByStoreUuid(CouponTypeQueryModel qm) {
		// Returns every type uuid of the store, with no stock or end-time condition.
		StringBuffer hql = new StringBuffer("select o.uuid from CouponTypeModel o ");
		hql.append(" where o.storeUuid=:storeUuid ");
		
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("storeUuid", qm.getStoreUuid());
		
		return q.list();
	}

	/**
	 * 获取可领取的优惠券类型
	 */
	public List<CouponTypeModel> CanGetCouponType() {
		// Looks across all stores for types with stock left, collect type 1 (user claim) and an
		// end time after now, oldest opeTime first.
		StringBuffer hql = new StringBuffer("select o from CouponTypeModel o where o.canIssuedNum>0");
		hql.append(" and o.collectType=1 and o.endTime>:time order by o.opeTime");
		
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		
		return q.list();
	}

	
	/**
	 * 获取可领取的优惠券类型Uuid
	 */
	public List<String> CanGetCouponTypeUuids() {
		// Uuid-only form of CanGetCouponType, with identical conditions and order.
		StringBuffer hql = new StringBuffer("select o.uuid from CouponTypeModel o where o.canIssuedNum>0");
		hql.append(" and o.collectType=1 and o.endTime>:time order by o.opeTime");
		
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("time", DateFormatHelper.getNowTimeStr());
		
		return q.list();
	}


	/**
	 * Decrements the stored count in the database, so concurrent callers each take off one issue.
	 */
	public void reduceCouponCanIssuedNum(CouponTypeModel couponTypeModel) {
		// A bulk HQL update runs in the database and bypasses the session, so a CouponTypeModel
		// already loaded there keeps its old canIssuedNum until it is reloaded. Only the passed
		// model's uuid is read.
		StringBuffer hql = new StringBuffer(" update CouponTypeModel set canIssuedNum = canIssuedNum - 1 where uuid =:uuid ");
		Query query = this.getH4Session().createQuery(hql.toString());
		
		query.setString("uuid", couponTypeModel.getUuid());
		
		query.executeUpdate();
	}

	public List<CouponTypeModel> getCanUseCouponTypeList() {
		// Picks types with stock left, collect type 0 (points exchange), an end time after now and
		// the makeFlag that createCoupon sets after generating coupon rows.
		StringBuffer hql = new StringBuffer(" from CouponTypeModel where canIssuedNum >:canIssuedNum and collectType =:collectType and endTime >:endTime and makeFlag =:makeFlag ");
		
		Query query = this.getH4Session().createQuery(hql.toString());
		query.setInteger("canIssuedNum", 0);
		query.setString("collectType", "0");
		query.setString("endTime", DateFormatHelper.getNowTimeStr());
		query.setString("makeFlag", "1");
		
		List<CouponTypeModel> couponTypeList = query.list();
		return couponTypeList;
	}
	 
}
