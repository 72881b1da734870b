/*
 * Hibernate DAO that joins each break contract with its store account and builds the extra query
 * parts for the base class. getMultiSelect and getMultiModel add the account alias a to the select
 * and from lists. getAppendHql adds the join condition, the optional filters and the sort.
 * setAppendHqlValue binds the parameters for those same filters. exeResultList turns each returned
 * row into a contract that carries a trimmed account copy. getAppendHql and setAppendHqlValue must
 * test the same fields, so that every named parameter written into the query gets a value bound to
 * it.
 */
package com.garrovia.b2b2c.store.storebreakcontract.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;

import java.util.ArrayList;
import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreBreakContractH4Impl extends
		BaseH4Impl<StoreBreakContractModel, StoreBreakContractQueryModel> implements
		StoreBreakContractDAO {

	/**
	 * 子类继承覆盖时，需加上join(1.fetch 2.with) (select,model)
	 * */
	protected String getMultiSelect() {
		// The leading comma appends the account alias to the select list, which gives rows shaped
		// as contract then account, as exeResultList reads them.
		return ",a ";
	}

	protected String getMultiModel() {
		return " ,StoreAccountModel a ";
	}
	
	@Override
	protected String getAppendHql(StoreBreakContractQueryModel qm) {
		// This clause is always added and joins each contract to its account through o.storeUuid =
		// a.uuid; the optional clauses start with "and" so they can follow it.
		StringBuffer hql = new StringBuffer(" and o.storeUuid = a.uuid ");
		if (!StringUtil.isEmpty(qm.getStoreNameOrUuid())) {
			// One named parameter is used for both columns, so the single binding in
			// setAppendHqlValue covers both the name match and the uuid match.
			hql.append(" and (a.storeName like:storeNameOrUuid or a.storeUuid like:storeNameOrUuid) ");
		}
		if (!StringUtil.isEmpty(qm.getBreakType())) {
			hql.append(" and o.breakType=:breakType ");
		}
		if (!StringUtil.isEmpty(qm.getPunishType())) {
			hql.append(" and o.punishType=:punishType ");
		}
		// 排序字段只允许属性名，排序方向只允许asc/desc
		String sortName = qm.getSortName();
		// The pattern accepts only letters, digits, underscore and dot. A sort name such as
		// "opeTime" is accepted, while "opeTime desc" or a name with quotes is skipped and no
		// order by is added.
		if (sortName != null && sortName.matches("[A-Za-z0-9_.]+")) {
			// Any sort type other than "desc" (compared without regard to case), including null,
			// sorts ascending.
			hql.append(" order by o." + sortName + " " + ("desc".equalsIgnoreCase(qm.getSortType()) ? "desc" : "asc"));
		}
		return hql.toString();
	}

	@Override
	protected void setAppendHqlValue(StoreBreakContractQueryModel qm, Query q) {
		if (!StringUtil.isEmpty(qm.getStoreNameOrUuid())) {
			// Wrapping the value in % gives a substring match; for example, "abc" becomes "%abc%".
			q.setString("storeNameOrUuid", "%" + qm.getStoreNameOrUuid() + "%");
		}
		if (!StringUtil.isEmpty(qm.getBreakType())) {
			q.setString("breakType", qm.getBreakType());
		}
		if (!StringUtil.isEmpty(qm.getPunishType())) {
			q.setString("punishType", qm.getPunishType());
		}
	}
	
	/**
	 * 子类继承重写，返回<T>列表
	 * */
	@SuppressWarnings("unchecked")
	protected List<StoreBreakContractModel> exeResultList(List<Object[]> tempList) {
		List<StoreBreakContractModel> list = new ArrayList<StoreBreakContractModel>();
		// A null or empty input returns an empty list, not null.
		if (tempList != null && tempList.size() > 0) {
			for (Object[] obj : tempList) {
				StoreBreakContractModel m = (StoreBreakContractModel) obj[0];
				// The cast depends on the alias that getMultiSelect adds as the second element of
				// each row.
				StoreAccountModel sam = (StoreAccountModel) obj[1];
				StoreAccountModel account = new StoreAccountModel();
				account.setStoreUuid(sam.getStoreUuid());
				account.setStoreName(sam.getStoreName());
				m.setAccount(account);
				list.add(m);
			}
			return list;
		}
		return list;
	}
}
