/*
 * Back-office Spring MVC controller for coupon types, built on the generic BaseController, which
 * gets the service through setMyService and its view prefix through the constructor. Listing
 * queries pass through preparedQMFixValue, which adds a store filter for store logins and requires
 * a canIssuedNum of at least 1. Add and update submissions go through checkAdd and checkUpdate.
 * Both apply the same field checks, gather messages with putErrorMsg, and then either return false
 * with the form model and an error view, or blank the store fields and return true. Date ordering
 * is tested with checkTime.
 */
package com.garrovia.b2b2c.promotion.sysback.web.coupontype;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/sysback/coupontype")
public class CouponTypeController extends BaseController<CouponTypeModel, CouponTypeQueryModel> {

    private CouponTypeService myService;

    @Autowired
    public void setMyService(CouponTypeService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * Passes the view path prefix, which is the same prefix used by the ERROR_BACK_URL values
     * below, plus the name and this class to the base controller.
     */
    public CouponTypeController() {
        super("promotion/sysback/coupontype", "CouponType", CouponTypeController.class);
    }

    /**
     * Mutates the query model it is given and returns that same instance rather than a copy.
     */
    @Override
    protected CouponTypeQueryModel preparedQMFixValue(
            CouponTypeQueryModel qm) {
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        // When the current login yields a non-empty store uuid, the query is limited to an EQ
        // match on it; with an empty uuid no store filter is added, so all stores are listed.
        if (!StringUtil.isEmpty(storeUuid)) {
            qm.setStoreUuid(storeUuid);
            qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        }
        // The GE operator makes the list show only rows whose canIssuedNum is at least 1; a type
        // with 0 is filtered out.
        qm.setCanIssuedNum(1);
        qm.getMapCondition().put("canIssuedNum", ConditionOpTypeEnum.GE.getCode());
        return qm;
    }


    /**
     * Each check records a message and carries on instead of returning early, so one submission
     * reports every failing field at once. Numeric fields are read from the raw request parameters
     * and parsed only to test their format; the parsed values are thrown away.
     */
    @Override
    public boolean checkAdd(Model model, CouponTypeModel pm, HttpServletRequest request) {
        //优惠券名称
        if (!StringUtil.isEmpty(pm.getCouponTypeName())) {
            // The limit is measured with String.length in UTF-16 units, so 40 Chinese characters
            // pass and 41 fail.
            if (pm.getCouponTypeName().length() > 40) {
                putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.LengthError"));
            }
        } else {
            putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.isEmpty"));
        }

        //优惠金额判断
        String denomination = (String) request.getParameter("denomination");
        if (!StringUtil.isEmpty(denomination)) {
            try {
                // Double.parseDouble trims surrounding whitespace and accepts exponent forms, so "
                // 12.5 " and "1e2" pass, while "12,5" throws and yields typeError.
                Double.parseDouble(denomination);
            } catch (Exception e) {
                putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.typeError"));
            }
        } else {
            putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.isEmpty"));
        }
        // 开始时间
        if (StringUtil.isEmpty(pm.getStartTime())) {
            putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.isEmpty"));
        }
        // 结束时间
        if (StringUtil.isEmpty(pm.getEndTime())) {
            putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.isEmpty"));
        }
        //结束时间是否大于等于开始时间
        if (!checkTime(pm.getStartTime(), pm.getEndTime())) {
            putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.timeError"));
        }
        //开始时间是否大于等于今天
        if (!checkTime(DateFormatHelper.getNowTimeStr(), pm.getStartTime())) {
            putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.timeError"));
        }
        //门店范围
        if (StringUtil.isEmpty(pm.getScope())) {
            putErrorMsg("scope", MessageHelper.getMessage("coupontype.scope.isEmpty"));
        }

        //发行量判断
        String issuedNum = (String) request.getParameter("issuedNum");
        if (!StringUtil.isEmpty(issuedNum)) {
            try {
                // Integer.parseInt rejects decimals and anything outside int range: "2147483648"
                // throws and is reported as typeError. Negative values such as "-5" pass.
                Integer.parseInt(issuedNum);
            } catch (Exception e) {
                putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.typeError"));
            }
        } else {
            putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.isEmpty"));
        }

        // limitNum is required and checked only when limitNumType is "2"; for any other type its
        // parameter is ignored.
        if ("2".equals(pm.getLimitNumType())) {
            String limitNum = (String) request.getParameter("limitNum");
            if (!StringUtil.isEmpty(limitNum)) {
                try {
                    Integer.parseInt(limitNum);
                } catch (Exception e) {
                    putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.typeError"));
                }
            } else {
                putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.isEmpty"));
            }
        }

        // couCondition follows the same rule as limitNum, keyed on couConditionType being "2", but
        // is parsed as a decimal.
        if ("2".equals(pm.getCouConditionType())) {
            String couCondition = (String) request.getParameter("couCondition");
            if (!StringUtil.isEmpty(couCondition)) {
                try {
                    Double.parseDouble(couCondition);
                } catch (Exception e) {
                    putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.typeError"));
                }
            } else {
                putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.isEmpty"));
            }
        }

        if (StringUtil.isEmpty(pm.getCollectType())) {
            putErrorMsg("collectType", MessageHelper.getMessage("coupontype.collectType.isEmpty"));
        }
        if (StringUtil.isEmpty(pm.getCansend())) {
            putErrorMsg("cansend", MessageHelper.getMessage("coupontype.cansend.isEmpty"));
        }

        // convertIntegral is optional: an empty value adds no message, and only a non-integer
        // value does.
        String convertIntegral = (String) request.getParameter("convertIntegral");
        if (!StringUtil.isEmpty(convertIntegral)) {
            try {
                Integer.parseInt(convertIntegral);
            } catch (Exception e) {
                putErrorMsg("convertIntegral", MessageHelper.getMessage("coupontype.convertIntegral.typeError"));
            }
        }
        // If any message was recorded, the submitted model goes back as "m" so the form can be
        // shown again, and the add view path is set as the ERROR_BACK_URL request attribute.
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            model.addAttribute("m", pm);
            request.setAttribute("ERROR_BACK_URL",
                    "promotion/sysback/coupontype/CouponTypeAdd");
            return false;
        }
        //----平台发的优惠券
        pm.setStoreUuid("");
        pm.setStoreName("");

        return true;

    }


