/*
 * Serves the store back office's company-info pages through the inherited base controller and adds
 * one POST endpoint that rewrites a company's introduction text. That endpoint looks the record up
 * by uuid and writes only when it belongs to the logged-in store account.
 */
package com.garrovia.b2b2c.store.storeback.web.storecompanyinfo;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoQueryModel;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("StoreBackStoreCompanyInfoController")
@RequestMapping("/storeback/storecompanyinfo")
public class StoreCompanyInfoController extends BaseController<StoreCompanyInfoModel, StoreCompanyInfoQueryModel> {

    /**
     * Typed handle on the same service given to the base class, kept so store-specific calls such
     * as updateCompanyIntroductionByUuid are reachable.
     */
    private StoreCompanyInfoService myService;

    @Autowired
    public void setMyService(StoreCompanyInfoService bs) {
        this.myService = bs;
        // Also registers the service with the base controller so the inherited CRUD handlers use
        // this same instance.
        this.setBs(bs);
    }

    public StoreCompanyInfoController() {
        super("store/sysback/storecompanyinfo", "StoreCompanyInfo", StoreCompanyInfoController.class);
    }

    @RequestMapping(value = "/updateCompanyInfo/{uuid}", method = RequestMethod.POST)
    @ResponseBody
    public void updateCompanyInfo(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request){
        // The new text comes from the plain request parameter "value", not from the path; if that
        // parameter is absent, null is passed on unchanged.
        String value = request.getParameter("value");
        StoreCompanyInfoModel info = myService.getByUuid(uuid);
        // A missing record, or one owned by another account, turns the call into a silent no-op;
        // either way the response body is empty because the method returns void.
        if (info != null && LoginUserHelper.getStoreLoginUserUuid().equals(info.getAccountUuid())) {
            myService.updateCompanyIntroductionByUuid(uuid,value);  //更新
        }
    }

}
