/*
 * Handles a store account's domain application under /storeback/storedomainapply. The search entry
 * point looks up any existing application for the logged-in store user and shows it on the success
 * view, or else opens the search view. An Ajax check asks the service whether a domain is already
 * taken. The add page receives the chosen domain as a path variable and puts it on the model, and
 * the add handler asks the service to create the application and shows the result on the success
 * view.
 */
package com.garrovia.b2b2c.store.storeback.web.storedomainapply;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Description: StoreDomainApply StoreDomainApplyController
 * 
 */
@Controller("StoreBackDomainApplyController")
@RequestMapping(value="/storeback/storedomainapply")
public class StoreDomainApplyController extends BaseController<StoreDomainApplyModel, StoreDomainApplyQueryModel>{
	
	private StoreDomainApplyService myService;

	/**
	 * Keeps the service for the domain calls below and also hands it to the base class through
	 * setBs for the inherited CRUD handlers.
	 */
	@Autowired
	public void setMyService(StoreDomainApplyService bs) {
		this.myService = bs;
		super.setBs(this.myService);
	}
	
    public StoreDomainApplyController() {
        super("store/storeback/storedomainapply", "StoreDomainApply", StoreDomainApplyController.class);
    }
    
    @RequestMapping("/toDomainApplySearch")
    public String toDomainApplySearch(Model model, HttpServletRequest request){
    	
    	// 获取用户的uuid
    	String uuid = LoginUserHelper.getStoreLoginUserUuid();
    	// Without a logged-in store user uuid the lookup is skipped, and the method falls through
    	// to the success view with no "m" attribute.
    	if(!StringUtil.isEmpty(uuid)){
	    	StoreDomainApplyModel domainApply = myService.getDomainApplyByAccountUuid(uuid);
	    	// No application for this account yet leads to the search view; an existing one is put
	    	// under "m" and shown on the success view instead.
	    	if(domainApply == null){
	    		return  "store/storeback/storedomainapply/StoreDomainApplySearch";
	    	}else{
	    		model.addAttribute("m", domainApply);
	    		return "store/storeback/storedomainapply/StoreDomainApplySuccess";
	    	}
    	}
    	
    	return  "store/storeback/storedomainapply/StoreDomainApplySuccess";
    }
    
    @RequestMapping("/toDomainApplySearchAgain")
    public String toDomainApplySearchAgain(Model model, HttpServletRequest request){
    	
    	return  "store/storeback/storedomainapply/StoreDomainApplySearch";
    }
    
    /**
     * (Ajax)验证域名是否被占用
     * @param domain
     * @return
     */
    @RequestMapping("/checkDomain")
    @ResponseBody
    public String checkDomain(@RequestParam("domain") String domain, HttpServletRequest request,HttpServletResponse response){
    	
    	boolean flag = myService.isDomainExisted(domain);
        // The reply is inverted from the flag: "no" means the domain is taken, "yes" that it is
        // free.
        if (flag) {return "no";} else {return "yes";}
    }
    
    @RequestMapping("/toDomainApplyAdd/{domain}")
    public String toDomainApplyAdd(@PathVariable("domain") String domain,Model model, HttpServletRequest request){
    	
    	model.addAttribute("domain", domain);
    	return "store/storeback/storedomainapply/StoreDomainApplyAdd";
    }
    
    @RequestMapping("/addDomainApply")
    public String addDomainApply(@RequestParam("domain") String domain,Model model, HttpServletRequest request){
    	
    	StoreDomainApplyModel applyModel = myService.createDomainApply(domain);
    	// If the service returns null, the success view is still shown, only without "m".
    	if(applyModel != null){
    		model.addAttribute("m", applyModel);
    	}
    	
    	return "store/storeback/storedomainapply/StoreDomainApplySuccess";
    }
}
