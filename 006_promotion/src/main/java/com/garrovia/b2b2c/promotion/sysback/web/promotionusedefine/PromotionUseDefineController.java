/*
 * Serves the admin pages for promotion use definitions on top of the shared BaseController CRUD
 * flow. The service injected through setMyService is kept locally and also handed to the base
 * class. Two more services answer JSON lookups of parameter definitions and privilege definitions.
 * checkAdd and checkUpdate apply the same field rules and collect any failures through
 * putErrorMsg; on failure they put the model back on the page and record which view to return to.
 * toInfoModel loads one record by uuid for an info view.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotionusedefine;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineQueryModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sysback/promotionusedefine")
public class PromotionUseDefineController extends BaseController<PromotionUseDefineModel, PromotionUseDefineQueryModel> {

    private PromotionUseDefineService myService;

    /**
     * Keeps the service for this class's own lookups and passes it to the base class with setBs,
     * so both use the same instance.
     */
    @Autowired
    public void setMyService(PromotionUseDefineService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    @Autowired
    private PromotionDefineParamService pdpService;
    @Autowired
    private PromotionPrivilegeDefineService ppdService;
    
    /**
     * Passes the view folder, the entity name and this class to the base controller.
     */
    public PromotionUseDefineController() {
        super("promotion/sysback/promotionusedefine", "PromotionUseDefine", PromotionUseDefineController.class);
    }

    /**
     * Validates a new record. The privilege definition uuid and the privilege name are required,
     * the name may have at most 40 characters and the condition text at most 2000, and p1 to p3
     * must parse as doubles when present. Returns false when the error map holds any entry.
     */
    public boolean checkAdd(Model model, PromotionUseDefineModel m, HttpServletRequest request) {
        if (StringUtil.isEmpty(m.getPrivilegeDefineUuid())) {
            putErrorMsg("privilegeDefineUuid", MessageHelper.getMessage("promotionUseDefine.privilegeDefineUuid.isEmpty"));
        }
        if (!StringUtil.isEmpty(m.getPrivilegeName())) {
            if (m.getPrivilegeName().length() > 40) {
                putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.lengthError"));
            }
        } else {
            putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.isEmpty"));
        }
        if (!StringUtil.isEmpty(m.getConditionDesc())) {
            if (m.getConditionDesc().length() > 2000) {
                putErrorMsg("conditionDesc", MessageHelper.getMessage("promotionUseDefine.conditionDesc.lengthError"));
            }
        }
        // getPudpModel() is dereferenced without a null check, so the bound model must carry a
        // non-null parameter object here. Double.parseDouble trims surrounding spaces and also
        // accepts forms such as 1e3 or NaN.
        if(!StringUtil.isEmpty(m.getPudpModel().getP1())){
        	try {
        		Double.parseDouble(m.getPudpModel().getP1());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p1", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP2())){
        	try {
        		Double.parseDouble(m.getPudpModel().getP2());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p2", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP3())){
            try {
            	Double.parseDouble(m.getPudpModel().getP3());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        // p2 must not be less than p3. With p2 = 5 and p3 = 10 the comparison 5 < 10 holds and an
        // error is filed under p3, while p2 = 10 and p3 = 10 passes. If either value is NaN the
        // comparison is false and no error is added.
        if(!StringUtil.isEmpty(m.getPudpModel().getP2()) && !StringUtil.isEmpty(m.getPudpModel().getP3())){
            try {
                if(Double.parseDouble(m.getPudpModel().getP2())< Double.parseDouble(m.getPudpModel().getP3())){
                	putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.param.error"));
                }
            } catch (NumberFormatException e) {
                // non-numeric values have already been reported above
            }
        }
        // On any error the submitted model goes back to the view as m, and the request attribute
        // ERROR_BACK_URL is set to the add form's view path.
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            model.addAttribute("m", m);
            request.setAttribute("ERROR_BACK_URL", "promotion/sysback/promotionusedefine/PromotionUseDefineAdd");
            return false;
        }
        
        return true;
    }

    /**
     * Applies the same rules as checkAdd. The only difference is that a failure points
     * ERROR_BACK_URL at the update view instead of the add view.
     */
    public boolean checkUpdate(Model model, PromotionUseDefineModel m, HttpServletRequest request) {
        if (StringUtil.isEmpty(m.getPrivilegeDefineUuid())) {
            putErrorMsg("privilegeDefineUuid", MessageHelper.getMessage("promotionUseDefine.privilegeDefineUuid.isEmpty"));
        }
        if (!StringUtil.isEmpty(m.getPrivilegeName())) {
            if (m.getPrivilegeName().length() > 40) {
                putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.lengthError"));
            }
        } else {
            putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.isEmpty"));
        }
        if (!StringUtil.isEmpty(m.getConditionDesc())) {
            if (m.getConditionDesc().length() > 2000) {
                putErrorMsg("conditionDesc", MessageHelper.getMessage("promotionUseDefine.conditionDesc.lengthError"));
            }
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP1())){
        	try {
        		Double.parseDouble(m.getPudpModel().getP1());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p1", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP2())){
        	try {
        		Double.parseDouble(m.getPudpModel().getP2());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p2", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP3())){
            try {
            	Double.parseDouble(m.getPudpModel().getP3());
	      	} catch (Exception e) {
	      		putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
	      	}
        }
        if(!StringUtil.isEmpty(m.getPudpModel().getP2()) && !StringUtil.isEmpty(m.getPudpModel().getP3())){
            try {
                if(Double.parseDouble(m.getPudpModel().getP2())< Double.parseDouble(m.getPudpModel().getP3())){
                	putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.param.error"));
                }
            } catch (NumberFormatException e) {
                // non-numeric values have already been reported above
            }
        }
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            model.addAttribute("m", m);
            request.setAttribute("ERROR_BACK_URL", "promotion/sysback/promotionusedefine/PromotionUseDefineUpdate");
            return false;
        }
        return true;
    }
    
    @RequestMapping("/promotiondefineparamadd")
    @ResponseBody
    public List<PromotionDefineParamModel> getPromotionDefineParamAddById(
            @RequestParam("id") String id) {
    	List<PromotionDefineParamModel>  list= pdpService.getPromDeParamAddById(id);
		
        return list;
    }
    
    /**
     * Returns as JSON every privilege definition that the service's getAllPromotionDefine gives
     * back, with no filtering here.
     */
    @RequestMapping("/allpromotiondefine")
    @ResponseBody
    public List<PromotionPrivilegeDefineModel> getAllPromotionDefine() {
    	List<PromotionPrivilegeDefineModel>  list= ppdService.getAllPromotionDefine();
        return list;
    }
    
    /**
     * Loads the record with getToUpdateModel and runs preparedUpdateData on the model and request.
     * It then renders the info view rather than an update form.
     */
    @RequestMapping(value = "/toInfoModel/{uuid}", method = RequestMethod.GET)
    public String toInfoModel(
            @PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        PromotionUseDefineModel m = myService.getToUpdateModel(uuid);
        model.addAttribute("m", m);
        preparedUpdateData(model, request);
        return "promotion/sysback/promotionusedefine/PromotionUseDefineInfo";
    }
    
    
}
