package com.garrovia.b2b2c.shipment.transfertemplatesub.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubQueryModel;

import java.util.List;

/**
 * Sub-templates belong to one parent transfer template through tempUuid; the city lookups join
 * those cities into one string separated by semicolons.
 */
public interface TransferTemplateSubService extends BaseService<TransferTemplateSubModel, TransferTemplateSubQueryModel>{

	/**
	 * 根据模板uuid获取该模板的子模板
	 * @param tempUuid
	 * @return List<TransferTemplateSubModel>
	 */
	List<TransferTemplateSubModel> getSubTemplatesByTempUuid(String tempUuid);

	/**
	 * 创建子模板
	 * @param list
	 */
	void createTemplateSubModel(List<TransferTemplateSubModel> list);
	
	/**
	 * 根据模板uuid获取子模板数量
	 * @param tempUuid
	 * @return int
	 */
	int getSubModelCounts(String tempUuid);

	/**
	 * 删除子模板
	 * @param model
	 */
	void deleteTemplateSubModels(TransferTemplateModel model);

	/**
	 * 根据商品模版UUID获取商品模板相关联的模板model
	 * @param productTemplateUuid
	 * @return
	 */
	TransferTemplateSubModel getStoreSubModelByTempUuid(String productTemplateUuid);

	/**
	 * 修改商店子模板
	 * @param uuid
	 * @param city
	 * @param destination
	 */
	void updateStoreSubModel(String uuid, String city, String destination);

	/**
	 * 取消配送选择城市UUID
	 * @return
	 */
	String getSelectedCity();

	/**
	 * 取消配送选择城市UUID  ,商品使用的商家子模板表
	 * @param tempUuid
	 * @return
	 */
	String getSelectedCityByTempUuid(String tempUuid);

	/**
	 * 根据运费模板uuid、配送范围 获取已经选择的城市
	 * @param uuid
	 * @return
	 */
	String getSelectedCityByCondition(String uuid);

	/**
	 * 根据模板uuid 获取商品模板的所有配送范围
	 * @param tempUuid
	 * @return
	 */
	String getProductTemplateSelectedCity(String tempUuid);
}
