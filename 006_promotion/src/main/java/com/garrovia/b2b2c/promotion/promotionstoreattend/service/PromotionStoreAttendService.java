/*
 * Service contract for promotion sign-ups. Besides the generic operations, it audits records in
 * bulk, lists products signed up for a promotion one page at a time, and returns the promotion's
 * gifts grouped in a map.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend.vo.ProductWebModel;

import java.util.List;
import java.util.Map;

/**
 * @Title: PromotionStoreAttendService
 * @Package com.garrovia.b2b2c.promotion.promotionstoreattend.service
 * @Description: 活动报名信息管理Service
 */
public interface PromotionStoreAttendService extends BaseService<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {
    /**
     * Audits the listed sign-ups, recording auditOperUuid as the auditor and auditDesc as the
     * audit description.
     */
    void reviews(List<String> uuids, String auditOperUuid, String auditDesc);

    /**
     * 商品报名及商品属性
     */
    List<ProductWebModel> getProductListByPromotionUuid(String promotionUuid, int start, int showPage);

    /**
     * 赠品
     */
    Map<String, List> getGiftModels(String promotionUuid);
}
