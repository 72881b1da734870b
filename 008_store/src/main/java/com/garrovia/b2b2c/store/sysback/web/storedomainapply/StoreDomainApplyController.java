/*
 * Back-office controller for store domain applications, built on the generic BaseController with
 * the domain-apply service. It adds two endpoints. One passes a bound application to the service's
 * checkDomain and shows a success page. The other answers whether a domain is already taken.
 */
package com.garrovia.b2b2c.store.sysback.web.storedomainapply;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p/>
 * (StoreDomainApply相关控制器)</p>
 */
@Controller
@RequestMapping({"/sysback/storedomainapply"})
public class StoreDomainApplyController extends BaseController<StoreDomainApplyModel, StoreDomainApplyQueryModel> {

    /**
     * 注入服务接口service
     */
    private StoreDomainApplyService myService;

    // Keeps the service for the domain-specific calls and also registers it with the base class
    // through setBs.
    @Autowired
    public void setMyService(StoreDomainApplyService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * 构造函数
     */
    public StoreDomainApplyController() {
        // The view folder matches the prefix of the success view returned by checkDomain.
        super("store/sysback/storedomainapply", "StoreDomainApply", StoreDomainApplyController.class);
    }

    /**
     * 审核域名
     *
     * @param m     StoreDomainApplyModel
     * @return  StoreDomainApplySuccess
     */
    @RequestMapping(value = "/checkDomain", method = RequestMethod.GET)
    public String checkDomain(Model model, @ModelAttribute("m") StoreDomainApplyModel m, HttpServletRequest request) {
        // The model is bound from the query parameters of a GET request. The success view is
        // returned whatever the service does with it, unless the call throws.
        myService.checkDomain(m);
        return "store/sysback/storedomainapply/StoreDomainApplySuccess";
    }

    /**
     * 校验域名的唯一性
     *
     * @param domain    域名
     * @param request   request
     * @param response      response
     * @return 已存在返回"no"，否则返回"yes"
     */
    @RequestMapping(value="/checkDomainExisted")
    @ResponseBody
    public String checkDomainExisted(@RequestParam("domain") String domain, HttpServletRequest request,HttpServletResponse response){
        // The answer is inverted relative to the flag: an existing domain returns "no", meaning
        // not available, and a free one returns "yes". The mapping names no HTTP method, so any
        // method reaches it, and the string is written directly as the response body.
        boolean flag = myService.isDomainExisted(domain);
        if(flag){
            return "no";
        }else{
            return "yes";
        }
    }
}
