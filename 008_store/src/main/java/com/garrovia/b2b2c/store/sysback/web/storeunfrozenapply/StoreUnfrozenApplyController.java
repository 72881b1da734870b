/*
 * Admin controller for store unfreeze applications under /sysback/storeunfrozenapply; it declares
 * no handlers of its own, so its request handling comes from BaseController, set up through the
 * constructor arguments and the injected service.
 */
package com.garrovia.b2b2c.store.sysback.web.storeunfrozenapply;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storeunfrozenapply.service.StoreUnfrozenApplyService;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyModel;
import com.garrovia.b2b2c.store.storeunfrozenapply.vo.StoreUnfrozenApplyQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 商家解冻申请表Controller
 *
 */
@Controller
@RequestMapping("/sysback/storeunfrozenapply")
public class StoreUnfrozenApplyController extends BaseController<StoreUnfrozenApplyModel,StoreUnfrozenApplyQueryModel> {

	private StoreUnfrozenApplyService myService;
	@Autowired
	public void setMyService(StoreUnfrozenApplyService bs) {
		this.myService = bs;
		// The same service is also handed to the base class, so inherited handlers and this field
		// share one instance.
		super.setBs(bs);
	}
	
    public StoreUnfrozenApplyController(){
        super("store/sysback/storeunfrozenapply","StoreUnfrozenApply",StoreUnfrozenApplyController.class);
    }
	
}
