package com.garrovia.b2b2c.shipment.transfertemplate.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateQueryModel;

import java.util.List;

/**
 * 商家运费模板数据接口类
 */
public interface TransferTemplateDAO extends BaseDAO<TransferTemplateModel, TransferTemplateQueryModel> {

    /**
     * 根据商家Uuid和运费模板类型获取运费模板数据
     * 配送运费模板类型(1商品运费、2商家配送费用)
     * @param storeUuid
     * @param templateTypeStr
     * @return
     */
    public List<TransferTemplateModel> getTransferTemplatesByStoreUuid(String storeUuid, String templateTypeStr);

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
     * 获取商家默认的运费模板
     * @param storeUuid
     * @return
     */
    public TransferTemplateModel getDefaultStoreTransferTemplate(String storeUuid);

    /**
     * 根据类型获取商品运费模板
     * @param storeUuid
     * @param chargeType
     * @return
     */
    public TransferTemplateModel getProductTransferTemplateByChargeType(String storeUuid,String chargeType);



}
