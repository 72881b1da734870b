/*
 * Hibernate implementation of the balance DAO; its one method runs a bulk HQL update instead of
 * loading the entity.
 */
package com.garrovia.b2b2c.vipclub.vipclubintegralstat.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.vipclub.vipclubintegralstat.vo.VipclubIntegralStatModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class VipclubIntegralStatH4Impl extends BaseH4Impl<VipclubIntegralStatModel, VipclubIntegralStatModel> implements VipclubIntegralStatDAO {

	public boolean reduceUsableIntegral(String customerUuid, int integral) {
		// The usableIntegral>=:integral test makes the check and the subtraction one atomic
		// statement; for example, balance 50 and spend 80 match no row and the balance stays 50.
		Query q = getH4Session().createQuery("update VipclubIntegralStatModel o set o.usableIntegral=o.usableIntegral-:integral"
				+ " where o.customerUuid=:customerUuid and o.delFlag='1' and o.usableIntegral>=:integral");
		q.setInteger("integral", integral);
		q.setString("customerUuid", customerUuid);
		// executeUpdate returns the number of rows updated, so 0 means the decrement was refused.
		return q.executeUpdate() > 0;
	}
}
