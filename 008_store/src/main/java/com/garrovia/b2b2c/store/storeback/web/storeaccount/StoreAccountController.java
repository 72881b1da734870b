/*
 * Web controller for the logged-in store's own account, under /storeback/storeaccount. The info
 * page takes the current store login user's uuid and asks the store back service for a combined
 * store model to render. List queries from the base controller are fixed to that same user. The
 * service is injected through a setter that also passes it to the base controller.
 */
package com.garrovia.b2b2c.store.storeback.web.storeaccount;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;
import com.garrovia.b2b2c.store.storeback.service.storecomplex.StoreBackService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("StoreBackStoreAccountController")
@RequestMapping("/storeback/storeaccount")
public class StoreAccountController extends BaseController<StoreAccountModel, StoreAccountQueryModel>{

    
    private StoreBackService myService;

    @Autowired
    public void setMyService(StoreBackService bs){
        this.myService = bs;
        super.setBs(bs);
    }
    
    public StoreAccountController() {
        // Passes the view folder, the entity name and the controller class to the base controller.
        super("store/storeback/storeaccount", "StoreAccount", StoreAccountController.class);
    }


    @RequestMapping(value = "/toInfo", method = RequestMethod.GET)
    public String toInfo(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // When there is no login uuid, the page is still returned, but without the "m" attribute.
        if(!StringUtil.isEmpty(uuid)){
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
        }
        return "store/storeback/storeaccount/StoreAccountInfo";
    }

    @Override
    protected StoreAccountQueryModel preparedQMFixValue(StoreAccountQueryModel qm) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        qm.setUuid(uuid);
        qm.getMapCondition().put("accountUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }
}
