/*
 * Serves the store back office's coupon detail pages under /storeback/coupondetails through the
 * generic BaseController, restricted to the logged-in store's data.
 */
package com.garrovia.b2b2c.promotion.storeback.web.coupondetails;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.coupondetails.service.CouponDetailsService;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsModel;
import com.garrovia.b2b2c.promotion.coupondetails.vo.CouponDetailsQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller("StoreCouponDetailsController")
@RequestMapping(value = "/storeback/coupondetails")
public class CouponDetailsController extends BaseController<CouponDetailsModel, CouponDetailsQueryModel> {
    private CouponDetailsService myService;

    @Autowired
    public void setMyService(CouponDetailsService bs){
        this.myService = bs;
        super.setBs(bs);
    }

    public CouponDetailsController(){
        // Hands the base controller the view path prefix, a name and this class.
        super("promotion/storeback/coupondetails","CouponDetails",CouponDetailsController.class);
    }

    public CouponDetailsQueryModel preparedQMFixValue(CouponDetailsQueryModel qm){
        //只查询当前登录商家的数据
        qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }
}
