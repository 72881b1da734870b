/*
 * Back-office controller for promotion_privilege_order records, mapped under
 * /sysback/promotionprivilegeorder. It declares no request handlers of its own. It only wires its
 * service into the generic BaseController, typed with the order model and query model, and gives
 * the base class its view path and entity name.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotionprivilegeorder;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.service.PromotionPrivilegeOrderService;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 系统管理后台 promotion_privilege_order表信息维护 Controller
 *
 */
@Controller
@RequestMapping("/sysback/promotionprivilegeorder")
public class PromotionPrivilegeOrderController extends BaseController<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> {
    private PromotionPrivilegeOrderService myService;

    /**
     * Spring injects the service here. It is kept in a local field and also handed to the base
     * controller through setBs, so both layers hold the same instance.
     */
    @Autowired
    public void setMyService(PromotionPrivilegeOrderService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * Gives the base controller the view path prefix, the entity name and this class.
     */
    public PromotionPrivilegeOrderController() {
        super("promotion/sysback/promotionprivilegeorder", "PromotionPrivilegeOrder", PromotionPrivilegeOrderController.class);
    }

} // end class
