/*
 * Reads and updates promotion privilege definitions through HQL on the current Hibernate session.
 * Most lookups come in pairs, one returning whole definitions and one returning only their uuids,
 * and each pair uses the same filter so both results cover the same definitions. A definition
 * counts as usable when a PromotionPrivilegePriceModel row with state 1 points at it. For one
 * store, a PromotionStorePeriodModel row for that store must also not have passed its overdue
 * date.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegedefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineQueryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionPrivilegeDefineH4Impl extends BaseH4Impl<PromotionPrivilegeDefineModel, PromotionPrivilegeDefineQueryModel>implements PromotionPrivilegeDefineDAO {

	/**
	 * Sorting by privilegeType compares strings, which matches numeric order only while the codes
	 * stay single digits such as 1 to 7.
	 */
	@Override
	public List<PromotionPrivilegeDefineModel> getAllPromotionDefine() {
		StringBuffer hql = new StringBuffer("select o from PromotionPrivilegeDefineModel o order by o.privilegeType asc");
		Query q = this.getH4Session().createQuery(hql.toString());
		return q.list();
	}

	@Override
	public List<String> getAllPromotionDefineUuids() {
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionPrivilegeDefineModel o order by o.privilegeType asc");
		Query q = this.getH4Session().createQuery(hql.toString());
		return q.list();
	}

	/**
	 * uniqueResult yields null when no definition has this type, and throws Hibernate's
	 * NonUniqueResultException if more than one does.
	 */
	@Override
	public PromotionPrivilegeDefineModel getPromotionDefineByPrivilegeType(String privilegeType) {
		StringBuffer hql = new StringBuffer("select o from PromotionPrivilegeDefineModel o where o.privilegeType =:privilegeType");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("privilegeType", privilegeType);
		Object obj = q.uniqueResult();
		if (obj != null) {
			return (PromotionPrivilegeDefineModel) obj;
		}
		return null;
	}

	/**
	 * Unlike the lookup above, a missing type returns an empty string here instead of null.
	 */
	@Override
	public String getPromotionDefineUuidByPrivilegeType(String privilegeType) {
		StringBuffer hql = new StringBuffer("select o.uuid from PromotionPrivilegeDefineModel o where o.privilegeType =:privilegeType");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("privilegeType", privilegeType);
		Object obj = q.uniqueResult();
		if (obj != null) {
			return (String) obj;
		}
		return "";
	}

	/**
	 * Bulk HQL update keyed by uuid that writes only privilegeName and description, so condition,
	 * money, action and type stay as stored. The statement runs in the database, not through any
	 * instance already loaded in the session.
	 */
	@Override
	public void update(PromotionPrivilegeDefineModel m) {
		StringBuffer hql = new StringBuffer("update PromotionPrivilegeDefineModel o ");
		hql.append("set o.privilegeName=:privilegeName,o.description=:description ");
		hql.append("where o.uuid=:uuid");
		Query q = this.getH4Session().createQuery(hql.toString());
		q.setParameter("privilegeName", m.getPrivilegeName());
		q.setParameter("description", m.getDescription());
		q.setParameter("uuid", m.getUuid());
		q.executeUpdate();
	}

	/**
	 * An inner join without distinct, so a definition with two price rows at state 1 appears
	 * twice.
	 */
	@Override
	public List<PromotionPrivilegeDefineModel> getAllCanUsePromotionDefine() {
		StringBuffer hql = new StringBuffer("select ppdm from PromotionPrivilegeDefineModel ppdm,PromotionPrivilegePriceModel pppm ");
		hql.append("where ppdm.uuid=pppm.privilegeUuid and pppm.state=1");
		Query q = this.getH4Session().createQuery(hql.toString());
		return q.list();
	}

	@Override
	public List<String> getAllCanUsePromotionDefineUuids() {
		StringBuffer hql = new StringBuffer("select ppdm.uuid from PromotionPrivilegeDefineModel ppdm,PromotionPrivilegePriceModel pppm ");
		hql.append("where ppdm.uuid=pppm.privilegeUuid and pppm.state=1");
		Query q = this.getH4Session().createQuery(hql.toString());
		return q.list();
	}

	/**
	 * The current time is formatted as yyyy-MM-dd HH:mm:ss text and bound to overdueDate, so a
	 * store period still counts on the very second of its overdue date. distinct removes the
	 * repeats caused by several price or period rows.
	 */
	@Override
	public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid) {
		String hql = "select distinct ppd from PromotionPrivilegePriceModel pppm,PromotionPrivilegeDefineModel ppd,PromotionStorePeriodModel psp "
				+" where pppm.privilegeUuid = ppd.uuid and pppm.state = 1 and ppd.uuid = psp.privilegeUuid "
				+" and psp.overdueDate >=:overdueDate and psp.storeUuid=:storeUuid ";	
		Query q = this.getH4Session().createQuery(hql);
		 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String overdueDate = df.format(new Date());
		q.setParameter("overdueDate", overdueDate);
		q.setParameter("storeUuid", storeUuid);
		List<PromotionPrivilegeDefineModel> list =  q.list();
		return list;
	}

	@Override
	public List<String> getCanUsePromotionDefineUuids(String storeUuid) {
		String hql = "select distinct ppd.uuid from PromotionPrivilegePriceModel pppm,PromotionPrivilegeDefineModel ppd,PromotionStorePeriodModel psp "
				+" where pppm.privilegeUuid = ppd.uuid and pppm.state = 1 and ppd.uuid = psp.privilegeUuid "
				+" and psp.overdueDate >=:overdueDate and psp.storeUuid=:storeUuid ";
		Query q = this.getH4Session().createQuery(hql);
		 DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 String overdueDate = df.format(new Date());
		 q.setParameter("overdueDate", overdueDate);
		 q.setParameter("storeUuid", storeUuid);
		 return q.list();
	}

}
