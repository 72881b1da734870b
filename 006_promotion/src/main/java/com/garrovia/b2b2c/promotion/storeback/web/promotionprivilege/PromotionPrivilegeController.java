/*
 * Serves the store back office's purchase of promotion privileges. The class extends the generic
 * CRUD controller over price models, and setMyService hands the same store service to the base
 * class. The buy endpoint first runs checkBuy on the request's openingTimeMonth parameter. Errors
 * go into the base controller's error map. On failure the user is sent back to the update view
 * with the messages; otherwise the purchase goes to the store service and the success view is
 * shown. A separate JSON endpoint lists the privilege definitions that are currently usable.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotionprivilege;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotionprivilege.StorePromotionPrivilegeService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/storeback/promotionprivilege")
public class PromotionPrivilegeController extends BaseController<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> {
    private StorePromotionPrivilegeService myService;
    
    @Autowired 
    private PromotionPrivilegeDefineService ppdService;

    @Autowired
    public void setMyService(StorePromotionPrivilegeService bs) {
        this.myService = bs;
        // The base controller gets the same service, so the inherited CRUD actions and this
        // class's own calls use one instance.
        super.setBs(bs);
    }
    
    public PromotionPrivilegeController(){
    	// The view-path prefix, entity name and class go to the base controller, which builds its
    	// views and messages from them.
    	super("promotion/storeback/promotionprivilege", "PromotionPrivilege", PromotionPrivilegeController.class);
    }
/**
 * 增加验证前台传来的openingTimeMonth
 */
    public boolean checkBuy(PromotionPrivilegePriceModel m,HttpServletRequest request){
    	String openingTimeMonth = request.getParameter("openingTimeMonth");
    	if(!StringUtil.isEmpty(openingTimeMonth)){
    		try {
        		// The parsed value is discarded, since only the format matters. For example, "12"
        		// passes, while "1.5", "12a" or a value beyond the int range throws and is
        		// recorded as a type error.
        		Integer.parseInt(openingTimeMonth);
        	} catch (Exception e) {
        		putErrorMsg("openingTimeMonth", MessageHelper.getMessage("promotionprivilegeprice.openingTimeMonth.typeError"));
        	}
    	}else{
    		putErrorMsg("openingTimeMonth", MessageHelper.getMessage("promotionprivilegeprice.openingTimeMonth.isEmpty"));
    	}	
    	// The check fails on any entry in the base error map, not only the ones added above.
    	if(getMapErrorMsg() != null && getMapErrorMsg().size() > 0){
    		// The error view name travels as a request attribute so that buy can return it without
    		// repeating the path.
    		request.setAttribute("ERROR_BACK_URL", "promotion/storeback/promotionprivilege/PromotionPrivilegeUpdate");
    		return false;
    	}
    	return true;
    }
    @RequestMapping(value = "/allpromotiondefine")
    @ResponseBody
    public List<PromotionPrivilegeDefineModel> getAllPromotionDefine(){
        List<PromotionPrivilegeDefineModel> list = ppdService.getAllCanUsePromotionDefine();
    	return list;
    }
    /**
     * 购买服务
     */
    @RequestMapping(value = "/buy")
    public String buy(Model model, @ModelAttribute("m") PromotionPrivilegePriceModel m,HttpServletRequest request) {
    	// Validation must come before myService.buy, so invalid input never reaches the purchase.
    	if(!checkBuy(m,request)){
    		request.setAttribute("ShowMsgs", getMapErrorMsg());
			return (String) request.getAttribute("ERROR_BACK_URL");
    	}
        myService.buy(m);
        return "promotion/storeback/promotionprivilege/PromotionPrivilegeSuccess";
    }
}
