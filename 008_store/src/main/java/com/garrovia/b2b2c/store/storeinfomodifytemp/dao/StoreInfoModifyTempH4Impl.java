/*
 * Hibernate lookups for pending store-info modification rows, each filtering by account and
 * optionally by mobile or email. Each builds HQL with named parameters and takes a single result
 * through uniqueResult, which makes it return null on no match. It throws instead of choosing when
 * more than one row matches.
 */
package com.garrovia.b2b2c.store.storeinfomodifytemp.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class StoreInfoModifyTempH4Impl
		extends
		BaseH4Impl<StoreInfoModifyTempModel, StoreInfoModifyTempQueryModel>
		implements StoreInfoModifyTempDAO {


	@Override
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(
			String accountUuid) {
		StringBuffer hql = new StringBuffer(" from StoreInfoModifyTempModel s where s.accountUuid =:accountUuid ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("accountUuid", accountUuid);
		// If an account has more than one pending row, Hibernate's uniqueResult throws
		// NonUniqueResultException rather than returning the first one.
		Object object = query.uniqueResult();
		if(object != null){
			return (StoreInfoModifyTempModel)object;
		}
		return null;
	}

	@Override
	public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndMobile(
			String accountUuid, String mobile) {
		// The leading "1=1" lets each following condition begin with "and". The query stays valid
		// whichever clauses are appended.
		StringBuffer hql = new StringBuffer(" from StoreInfoModifyTempModel s where 1=1 ");
		hql.append(" and s.accountUuid =:accountUuid ");
		hql.append(" and s.mobile =:mobile ");
		Query query = getH4Session().createQuery(hql.toString());
		query.setString("accountUuid", accountUuid);
		// Passing a null mobile compares against null in HQL, which matches no rows, so the method
		// returns null.
		query.setString("mobile", mobile);
		Object object = query.uniqueResult();
		if(object != null){
			return (StoreInfoModifyTempModel)object;
		}
		return null;
	}

    @Override
    public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuidAndEmail(String accountUuid, String email) {
        StringBuffer hql = new StringBuffer(" from StoreInfoModifyTempModel s where 1=1 ");
        hql.append(" and s.accountUuid =:accountUuid ");
        hql.append(" and s.email =:email ");
        Query query = getH4Session().createQuery(hql.toString());
        query.setString("accountUuid", accountUuid);
        query.setString("email",email);
        // Like the mobile lookup, this returns null when nothing matches. It throws if the account
        // and email pair appears in more than one row.
        Object object = query.uniqueResult();
        if(object != null){
            return (StoreInfoModifyTempModel)object;
        }
        return null;
    }
}
