package com.garrovia.b2b2c.promotion.promotionprivilegeorder.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;

/**
 * 优惠政策订单 DAO接口
 */
public interface PromotionPrivilegeOrderDAO extends BaseDAO<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> {

}
