/*
 * Runs both sub-template queries through the Hibernate session that BaseH4Impl supplies. Each
 * binds the template uuid as the named parameter tempUuid rather than splicing it into the HQL
 * text.
 */
package com.garrovia.b2b2c.shipment.transfertemplatesub.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class TransferTemplateSubH4Impl extends BaseH4Impl<TransferTemplateSubModel, TransferTemplateSubQueryModel> implements TransferTemplateSubDAO{

	@Override
	public List<TransferTemplateSubModel> getSubTemplatesByTempUuid(String tempUuid) {
		StringBuffer hql = new StringBuffer(" from TransferTemplateSubModel where tempUuid=:tempUuid ");
		Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("tempUuid", tempUuid);
		// Hibernate returns an empty list, not null, when no sub-template has this tempUuid.
		List<TransferTemplateSubModel> list = query.list();
		return list;
	}

	@Override
	public int getSubModelCounts(String tempUuid) {
		StringBuffer hql = new StringBuffer(" select count(uuid) from TransferTemplateSubModel where tempUuid=:tempUuid ");
		Query query = this.getH4Session().createQuery(hql.toString());
        query.setString("tempUuid", tempUuid);
		// A count without grouping always yields exactly one row, so uniqueResult is not null
		// here; casting through Number avoids depending on the numeric type Hibernate uses for
		// count.
		return ((Number) query.uniqueResult()).intValue();
	}

}
