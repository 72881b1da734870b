/*
 * Serves a store's back-office pages for promotion usage definitions, and keeps query models and
 * detail views tied to the logged-in store. Add and update submissions go through checkAdd and
 * checkUpdate. Both record every field error through putErrorMsg, and on any error they put the
 * submitted model back as "m" and name the form to return to. Three JSON endpoints feed the forms:
 * the parameters of a chosen promotion definition, once for add and once for edit, and the
 * definitions the store may use. The service passed to setMyService is held both here and in the
 * base class.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotionusedefine;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotiondefineparam.vo.PromotionDefineParamModel;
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

@Controller("StorePromotionUseDefineController")
@RequestMapping("/storeback/promotionusedefine")
public class PromotionUseDefineController extends BaseController<PromotionUseDefineModel, PromotionUseDefineQueryModel> {

    /**
     * This is the same service handed to the base class in setMyService, kept here for the
     * store-specific calls below.
     */
    private PromotionUseDefineService myService;

    /**
     * 促销参数服务层
     */
    @Autowired
    private PromotionDefineParamService pdpService;

    /**
     * The base class also needs the service, so both assignments must stay.
     */
    @Autowired
    public void setMyService(PromotionUseDefineService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public PromotionUseDefineController() {
        super("promotion/storeback/promotionusedefine", "PromotionUseDefine", PromotionUseDefineController.class);
    }

    /**
     * Overwrites any storeUuid on the query with the logged-in store's and marks it as an EQ
     * condition. Whatever the request sent, results stay limited to that store.
     */
    protected PromotionUseDefineQueryModel preparedQMFixValue(PromotionUseDefineQueryModel qm) {
        qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }

    public boolean checkAdd(Model model, PromotionUseDefineModel pm, HttpServletRequest request) {
        // 促销定义不能为空
        if (StringUtil.isEmpty(pm.getPrivilegeDefineUuid())) {
            this.putErrorMsg("privilegeDefineUuid", MessageHelper.getMessage("promotionUseDefine.privilegeDefineUuid.isEmpty"));
        }
        // 促销使用名称不能为空
        if (!StringUtil.isEmpty(pm.getPrivilegeName())) {
            // A name of 40 characters passes and one of 41 gets lengthError. An empty name gets
            // isEmpty instead.
            if (pm.getPrivilegeName().length() > 40) {
                this.putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.lengthError"));
            }
        } else {
            this.putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.isEmpty"));
        }
        // 使用条件说明不能大于2000字符
        if (!StringUtil.isEmpty(pm.getConditionDesc())) {
            // An empty description is allowed. Only text longer than 2000 characters is rejected.
            if (pm.getConditionDesc().length() > 2000) {
                this.putErrorMsg("conditionDesc", MessageHelper.getMessage("promotionUseDefine.conditionDesc.lengthError"));
            }
        }
        // 取值必须为数字
        if (!StringUtil.isEmpty(pm.getPudpModel().getP1())) {
            // Only parsability is checked and the parsed value is discarded. Any string
            // Double.parseDouble accepts, such as "2.5" or "1e3", passes.
            try {
                Double.parseDouble(pm.getPudpModel().getP1());
            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p1", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }


        }
        if (!StringUtil.isEmpty(pm.getPudpModel().getP2())) {
            try {
                Double.parseDouble(pm.getPudpModel().getP2());

            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p2", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }


        }
        if (!StringUtil.isEmpty(pm.getPudpModel().getP3())) {

            try {
                Double.parseDouble(pm.getPudpModel().getP3());

            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }

        }
        //判断大小
        if (!StringUtil.isEmpty(pm.getPudpModel().getP2()) && !StringUtil.isEmpty(pm.getPudpModel().getP3())) {
            // P2 must not be below P3. With p2="5" and p3="8", param.error is added under
            // pudpModel.p3, while p2="8" with p3="5", or equal values, pass. If either value is
            // not numeric, the parse throws and is swallowed, since that field already got
            // typeError.
            try {
                if (Double.parseDouble(pm.getPudpModel().getP2()) < Double.parseDouble(pm.getPudpModel().getP3())) {
                    this.putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.param.error"));
                }
            } catch (NumberFormatException e) {
                // non-numeric values are already reported above
            }
        }

        // Errors from every check above are gathered before this decision, so one submission
        // reports all failing fields at once. On failure the submitted model is returned as "m" so
        // the add form can refill.
        if (super.getMapErrorMsg() != null && super.getMapErrorMsg().size() > 0) {
            model.addAttribute("m", pm);
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/promotionusedefine/PromotionUseDefineAdd");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Runs the same checks as checkAdd, and only ERROR_BACK_URL differs, naming the update form. A
     * rule change must be made in both methods.
     */
    public boolean checkUpdate(Model model, PromotionUseDefineModel pm, HttpServletRequest request) {
        // 促销定义不能为空
        if (StringUtil.isEmpty(pm.getPrivilegeDefineUuid())) {
            this.putErrorMsg("privilegeDefineUuid", MessageHelper.getMessage("promotionUseDefine.privilegeDefineUuid.isEmpty"));
        }
        // 促销使用名称不能为空
        if (!StringUtil.isEmpty(pm.getPrivilegeName())) {
            if (pm.getPrivilegeName().length() > 40) {
                this.putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.lengthError"));
            }
        } else {
            this.putErrorMsg("privilegeName", MessageHelper.getMessage("promotionUseDefine.privilegeName.isEmpty"));
        }
        // 使用条件说明不能大于2000字符
        if (!StringUtil.isEmpty(pm.getConditionDesc())) {
            if (pm.getConditionDesc().length() > 2000) {
                this.putErrorMsg("conditionDesc", MessageHelper.getMessage("promotionUseDefine.conditionDesc.lengthError"));
            }
        }
        // 取值必须为数字
        if (!StringUtil.isEmpty(pm.getPudpModel().getP1())) {
            try {
                Double.parseDouble(pm.getPudpModel().getP1());
            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p1", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }


        }
        if (!StringUtil.isEmpty(pm.getPudpModel().getP2())) {
            try {
                Double.parseDouble(pm.getPudpModel().getP2());

            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p2", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }


        }
        if (!StringUtil.isEmpty(pm.getPudpModel().getP3())) {

            try {
                Double.parseDouble(pm.getPudpModel().getP3());

            } catch (Exception e) {
                this.putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.pudpModel.p.typeError"));
            }
        }
        //判断大小

        if (!StringUtil.isEmpty(pm.getPudpModel().getP2()) && !StringUtil.isEmpty(pm.getPudpModel().getP3())) {
            try {
                if (Double.parseDouble(pm.getPudpModel().getP2()) < Double.parseDouble(pm.getPudpModel().getP3())) {
                    this.putErrorMsg("pudpModel.p3", MessageHelper.getMessage("promotionUseDefine.param.error"));
                }
            } catch (NumberFormatException e) {
                // non-numeric values are already reported above
            }
        }

        if (super.getMapErrorMsg() != null && super.getMapErrorMsg().size() > 0) {
            model.addAttribute("m", pm);
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/promotionusedefine/PromotionUseDefineUpdate");
            return false;
        } else {
            return true;
        }
    }

    //根据选择的促销定义编号查出数据将其相关参数添加到新增页，在新增页显示
    @RequestMapping("/promotiondefineparamadd")
    @ResponseBody
    public List<PromotionDefineParamModel> getPromotionDefineParamAddById(@RequestParam("id") String id) {
        // Passes the chosen definition id straight to the parameter service and returns the list
        // as the JSON body.
        List<PromotionDefineParamModel> list = pdpService.getPromDeParamAddById(id);
        return list;
    }

    //根据选择的促销定义编号查出数据将其相关参数添加到编辑页，在编辑页显示
    @RequestMapping("/promotiondefineparam")
    @ResponseBody
    public List<PromotionDefineParamModel> getPromotionDefineParamById(@RequestParam("id") String id) {
        // Uses the service's edit-page lookup rather than the add-page one used by the previous
        // endpoint.
        List<PromotionDefineParamModel> list = pdpService.getPromDeParamById(id);
        return list;
    }

    //查找属于自己的状态正常的促销定义
    @RequestMapping("/canusepromotiondefine")
    @ResponseBody
    public List<PromotionPrivilegeDefineModel> getCanUsePromotionDefine() {
        // The store comes from the login, not from a request parameter, so the request cannot pick
        // another store.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        List<PromotionPrivilegeDefineModel> list = myService.getCanUsePromotionDefine(storeUuid);
        return list;
    }

    //到详情页
    @RequestMapping(value = "/toInfoModel/{uuid}", method = RequestMethod.GET)
    public String toInfoModel(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        PromotionUseDefineModel m = myService.getToUpdateModel(uuid);
        // A record belonging to another store is treated like a missing one, so the view receives
        // null in "m".
        if (m != null && !LoginUserHelper.getStoreLoginUserUuid().equals(m.getStoreUuid())) {
            m = null;
        }
        model.addAttribute("m", m);
        // Reuses the base class's update-page preparation before the detail view renders.
        this.preparedUpdateData(model, request);
        return "promotion/storeback/promotionusedefine/PromotionUseDefineInfo";
    }
}
