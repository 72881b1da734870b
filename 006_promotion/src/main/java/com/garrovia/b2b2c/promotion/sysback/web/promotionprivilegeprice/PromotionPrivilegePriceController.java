/*
 * Back-office controller for promotion_privilege_price records, built on the generic
 * BaseController. It overrides checkUpdate to validate the privilege name, unit price and buy
 * months, and also the promotion months when the model says a second purchase is needed. Each
 * failure is collected by field key through putErrorMsg, and failure is reported by returning
 * false after the update view is named in the request. A separate JSON endpoint lists every
 * privilege definition from the define service.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotionprivilegeprice;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.service.PromotionPrivilegeDefineService;
import com.garrovia.b2b2c.promotion.promotionprivilegedefine.vo.PromotionPrivilegeDefineModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.service.PromotionPrivilegePriceService;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceModel;
import com.garrovia.b2b2c.promotion.promotionprivilegeprice.vo.PromotionPrivilegePriceQueryModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 系统管理后台 promotion_privilege_price表信息维护 Controller
 *
 */
@Controller
@RequestMapping("/sysback/promotionprivilegeprice")
public class PromotionPrivilegePriceController extends BaseController<PromotionPrivilegePriceModel, PromotionPrivilegePriceQueryModel> {
    private PromotionPrivilegePriceService myService;

    /**
     * Spring injects the service here. It is stored locally and also passed to the base controller
     * through setBs.
     */
    @Autowired
    public void setMyService(PromotionPrivilegePriceService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public PromotionPrivilegePriceController() {
        super("promotion/sysback/promotionprivilegeprice", "PromotionPrivilegePrice", PromotionPrivilegePriceController.class);
    }

    /**
     * Field-injected separately from the base service; in this class only getAllPromotionDefine
     * uses it.
     */
    @Autowired
    private PromotionPrivilegeDefineService ppdService;

    /**
     * The checks run one after another and do not stop at the first failure, so a single submit
     * can report errors on several fields. A name of 41 characters gets the length error, 40
     * passes, and an empty name gets the empty error.
     */
    @Override
    public boolean checkUpdate(Model model, PromotionPrivilegePriceModel m, HttpServletRequest request) {
        //名称非空校验
        if (!StringUtil.isEmpty(m.getPrivilegeName())) {
            //长度
            if (m.getPrivilegeName().length() > 40) {
                putErrorMsg("privilegeName", MessageHelper.getMessage("promotionprivilegeprice.privilegeName.LengthError"));
            }
        } else {
            putErrorMsg("privilegeName", MessageHelper.getMessage("promotionprivilegeprice.privilegeName.isEmpty"));
        }
        //检查售价非空并且为double型
        String unitPrice = request.getParameter("unitPrice");
        // The price is checked on the raw request parameter, not on m. The parsed value is thrown
        // away, because the call only proves the text parses: "12.50" passes, "12,50" fails with
        // the type error.
        if (!StringUtil.isEmpty(unitPrice)) {
            try {
                Double.parseDouble(unitPrice);
            } catch (Exception e) {
                putErrorMsg("unitPrice", MessageHelper.getMessage("promotionprivilegeprice.unitPrice.typeError"));
            }
        } else {
            putErrorMsg("unitPrice", MessageHelper.getMessage("promotionprivilegeprice.unitPrice.isEmpty"));
        }
        //检查购买时间非空,并且为int
        String buyMonth = request.getParameter("buyMonth");
        // buyMonth must parse as a Java int: "6" passes, while "6.5" or anything beyond 2147483647
        // gets the type error.
        if (!StringUtil.isEmpty(buyMonth)) {
            try {
                Integer.parseInt(buyMonth);
            } catch (Exception e) {
                putErrorMsg("buyMonth", MessageHelper.getMessage("promotionprivilegeprice.buyMonth.typeError"));
            }
        } else {
            putErrorMsg("buyMonth", MessageHelper.getMessage("promotionprivilegeprice.buyMonth.isEmpty"));
        }
        //需要商家二次购买时,检查时间是否非空
        if (m.isNeedBuy()) {
            String promotionMonth = request.getParameter("promotionMonth");
            if (!StringUtil.isEmpty(promotionMonth)) {
                try {
                    Integer.parseInt(promotionMonth);
                } catch (Exception e) {
                    putErrorMsg("promotionMonth", MessageHelper.getMessage("promotionprivilegeprice.promotionMonth.typeError"));
                }
            } else {
                putErrorMsg("promotionMonth", MessageHelper.getMessage("promotionprivilegeprice.promotionMonth.isEmpty"));
            }
        }
        // On any recorded error, the submitted model goes back as "m" and ERROR_BACK_URL names the
        // update view, so that page can be shown again with the user's input; the method then
        // returns false.
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            model.addAttribute("m", m);
            //更新错误时返回的页面
            request.setAttribute("ERROR_BACK_URL", "promotion/sysback/promotionprivilegeprice/PromotionPrivilegePriceUpdate");
            return false;
        }
        return true;
    }

    /**
     * Returns the define service's full list of privilege definitions as the JSON body; the
     * request and response arguments are not read.
     */
    @RequestMapping("/allpromotiondefine")
    @ResponseBody
    public List<PromotionPrivilegeDefineModel> getAllPromotionDefine(HttpServletRequest request, HttpServletResponse response) {
        List<PromotionPrivilegeDefineModel> list = ppdService.getAllPromotionDefine();
        return list;
    }
} // end class
