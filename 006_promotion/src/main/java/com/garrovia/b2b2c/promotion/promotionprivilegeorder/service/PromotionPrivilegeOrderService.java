/*
 * Contract for privilege purchase orders: alongside inherited CRUD and paging, buy turns a price
 * entry into an order, payPrivilege marks an order paid, and payContinue renews an existing order.
 */
package com.garrovia.b2b2c.promotion.promotionprivilegeorder.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;

public interface PromotionPrivilegeOrderService
		extends BaseService<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> {
	void buy(PromotionPrivilegePriceModel pppm);
	boolean payPrivilege(PromotionPrivilegeOrderModel m);

	void payContinue(PromotionPrivilegeOrderModel m);
}
