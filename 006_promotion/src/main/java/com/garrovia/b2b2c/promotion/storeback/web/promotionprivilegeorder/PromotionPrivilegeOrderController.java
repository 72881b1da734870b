/*
 * Lets the store back office handle its promotion-privilege orders. The class extends the generic
 * CRUD controller over order models and hands its service to the base class. It adds payContinue,
 * which binds an order model from the request, passes it to the service and shows the success
 * view.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotionprivilegeorder;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.service.PromotionPrivilegeOrderService;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeorder.vo.PromotionPrivilegeOrderQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller(value = "StorePromotionPrivilegeOrderController")
@RequestMapping("/storeback/promotionprivilegeorder")
public class PromotionPrivilegeOrderController extends BaseController<PromotionPrivilegeOrderModel, PromotionPrivilegeOrderQueryModel> {
	private PromotionPrivilegeOrderService myService;

    @Autowired
    public void setMyService(PromotionPrivilegeOrderService bs) {
        this.myService = bs;
        // The same service backs both the inherited CRUD actions and payContinue.
        super.setBs(bs);
    }
    
    public PromotionPrivilegeOrderController(){
    	super("promotion/storeback/promotionprivilegeorder", "PromotionPrivilegeOrder", PromotionPrivilegeOrderController.class);
    }
    
    /**
     * 继续支付
     */
    @RequestMapping(value = "/payContinue/{m}")
    public String payContinue(@ModelAttribute("m") PromotionPrivilegeOrderModel m) {
        // The success view follows whenever this call returns normally; no result is checked.
        myService.payContinue(m);
        return "promotion/storeback/promotionprivilegeorder/PromotionPrivilegeOrderSuccess";
    }
}
