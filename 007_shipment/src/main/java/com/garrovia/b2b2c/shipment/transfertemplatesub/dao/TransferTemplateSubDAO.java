/*
 * Adds two lookups keyed by a parent template uuid to the generic CRUD contract: fetching that
 * template's sub-template rows and counting them. TransferTemplateSubH4Impl implements both with
 * HQL.
 */
package com.garrovia.b2b2c.shipment.transfertemplatesub.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubQueryModel;

import java.util.List;

public interface TransferTemplateSubDAO extends BaseDAO<TransferTemplateSubModel, TransferTemplateSubQueryModel>{

	/**
	 * 根据模板uuid获取该模板的子模板
	 * @param tempUuid
	 * @return List<TransferTemplateSubModel>
	 */
	List<TransferTemplateSubModel> getSubTemplatesByTempUuid(String tempUuid);

	/**
	 * 根据模板uuid获取子模板数量
	 * @param tempUuid
	 * @return int
	 */
	int getSubModelCounts(String tempUuid);

}
