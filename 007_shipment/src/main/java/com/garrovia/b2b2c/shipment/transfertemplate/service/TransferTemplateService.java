package com.garrovia.b2b2c.shipment.transfertemplate.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateQueryModel;

import java.util.List;

/**
 * 商家运费模板服务接口类
 */
public interface TransferTemplateService extends BaseService<TransferTemplateModel, TransferTemplateQueryModel> {

    /**
     * 根据商家Uuid和运费模板类型获取运费模板数据
     * 配送运费模板(1商品运费、2商家配送费用)
     * @param storeUuid
     * @param templateTypeStr
     * @return
     */
    public List<TransferTemplateModel> getTransferTemplatesByStoreUuid(String storeUuid, String templateTypeStr);

    /**
     * 创建默认的商家配送费用
     * @param storeUuid
     * @return
     */
    public TransferTemplateModel createDefaultStoreTemplate(String storeUuid);

    /**
     * 删除对应运费模板及子数据
     * @param uuid
     * @return
     */
    public boolean deleteTransferTemplate(String uuid);

    /**
     * 根据条件查询列表
     * @param uuid
     * @param storeUuid
     * @param templateType
     * @param isDefault
     * @return
     */
    public List<TransferTemplateModel> getTransferTemplatesByCondition(String uuid, String storeUuid, String templateType, String isDefault);

    /**
     * 根据计费类型创建默认的商品运费模板
     * @param chargeType
     * @return
     */
    public TransferTemplateModel createProductTransferTemplate(String chargeType);

}
