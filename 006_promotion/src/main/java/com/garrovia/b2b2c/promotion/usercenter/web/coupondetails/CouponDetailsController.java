/*
 * Serves the logged-in customer's coupon pages under /usercenter/coupondetails. Customers can list
 * coupon types they can claim, claim one, page through their own coupons by state, find another
 * customer, and give that customer a coupon they own. Each handler that acts for the customer
 * reads the current customer uuid from LoginUserHelper. Coupon detail reads and writes go through
 * myService, which the setter also hands to BaseController. Coupon types come from
 * CouponTypeService, and claims from PromotionWebInteractive. The JSON handlers return
 * fastjson-serialized strings, so a plain word arrives as a quoted JSON string literal.
 */
package com.garrovia.b2b2c.promotion.usercenter.web.coupondetails;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.alibaba.fastjson.JSON;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("UserCenterCouponDetailsController")
@RequestMapping("/usercenter/coupondetails")
public class CouponDetailsController extends BaseController<CouponDetailsModel, CouponDetailsQueryModel> {
    private CouponDetailsService myService;
    @Autowired
    private CouponTypeService couponTypeService;
    @Autowired
    private CustomerInteractive customerInteractive;
    @Autowired
    private PromotionWebInteractive promotionWebInteractive;

    @Autowired
    public void setMyService(CouponDetailsService bs) {
        // The typed reference is kept for the count, paging and update calls made below.
        this.myService = bs;
        super.setBs(bs);
    }

    public CouponDetailsController() {
        super("promotion/usercenter/coupondetails", "CouponDetails", CouponDetailsController.class);
    }

    @RequestMapping("/canGetCoupon")
    public String canGetCoupon(Model model, HttpServletRequest request) {
        // The claimable types are put on the model as "list" for the CanGetCoupon view to render.
        List<CouponTypeModel> list = couponTypeService.CanGetCouponType();
        model.addAttribute("list",list);
        return "promotion/usercenter/coupondetails/CanGetCoupon";
    }

    @RequestMapping("/getCoupon")
    @ResponseBody
    public String getCoupon(Model model,@RequestParam("id")String id, HttpServletRequest request) {
        // An empty id answers "false" at once, without asking the promotion service.
        if (StringUtil.isEmpty(id)){
            return JSON.toJSONString("false");
        }
        String customerUuid = LoginUserHelper.getCustomerLoginUserUuid();
        // "1": coupon received, "3": customer already has it
        String flag = promotionWebInteractive.customerDownLoadCoupon(customerUuid, id);
        // Only flag "1" maps to "success" and "3" to "already". Any other value, including null,
        // falls through to "false", and the constant-first equals keeps a null flag from throwing.
        if ("1".equals(flag)){
            return JSON.toJSONString("success");
        }else if ("3".equals(flag)){
            return JSON.toJSONString("already");
        }else {
            return JSON.toJSONString("false");
        }
    }

    @RequestMapping("/searchCouponDetails")
    public String searchCouponDetails(Model model, @ModelAttribute("wm")BaseWebModel wm,
                                      @RequestParam("state")String state,@RequestParam("couponId")String couponId
            ,@RequestParam("nowPage")String nowPage,@RequestParam("showPage")String showPage) {
        String customerUuid = LoginUserHelper.getCustomerLoginUserUuid();
        // Integer.parseInt throws NumberFormatException for a non-numeric nowPage or showPage. The
        // page number and size are set first because the query offset is read back from wm through
        // getFromNum.
        wm.setNowPage(Integer.parseInt(nowPage));
        wm.setPageShow(Integer.parseInt(showPage));
        // The total is set on wm before the page of rows is fetched, and it uses the same
        // customer, coupon and state filters as the row query.
        int count = myService.getCouponDetailsCount(customerUuid, couponId, state);
        wm.setTotalNum(count);
        List<CouponDetailsModel> list = myService.searchCouponDetails(customerUuid, couponId, state, wm.getFromNum(), wm.getPageShow());
        wm.setRows(list);
        model.addAttribute("list",list);
        // State "1" renders NoUseCoupon and "2" renders HasUseCoupon. Any other state, including
        // an unexpected value, renders HasLongedCoupon.
        if ("1".equals(state)){
            return "promotion/usercenter/coupondetails/NoUseCoupon";
        }else if ("2".equals(state)){
            return "promotion/usercenter/coupondetails/HasUseCoupon";
        }else {
            return "promotion/usercenter/coupondetails/HasLongedCoupon";
        }
    }

    @RequestMapping("/searchCustomer")
    @ResponseBody
    public String searchCustomer(@RequestParam("searchName")String searchName) {
        // The array has five fixed slots: a status, then name, mobile, email and uuid. If no
        // customer matches, every slot stays null and the response is [null,null,null,null,null].
        Object[] obj = new Object[5];
        CustomerModel m = customerInteractive.getCustomerModelByLoginNameOrMobileOrEmail(searchName);
        if (m!=null) {
            obj[0] = "success";
            obj[1] = m.getCustomerName();
            obj[2] = m.getMobile();
            obj[3] = m.getEmail();
            obj[4] = m.getUuid();
        }
        return JSON.toJSONString(obj);
    }

    @RequestMapping("/saveGift")
    @ResponseBody
    public String saveGift(@RequestParam("currentCouponUuid")String currentCouponUuid,@RequestParam("customerUuid")String customerUuid) {
        CouponDetailsModel m = myService.getByUuid(currentCouponUuid);
        String loginCustomerUuid = LoginUserHelper.getCustomerLoginUserUuid();
        // Only the current owner can give a coupon away. The coupon must exist, a customer must be
        // logged in, and that login uuid must equal the coupon's customer uuid. Otherwise the
        // handler returns "fail" and nothing is changed. For example, if owner A is logged in and
        // gives to B, the benefactor becomes A and the owner becomes B.
        if (m != null && !StringUtil.isEmpty(loginCustomerUuid) && loginCustomerUuid.equals(m.getCustomerUuid())){
            // the previous owner is recorded as the giver
            m.setBenefactor(m.getCustomerUuid());
            m.setCustomerUuid(customerUuid);
            // The change of owner and the benefactor are saved together in a single update.
            myService.update(m);
            return JSON.toJSONString("success");
        }else {
            return JSON.toJSONString("fail");
        }
    }
}
