/*
 * Declares lookups and deletes of promotion-definition-detail rows selected by the owning
 * definition's uuid, on top of the generic BaseDAO operations; PromotionDefineDetailH4Impl and
 * PromotionDefineDetailCacheImpl implement it.
 */
package com.garrovia.b2b2c.promotion.promotiondefinedatail.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailModel;
import com.garrovia.b2b2c.promotion.promotiondefinedatail.vo.PromotionDefineDetailQueryModel;

import java.util.List;

public interface PromotionDefineDetailDAO extends BaseDAO<PromotionDefineDetailModel, PromotionDefineDetailQueryModel> {

    public List<String> getUseDefineUuidsByPromotionDefineUuid(String promotionDefineUuid);

    public List<PromotionDefineDetailModel> getByPromotionDefineUuid(String promotionDefineUuid);

    public List<String> getUuidsByPromotionDefineUuid(String promotionDefineUuid);

    /**
     * Removes every detail row that belongs to the given definition.
     */
    public void deleteByPromotionDefineUuid(String promotionDefineUuid);

    public List<String> getDeleteUuidsByPromotionDefineUuid(String promotionDefineUuid);

}
