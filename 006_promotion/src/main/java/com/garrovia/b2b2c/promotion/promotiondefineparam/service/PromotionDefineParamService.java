package com.garrovia.b2b2c.promotion.promotiondefineparam.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamQueryModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;

import java.util.List;

/**
 * 类PromotionDefineParamService的实现描述 优惠细则 参数 service
 */
public interface PromotionDefineParamService extends BaseService<PromotionDefineParamModel, PromotionDefineParamQueryModel> {

    /**
     * 根据优惠唯一标示，查找优惠细则参数
     */
    public List<PromotionDefineParamModel> getPromDeParamById(String id);


    /**
     * 根据优惠唯一标示，查找优惠细则参数 通过优惠定义
     */
    List<PromotionDefineParamModel> getPromDeParamAddById(String id);

    /**
     * 根据优惠规则定义
     */
    List<PromotionUseDefineModel> getPromotiondeParam(String id);


}
