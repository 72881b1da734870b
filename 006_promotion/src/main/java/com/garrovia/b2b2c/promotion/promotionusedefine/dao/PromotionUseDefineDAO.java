/*
 * Declares use-define data access: each record-list lookup is paired with one returning only the
 * matching uuids, and the cache class uses the uuid form to fetch records from memcached one by
 * one. Further methods read a use-define's privilege type and load a record prepared for editing.
 */
package com.garrovia.b2b2c.promotion.promotionusedefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;

import java.util.List;

public interface PromotionUseDefineDAO extends BaseDAO<PromotionUseDefineModel, PromotionUseDefineQueryModel> {
    /**
     * Returns the record with its parameter model and privilege type filled in, or null when no
     * joined row exists.
     */
    PromotionUseDefineModel getToUpdateModel(String uuid);
    
    /**
     * 获取该使用特权参数列表
     * @method getPromotionUseDefineByBg
     */
    List<PromotionUseDefineModel> getPromotionUseDefineByBg(String promotionType);
    /**
     * 获取可以使用该使用特权的主体的使用特权参数uuid列表
     * @method getPromotionUseDefineUuidsByBg
     */
    List<String> getPromotionUseDefineUuidsByBg(String promotionType);
    /**
     * 获取该主体可以使用的包含参数的使用特权列表
     * @method getPromotionUseDefineByStore
     */
    List<PromotionUseDefineModel> getPromotionUseDefineByStore(String storeUuid,String type);
    /**
     * 获取该主体可以使用的包含参数的使用特权uuid列表
     * @method getPromotionUseDefineUuidsByStore
     */
    List<String> getPromotionUseDefineUuidsByStore(String storeUuid,String type);
    /**
     * 根据使用特权uuid获取类型
     * @method getPromotionTypeByUseDefineUuid
     */
    String getPromotionTypeByUseDefineUuid(String uuid);
    /**
     * 该参数在该主体能够使用的使用特权列表
     * @method getCanUsePromotionUseDefine
     */
    List<PromotionUseDefineModel> getCanUsePromotionUseDefine(String storeUuid);
    /**
     * 该参数在该主体能够使用的使用特权uuid列表
     * @method getCanUsePromotionUseDefineUuids
     */
    List<String> getCanUsePromotionUseDefineUuids(String storeUuid);
    /**
     * 查询出开启该参数某个特权参数列表
     * @method getPromotiondeParam
     */
    List<PromotionUseDefineModel> getPromotiondeParam(String uuid);
    /**
     * 查询出开启该参数某个特权参数uuid列表
     * @method getPromotiondeParamUuids
     */
    List<String> getPromotiondeParamUuids(String uuid);
}