    /**
     * Runs the same checks, in the same order and with the same messages, as checkAdd. Only the
     * ERROR_BACK_URL view differs, so a rule changed in one method must also be changed in the
     * other.
     */
    @Override
    public boolean checkUpdate(Model model, CouponTypeModel pm, HttpServletRequest request) {
        //优惠券名称
        if (!StringUtil.isEmpty(pm.getCouponTypeName())) {
            if (pm.getCouponTypeName().length() > 40) {
                putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.LengthError"));
            }
        } else {
            putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.isEmpty"));
        }

        //优惠金额判断
        String denomination = (String) request.getParameter("denomination");
        if (!StringUtil.isEmpty(denomination)) {
            try {
                Double.parseDouble(denomination);
            } catch (Exception e) {
                putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.typeError"));
            }
        } else {
            putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.isEmpty"));
        }
        // 开始时间
        if (StringUtil.isEmpty(pm.getStartTime())) {
            putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.isEmpty"));
        }
        // 结束时间
        if (StringUtil.isEmpty(pm.getEndTime())) {
            putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.isEmpty"));
        }
        //结束时间是否大于等于开始时间
        if (!checkTime(pm.getStartTime(), pm.getEndTime())) {
            putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.timeError"));
        }
        //开始时间是否大于等于今天
        if (!checkTime(DateFormatHelper.getNowTimeStr(), pm.getStartTime())) {
            putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.timeError"));
        }
        //门店范围
        if (StringUtil.isEmpty(pm.getScope())) {
            putErrorMsg("scope", MessageHelper.getMessage("coupontype.scope.isEmpty"));
        }

        //发行量判断
        String issuedNum = (String) request.getParameter("issuedNum");
        if (!StringUtil.isEmpty(issuedNum)) {
            try {
                Integer.parseInt(issuedNum);
            } catch (Exception e) {
                putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.typeError"));
            }
        } else {
            putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.isEmpty"));
        }

        if ("2".equals(pm.getLimitNumType())) {
            String limitNum = (String) request.getParameter("limitNum");
            if (!StringUtil.isEmpty(limitNum)) {
                try {
                    Integer.parseInt(limitNum);
                } catch (Exception e) {
                    putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.typeError"));
                }
            } else {
                putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.isEmpty"));
            }
        }

        if ("2".equals(pm.getCouConditionType())) {
            String couCondition = (String) request.getParameter("couCondition");
            if (!StringUtil.isEmpty(couCondition)) {
                try {
                    Double.parseDouble(couCondition);
                } catch (Exception e) {
                    putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.typeError"));
                }
            } else {
                putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.isEmpty"));
            }
        }

        if (StringUtil.isEmpty(pm.getCollectType())) {
            putErrorMsg("collectType", MessageHelper.getMessage("coupontype.collectType.isEmpty"));
        }
        if (StringUtil.isEmpty(pm.getCansend())) {
            putErrorMsg("cansend", MessageHelper.getMessage("coupontype.cansend.isEmpty"));
        }

        String convertIntegral = (String) request.getParameter("convertIntegral");
        if (!StringUtil.isEmpty(convertIntegral)) {
            try {
                Integer.parseInt(convertIntegral);
            } catch (Exception e) {
                putErrorMsg("convertIntegral", MessageHelper.getMessage("coupontype.convertIntegral.typeError"));
            }
        }
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            model.addAttribute("m", pm);
            // Update errors return to the update page.
            request.setAttribute("ERROR_BACK_URL",
                    "promotion/sysback/coupontype/CouponTypeUpdate");
            return false;
        }
        //----平台发的优惠券
        pm.setStoreUuid("");
        pm.setStoreName("");

        return true;

    }

    /**
     * 判断time1是否不晚于time2（按yyyy-MM-dd比较）
     *
     * @param time1
     * @param time2
     * @return time1>time2 false  ;time1<=time2 true ;解析失败 false
     */
    public boolean checkTime(String time1, String time2) {
        // flag stays true only when both strings parse and dt1 is not after dt2, so equal dates
        // give true.
        boolean flag = true;
        // A new SimpleDateFormat is built on each call because that class is not thread-safe, and
        // Spring controllers are singletons shared across requests.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parsing is lenient by default, so out-of-range fields roll over (month 13 becomes
            // January of the next year) instead of failing. Text after the day part is ignored.
            Date dt1 = df.parse(time1);
            Date dt2 = df.parse(time2);
            if (dt1.getTime() > dt2.getTime()) {
                flag = false;
            }
        } catch (ParseException e) {
            // A parse failure is printed to stderr and reported as false, which the callers turn
            // into a timeError message.
            e.printStackTrace();
            flag = false;
        }
        return flag;

    }
}
