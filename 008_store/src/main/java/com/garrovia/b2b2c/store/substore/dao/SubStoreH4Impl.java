/*
 * Builds the sub-store listing HQL for the Hibernate base class. The query joins each sub-store o
 * to its store account a, filters by account, store and a name-or-uuid search, and orders by a
 * requested field. getAppendHql and setAppendHqlValue must add and bind the same named parameters.
 * exeResultList turns each joined row into a sub-store carrying a trimmed account.
 */
package com.garrovia.b2b2c.store.substore.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class SubStoreH4Impl extends BaseH4Impl<SubStoreModel, SubStoreQueryModel> implements SubStoreDAO{

    /**
     * The alias a returned here and the entity aliased in getMultiModel must match the a used in
     * the appended join condition.
     */
    protected String getMultiSelect(){
		return ",a ";
    }
	protected String getMultiModel(){
		return " ,StoreAccountModel a ";
	}
	@Override
	public String getAppendHql(SubStoreQueryModel qm) {
		// The join condition is always added, so a sub-store with no matching account row is left
		// out of results.
		StringBuffer hql = new StringBuffer(" and o.accountUuid = a.uuid ");
		
		if(!StringUtil.isEmpty(qm.getAccountUuid())){
			hql.append(" and o.accountUuid =:accountUuid ");
		}
		
		if(!StringUtil.isEmpty(qm.getStoreUuid())){
			hql.append(" and o.storeUuid =:storeUuid ");
		}

		if(!StringUtil.isEmpty(qm.getStoreNameOrUuid())){
			// One parameter serves both sides of the or, matching either the account's store name
			// or its store uuid.
			hql.append(" and (a.storeName like:storeNameOrUuid" + " or a.storeUuid like:storeNameOrUuid) ");
		}
		String sortType = sortDirection(qm.getSortType());
		if ("stateName".equals(qm.getSortName())) {
			hql.append(" order by o.state ").append(sortType);
		} else if("frozenTypeName".equals(qm.getSortName())){
			hql.append(" order by o.frozenType ").append(sortType);
		} else if("typeName".equals(qm.getSortName())){
			hql.append(" order by o.type ").append(sortType);
		} else if (isPropertyName(qm.getSortName())) {
			hql.append(" order by o. ").append(qm.getSortName()).append(" ")
			.append(sortType);
		}
		
		return hql.toString();
	}

	/**
	 * Trims the input and accepts only asc or desc in any case, so DESC gives desc; null or
	 * anything else gives an empty string and leaves the default direction.
	 */
	private static String sortDirection(String sortType) {
		if (sortType == null) {
			return "";
		}
		String type = sortType.trim();
		if ("desc".equalsIgnoreCase(type)) {
			return "desc";
		}
		if ("asc".equalsIgnoreCase(type)) {
			return "asc";
		}
		return "";
	}

	private static boolean isPropertyName(String name) {
		if (StringUtil.isEmpty(name)) {
			return false;
		}
		for (char c : name.toCharArray()) {
			if (!Character.isLetterOrDigit(c) && c != '_' && c != '.') {
				return false;
			}
		}
		return true;
	}
	@Override
	protected void setAppendHqlValue(SubStoreQueryModel qm, Query q) {
		
		// Each check mirrors getAppendHql so that every parameter in the HQL is bound.
		if(!StringUtil.isEmpty(qm.getAccountUuid())){
			q.setString("accountUuid", qm.getAccountUuid());
		}
		
		if(!StringUtil.isEmpty(qm.getStoreUuid())){
			q.setString("storeUuid", qm.getStoreUuid());
		}
		
		if(!StringUtil.isEmpty(qm.getStoreNameOrUuid())){
			// Wrapped in % so like matches the text anywhere, for example abc becomes %abc%.
			q.setString("storeNameOrUuid", new StringBuilder("%").append(qm.getStoreNameOrUuid()).append("%").toString());
		}
	}

	protected List<SubStoreModel> exeResultList(List<Object[]> tempList) {
		List<SubStoreModel> list = new ArrayList<SubStoreModel>();
		if(tempList != null && tempList.size() > 0){
			for(Object[] obj : tempList){
				// Row element 0 is the sub-store and element 1 the joined account; only store uuid
				// and store name are copied into a fresh account, so no other account fields are
				// carried.
				SubStoreModel subStoreModel = (SubStoreModel)obj[0];
				StoreAccountModel accountModel = (StoreAccountModel)obj[1];
				StoreAccountModel account = new StoreAccountModel();
				account.setStoreUuid(accountModel.getStoreUuid());
				account.setStoreName(accountModel.getStoreName());
				subStoreModel.setAccount(account);
				list.add(subStoreModel);
			}
		}else{
			return list;
		}
		return list;
	}
}
