/*
 * Declares the service contract for promotion use definitions, the records that tie a privilege
 * definition to either the platform or one store. Beyond the inherited CRUD operations, it offers
 * lookups by type for the back office, by store and type for a merchant, lookups of what a store
 * may use, and a way to resolve the promotion type behind one definition.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;

import java.util.List;

/**
 * Keeps the generic create, update and query operations of BaseService, typed on the definition
 * model and its query model.
 */
public interface PromotionUseDefineService extends BaseService<PromotionUseDefineModel, PromotionUseDefineQueryModel>{
    /**
     * 获取修改模型
     * @param uuid
     * @return
     */
     PromotionUseDefineModel getToUpdateModel(String uuid);

    /**
     * 后台获取促销使用定义
     * @param type
     * @return
     */
     List<PromotionUseDefineModel> getPromotionUseDefineByBg(String type);

    /**
     * 商家获取促销使用定义
     * @param storeUuid
     * @param type
     * @return
     */
    List<PromotionUseDefineModel> getPromotionUseDefineByStore(String storeUuid,String type);

    /**
     * 获取所有可用的促销定义
     * @param storeUuid
     * @return
     */
    List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid);

    /**
     * 根据可用的促销使用定义的UUID来获取促销类型
     * @param uuid
     * @return
     */
    String getPromotionTypeByUseDefineUuid(String uuid);

    /**
     * 获取使用定义
     * @param storeUuid
     * @return
     */
    List<PromotionUseDefineModel> getCanUsePromotionUseDefine(String storeUuid);

    /*
    获取促销使用定义列表
     */
    public List<PromotionUseDefineModel> getPromotiondeParam(String uuid);
}
