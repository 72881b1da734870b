/*
 * DAO contract for promotion sign-up records that adds bulk auditing to the generic operations in
 * BaseDAO.
 */
package com.garrovia.b2b2c.promotion.promotionstoreattend.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;

import java.util.List;

/**
 * @Title: PromotionStoreAttendDAO
 * @Package com.garrovia.b2b2c.promotion.promotionstoreattend.dao
 * @Description: 活动报名信息管理DAO
 */
public interface PromotionStoreAttendDAO extends BaseDAO<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {
    /**
     * Writes the audit data carried by m onto every record whose uuid is in the list.
     */
    void reviews(List<String> uuids, PromotionStoreAttendModel m);

    /**
     * 获取选中集合中存在的uuid
     *
     * @param needReviewUuids 选中的集合
     * @param m               审核信息
     * @return
     */
    List<String> getReviewUuids(List<String> needReviewUuids, PromotionStoreAttendModel m);
}
