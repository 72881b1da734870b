package com.garrovia.b2b2c.promotion.promotiondefineparam.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamQueryModel;

import java.util.List;

/**
 * 类PromotionDefineParamDAO的实现描述 优惠细则 规则
 */
public interface PromotionDefineParamDAO extends BaseDAO<PromotionDefineParamModel,PromotionDefineParamQueryModel > {
    //根据优惠的uuid查对应的优惠细则规则

    public List<Object[]> getPromDeParamById(String id);

    /**
     * 根据优惠唯一标示，查找优惠细则参数 通过优惠定义
     */
    List<PromotionDefineParamModel> getPromDeParamAddById(String id);

    /**
     * 获取符合条件细则uuidList
     */
    List<String> getPromDeParamUuidsAddById(String id);


}
