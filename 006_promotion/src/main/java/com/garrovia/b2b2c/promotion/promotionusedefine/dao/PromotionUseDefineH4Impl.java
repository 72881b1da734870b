/*
 * Hibernate implementation of the use-define DAO. For the base paged search it adds a join to the
 * privilege define, an optional type filter and sorting, then turns each row of record plus
 * privilegeType into a record with its promotion type set. The other lookups build HQL directly;
 * each one returning records has a uuid twin with the same where clause, which the cache class
 * relies on to get the same set of records.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.privilegeusedeparam.vo.PrivilegeUseDeParamModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class PromotionUseDefineH4Impl extends BaseH4Impl<PromotionUseDefineModel,PromotionUseDefineQueryModel> implements PromotionUseDefineDAO {

    @Override
    public String getMultiSelect() {
        // exeResultList expects this column as obj[1], after the record in obj[0].
        String str = ",ppd.privilegeType ";
        return str;
    }

    @Override
    public String getMultiModel() {
        // Adds the privilege define under alias ppd so the appended conditions and the extra
        // column can refer to it.
        String str = " ," + PromotionPrivilegeDefineModel.class.getName()+" ppd ";
        return str;
    }

    @Override
    public String getAppendHql(PromotionUseDefineQueryModel qm) {
        // This join condition cuts the cross product added by getMultiModel down to each record's
        // own privilege define; each clause ends in a space so the next can follow directly.
        String hql = " and o.privilegeDefineUuid = ppd.uuid ";
        // The filter is added only for a non-empty type, and setAppendHqlValue binds the parameter
        // under the same test, so query text and bound names agree.
        if(!StringUtil.isEmpty(qm.getPromotionType())){
            hql += " and ppd.privilegeType =:privilegeType ";
        }  
        // only asc/desc may reach the query text
        String sortType = "desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc";
        // Other sort names fall back to the base class; for example sortName uuid with sortType
        // DESC yields order by o.createTime desc, and a null sortType yields asc.
        if("promotionTypeName".equals(qm.getSortName())){
        	hql += " order by ppd.privilegeType "+sortType ;
        }else if("uuid".equals(qm.getSortName())){
        	hql += "order by o.createTime "+sortType;
        }else{
        	hql += super.getAppendHql(qm);
        }
        return hql;
    }

    @Override
    public void setAppendHqlValue(PromotionUseDefineQueryModel qm, Query q) {
        // Must mirror the test in getAppendHql; binding a name the query lacks, or leaving one
        // unbound, makes Hibernate fail.
        if(!StringUtil.isEmpty(qm.getPromotionType())){
        	q.setParameter("privilegeType",qm.getPromotionType());
        }
    }
    
    @Override
	public List<PromotionUseDefineModel> exeResultList(List<Object[]> tempList) {
		List<PromotionUseDefineModel> list = new ArrayList<PromotionUseDefineModel>();
		if (tempList != null && tempList.size() > 0) {
			// String.valueOf turns a null privilege type into the text null.
			for (Object[] obj : tempList) {
				PromotionUseDefineModel pppm = new PromotionUseDefineModel();
				pppm=(PromotionUseDefineModel)obj[0];
				pppm.setPromotionType(String.valueOf(obj[1]));
				list.add(pppm);
			}
		}
		return list;
	}
    
    /**
	 * 查询出用于编辑的使用特权参数
	 * @method getToUpdateModel
	 */
	@Override
	public PromotionUseDefineModel getToUpdateModel(String uuid) {
		// Inner joins mean a use-define with no parameter row yields no result and thus null; more
		// than one parameter row makes uniqueResult throw.
		StringBuffer hql = new StringBuffer("select pudm,pudpm,ppdm.privilegeType ");
		hql.append(" from PromotionUseDefineModel pudm,PrivilegeUseDeParamModel pudpm,PromotionPrivilegeDefineModel ppdm ");
		hql.append(" where pudm.privilegeDefineUuid=ppdm.uuid and pudpm.privilegeUseDefineUuid=pudm.uuid ");
		hql.append(" and pudm.uuid=:uuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("uuid",uuid);
		Object obj = q.uniqueResult();
		if(obj!=null){
			return exeResultListToUpdate((Object[]) obj);
		}else{
			return null;
		}
	}
	
	/**
	 * Reads the row as use-define, parameter model, privilege type; a null row returns a new empty
	 * model rather than null.
	 */
	public PromotionUseDefineModel exeResultListToUpdate(Object[] obj) {
		PromotionUseDefineModel pm = new PromotionUseDefineModel();
		if(obj!=null){
			pm=(PromotionUseDefineModel)obj[0];
			pm.setPudpModel((PrivilegeUseDeParamModel)obj[1]);
			pm.setPromotionType((String)obj[2]);
		}
		return pm;
	}
	
	@Override
	public List<PromotionUseDefineModel> getPromotionUseDefineByBg(String type) {
		String hql = "select o from PromotionUseDefineModel o,PromotionPrivilegeDefineModel ppdm ";
		// Matches only use-defines of type 1 in state 1 whose privilege define has the given type;
		// the uuid query below repeats this clause exactly.
		hql += "where o.privilegeDefineUuid=ppdm.uuid and o.type=:type and o.state=1 and ppdm.type=:ptype ";
		Query q = getH4Session().createQuery(hql);
		q.setParameter("type","1");
		q.setParameter("ptype",type);
		return q.list();
	}
	
	@Override
	public List<String> getPromotionUseDefineUuidsByBg(String type) {
		String hql = "select o.uuid from PromotionUseDefineModel o,PromotionPrivilegeDefineModel ppdm ";
		hql += "where o.privilegeDefineUuid=ppdm.uuid and o.type=:type and o.state=1 and ppdm.type=:ptype ";
		Query q = getH4Session().createQuery(hql);
		q.setParameter("type","1");
		q.setParameter("ptype",type);
		return q.list();
	}

	@Override
	public List<PromotionUseDefineModel> getPromotionUseDefineByStore(
			String storeUuid, String type) {
		String hql = "select o from PromotionUseDefineModel o,PromotionPrivilegeDefineModel ppdm ";
		// Matches the store's own active use-defines whose privilege define has the given type;
		// its uuid twin below shares the clause.
		hql += "where o.privilegeDefineUuid=ppdm.uuid and o.storeUuid=:storeUuid and o.state=1 and ppdm.type=:ptype ";
		Query q = getH4Session().createQuery(hql);
		q.setParameter("storeUuid",storeUuid);
		q.setParameter("ptype",type);
		return q.list();
	}

	@Override
	public List<String> getPromotionUseDefineUuidsByStore(String storeUuid,
			String type) {
		String hql = "select o.uuid from PromotionUseDefineModel o,PromotionPrivilegeDefineModel ppdm ";
		hql += "where o.privilegeDefineUuid=ppdm.uuid and o.storeUuid=:storeUuid and o.state=1 and ppdm.type=:ptype ";
		Query q = getH4Session().createQuery(hql);
		q.setParameter("storeUuid",storeUuid);
		q.setParameter("ptype",type);
		return q.list();
	}

	@Override
	public String getPromotionTypeByUseDefineUuid(String uuid) {
		StringBuffer hql = new StringBuffer("select ppdm.privilegeType from PromotionUseDefineModel pudm,PromotionPrivilegeDefineModel ppdm ");
		hql.append(" where pudm.privilegeDefineUuid=ppdm.uuid and pudm.uuid=:uuid");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("uuid",uuid);
		return q.uniqueResult().toString();
	}
	
	@Override
	public List<PromotionUseDefineModel> getCanUsePromotionUseDefine(
			String storeUuid) {
		StringBuffer hql = new StringBuffer("select distinct pud from PromotionPrivilegeDefineModel ppd,PromotionPrivilegePriceModel pppm,PromotionStorePeriodModel psp,PromotionUseDefineModel pud ");
		// A use-define qualifies when it is active, its privilege has an active price row, and
		// either the price needs no purchase or this store's period for that privilege has not
		// expired. The join to the period table applies in both cases, so a privilege with no
		// period row never qualifies; distinct removes repeats from several price or period rows.
		hql.append(" where pppm.privilegeUuid = ppd.uuid and pppm.state = 1 and ppd.uuid = psp.privilegeUuid and ppd.uuid=pud.privilegeDefineUuid and pud.state=1 ");
		hql.append(" and (pppm.needBuy = 0 or (psp.overdueDate >=:overdueDate and psp.storeUuid=:storeUuid)) and pud.storeUuid=:storeUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		// Fixed-width, zero-padded fields make the text comparison with overdueDate follow time
		// order.
		String  overdueDate=df.format(new Date());
		q.setParameter("overdueDate", overdueDate);
		q.setParameter("storeUuid", storeUuid);
		return q.list();
	}
	
	@Override
	public List<String> getCanUsePromotionUseDefineUuids(String storeUuid) {
		// Same clause as getCanUsePromotionUseDefine, selecting only uuids for the cache class.
		StringBuffer hql = new StringBuffer("select distinct pud.uuid from PromotionPrivilegeDefineModel ppd,PromotionPrivilegePriceModel pppm,PromotionStorePeriodModel psp,PromotionUseDefineModel pud ");
		hql.append(" where pppm.privilegeUuid = ppd.uuid and pppm.state = 1 and ppd.uuid = psp.privilegeUuid and ppd.uuid=pud.privilegeDefineUuid and pud.state=1 ");
		hql.append(" and (pppm.needBuy = 0 or (psp.overdueDate >=:overdueDate and psp.storeUuid=:storeUuid)) and pud.storeUuid=:storeUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
		String  overdueDate=df.format(new Date());
		q.setParameter("overdueDate", overdueDate);
		q.setParameter("storeUuid", storeUuid);
		return q.list();
	}
	
	@Override
	public List<PromotionUseDefineModel> getPromotiondeParam(
			String uuid) {
		// Follows one promotion define's detail rows to the use-defines they reference; distinct
		// drops repeats when several details point to one use-define.
		StringBuffer hql = new StringBuffer("select distinct pudm ");
		hql.append("from PromotionUseDefineModel pudm,PromotionDefineDetailModel pddm ");
		hql.append("where pudm.uuid = pddm.privilegeUseDefineUuid ");
		hql.append("and pddm.promotionDefineUuid=:promotionDefineUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", uuid);
		return q.list();
	}
	
	@Override
	public List<String> getPromotiondeParamUuids(
			String uuid) {
		// Uuid twin of getPromotiondeParam with the same joins.
		StringBuffer hql = new StringBuffer("select distinct pudm.uuid ");
		hql.append("from PromotionUseDefineModel pudm,PromotionDefineDetailModel pddm ");
		hql.append("where pudm.uuid = pddm.privilegeUseDefineUuid ");
		hql.append("and pddm.promotionDefineUuid=:promotionDefineUuid ");
		Query q = getH4Session().createQuery(hql.toString());
		q.setParameter("promotionDefineUuid", uuid);
		return q.list();
	}
	
}
