package com.garrovia.b2b2c.promotion.promotionprivilegedefine.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineQueryModel;

import java.util.List;

/**
 * 优惠定义DAO
 */
public interface PromotionPrivilegeDefineDAO extends BaseDAO<PromotionPrivilegeDefineModel,PromotionPrivilegeDefineQueryModel>{

    /**
     * 通过标识获取优惠
     */
    PromotionPrivilegeDefineModel getPromotionDefineByPrivilegeType(String privilegeType);

    /**
     * 通过标识获取优惠定义uuid
     */
    String getPromotionDefineUuidByPrivilegeType(String privilegeType);

    /**
     * 获取所有可以使用的优惠定义
     */
    List<PromotionPrivilegeDefineModel> getAllCanUsePromotionDefine();

    /**
     * 获取所有的优惠定义的uuid
     */
    List<String> getAllPromotionDefineUuids();

    /**
     * 获取所有的优惠定义
     */
    List<PromotionPrivilegeDefineModel> getAllPromotionDefine();

    /**
     * 获取所有可以使用的优惠定义uuid
     */
    List<String> getAllCanUsePromotionDefineUuids();

    /**
     * 获取某个店的可用的优惠定义
     *
     * @param storeUuid 店铺id
     */
    List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine(String storeUuid);

    /**
     * 获取某个店可用优惠的uuid
     *
     * @param storeUuid 店铺id
     */
    List<String> getCanUsePromotionDefineUuids(String storeUuid);
}
