package com.garrovia.b2b2c.promotion.promotiondefinedatail.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailQueryModel;

import java.util.List;

/**
 * 优惠细则定义Service
 */
public interface PromotionDefineDetailService extends BaseService<PromotionDefineDetailModel, PromotionDefineDetailQueryModel> {

    /**
     * 根据优惠定义编号查询 存在的优惠使用定义的list
     *
     * @param promotionDefineUuid 优惠定义id
     * @return 优惠使用定义id
     */
    List<String> getUseDefineUuidsByPromotionDefineUuid(String promotionDefineUuid);

    /**
     * 根据优惠定义编号查询
     *
     * @param promotionDefineUuid 优惠定义id
     * @return 优惠细则list
     */
    List<PromotionDefineDetailModel> getByPromotionDefineUuid(String promotionDefineUuid);

    /**
     * 删除指定优惠的所有优惠细则
     * @param promotionDefineUuid 优惠定义id
     */
    void deleteByPromotionDefineUuid(String promotionDefineUuid);
}
