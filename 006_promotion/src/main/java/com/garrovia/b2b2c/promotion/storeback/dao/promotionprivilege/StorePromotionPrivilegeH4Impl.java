/*
 * Implements the store privilege-price DAO with HQL. getListByCondition and getListCount build the
 * same filtered query by string concatenation and bind parameters under the same conditions; the
 * first selects price rows with privilege name and type and pages them, the second counts. With
 * canUse "2" both join the logged-in store's period records whose overdue date is not yet past;
 * otherwise a non-empty ids list excludes those privileges. exeList turns each list row into a
 * price model.
 */
package com.garrovia.b2b2c.promotion.storeback.dao.promotionprivilege;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionDefineType;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StorePromotionPrivilegeH4Impl extends
BaseH4Impl<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> 
implements StorePromotionPrivilegeDAO
{
	public List<PromotionPrivilegePriceModel> getListByCondition(PromotionPrivilegePriceQueryModel qm, int start, int pageShow) {
        String hql = "select o,ppd.privilegeName,ppd.privilegeType ";
        // Only canUse "2" adds the overdue-date column, making each row four elements long;
        // exeList uses that length to decide whether to set overdueDate.
        if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
    		hql+=",psp.overdueDate ";
    	}
        hql+=" from PromotionPrivilegePriceModel o,PromotionPrivilegeDefineModel ppd ";
    	if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
    		hql+=",PromotionStorePeriodModel psp ";
    	}
    	hql+=" where o.privilegeUuid = ppd.uuid and o.state = 1 ";
    	if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
    		// The ids exclusion sits in the else branch, so with canUse "2" any ids are ignored;
    		// the binding block below mirrors this if/else, so each named parameter written here
    		// is also bound.
    		hql+=" and psp.storeUuid=:storeUuid and ppd.uuid = psp.privilegeUuid and psp.overdueDate >=:overdueDate ";
    	}else if(qm.getIds() != null && qm.getIds().size()>0){
    		hql+=" and ppd.uuid not in (:ids) ";
    	}
        if(!StringUtil.isEmpty(qm.getPrivilegeUuid())){
            hql+=" and o.privilegeUuid =:privilegeUuid ";
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeName())){
            hql+=" and ppd.privilegeType =:privilegeType ";
        }
        //排序方向只允许asc/desc
        if("privilegeName".equals(qm.getSortName())){
            // e.g. sortName "privilegeName" with sortType "desc" gives " order by
            // ppd.privilegeName desc"; a null or "ASC" sortType gives asc, and an unknown sortName
            // falls back to the base class's appended HQL.
            hql+=" order by ppd.privilegeName "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
        }else if("privilegeTypeName".equals(qm.getSortName())){
            hql+=" order by ppd.privilegeType "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
        }else{
            hql+=super.getAppendHql(qm);
        }
        Query q = this.getH4Session().createQuery(hql);
        if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String overdueDate = df.format(new Date());
        	q.setParameter("overdueDate",overdueDate);
        	// The store comes from the logged-in store user, not from a field of qm.
        	q.setParameter("storeUuid", LoginUserHelper.getStoreLoginUserUuid());
        }else if(qm.getIds() != null && qm.getIds().size()>0){
        	// setParameterList expands the collection into the not-in list, under the same
        	// non-empty check as the clause.
        	q.setParameterList("ids", qm.getIds());
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeUuid())){
            q.setParameter("privilegeUuid",qm.getPrivilegeUuid());
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeName())){
            q.setParameter("privilegeType",qm.getPrivilegeName());
        } 
        // start is the zero-based row offset and pageShow the maximum number of rows.
        q.setFirstResult(start);
        q.setMaxResults(pageShow);
        List<Object[]> objs = q.list();
        List<PromotionPrivilegePriceModel> list = exeList(objs);
        return list;
    }
	
	/**
	 * Reads each row as [price, privilegeName, privilegeType, overdueDate (optional)]: the price
	 * entity at index 0 is reused, the name is stringified, and the type value is mapped to a
	 * display name by PromotionDefineType.getNameByValue. Null or empty input gives an empty list.
	 */
	public List<PromotionPrivilegePriceModel> exeList(List<Object[]> tempList){
        List<PromotionPrivilegePriceModel> list = new ArrayList<PromotionPrivilegePriceModel>();
        if(tempList != null && tempList.size() >0 ){
            for(Object[] obj : tempList){
            	PromotionPrivilegePriceModel pppm = new PromotionPrivilegePriceModel();
                pppm = (PromotionPrivilegePriceModel) obj[0];
                pppm.setPrivilegeName(String.valueOf(obj[1]));
                pppm.setPrivilegeTypeName(PromotionDefineType.getNameByValue(String.valueOf(obj[2])));
                if(obj.length>3)
                	pppm.setOverdueDate(String.valueOf(obj[3]));
                list.add(pppm);
            }
        }
        return list;
    }
	
	public int  getListCount(PromotionPrivilegePriceQueryModel qm) {
        // Uses the same joins and filters as getListByCondition but has no overdue-date column and
        // no paging; a filter change in one method must be copied to the other, in both the HQL
        // and the bindings.
        String hql = "select count(o.uuid) ";
        hql+=" from PromotionPrivilegePriceModel o,PromotionPrivilegeDefineModel ppd ";
        if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
    		hql+=",PromotionStorePeriodModel psp ";
    	}
        hql+=" where o.privilegeUuid = ppd.uuid and o.state = 1 ";
        if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
    		hql+=" and psp.storeUuid=:storeUuid and ppd.uuid = psp.privilegeUuid and psp.overdueDate >=:overdueDate ";
    	}else if(qm.getIds() != null && qm.getIds().size()>0){
    		hql+=" and ppd.uuid not in (:ids) ";
    	}
        if(!StringUtil.isEmpty(qm.getPrivilegeUuid())){
            hql+=" and o.privilegeUuid =:privilegeUuid ";
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeName())){
            hql+=" and ppd.privilegeType =:privilegeType ";
        }
        //排序方向只允许asc/desc
        if("privilegeName".equals(qm.getSortName())){
            hql+=" order by ppd.privilegeName "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
        }else if("privilegeTypeName".equals(qm.getSortName())){
            hql+=" order by ppd.privilegeType "+("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc");
        }else{
            hql+=super.getAppendHql(qm);
        }
        Query q = this.getH4Session().createQuery(hql);
        if(!StringUtil.isEmpty(qm.getCanUse()) && "2".equals(qm.getCanUse())){
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String overdueDate = df.format(new Date());
        	q.setParameter("overdueDate",overdueDate);
        	q.setParameter("storeUuid", LoginUserHelper.getStoreLoginUserUuid());
        }else if(qm.getIds() != null && qm.getIds().size()>0){
        	q.setParameterList("ids", qm.getIds());
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeUuid())){
            q.setParameter("privilegeUuid",qm.getPrivilegeUuid());
        }
        if(!StringUtil.isEmpty(qm.getPrivilegeName())){
            q.setParameter("privilegeType",qm.getPrivilegeName());
        } 
        // The count comes back as an object; converting it through toString and parseInt throws
        // NumberFormatException above Integer.MAX_VALUE.
        return Integer.parseInt(q.uniqueResult().toString());
    }

	public List<String> getFreePrivilegeUuidByStoreUuid(String storeUuid) {
		// distinct collapses a privilege matched through several price or period rows into a
		// single uuid.
		String hql = "select distinct ppd.uuid from PromotionPrivilegePriceModel pppm,PromotionPrivilegeDefineModel ppd,PromotionStorePeriodModel psp "
					+" where pppm.privilegeUuid = ppd.uuid and pppm.state = 1 and ppd.uuid = psp.privilegeUuid "
					+" and pppm.needBuy=0 and psp.overdueDate >=:overdueDate and psp.storeUuid=:storeUuid ";
		Query q = this.getH4Session().createQuery(hql);
		// The cutoff is the current time from DateFormatHelper.getNowTimeStr, and the store is the
		// caller's argument rather than the logged-in user.
		q.setParameter("overdueDate",DateFormatHelper.getNowTimeStr());
		q.setParameter("storeUuid",storeUuid);
		return q.list();
	}

}
