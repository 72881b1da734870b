/*
 * Store back-office controller for coupon types, built on the generic CRUD BaseController with
 * CouponTypeService as its business service. Queries are pinned to the logged-in store's uuid, and
 * checkAdd and checkUpdate validate the submitted form before the base class saves it. Each check
 * records an error through putErrorMsg; if any error was recorded, the check puts the model back
 * as "m", names the form to return to in ERROR_BACK_URL and returns false. On success it stamps
 * the store uuid and store name, and on add also the coupon link. Two further endpoints generate
 * coupon numbers for selected types and let a logged-in customer take a coupon.
 */
package com.garrovia.b2b2c.promotion.storeback.web.coupontype;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeModel;
import com.garrovia.b2b2c.promotion.coupontype.vo.CouponTypeQueryModel;
import com.garrovia.b2b2c.promotion.frontshow.service.PromotionWebInteractive;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;
import com.alibaba.fastjson.JSON;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * 优惠券类型管理
 *
 */
@Controller("StoreCouponTypeController")
@RequestMapping("/storeback/coupontype")
public class CouponTypeController extends BaseController<CouponTypeModel, CouponTypeQueryModel> {
    /**
     * Set only through setMyService, which also hands the same instance to the base class, so this
     * controller's own calls and the inherited CRUD operations use one service.
     */
    private CouponTypeService myService;

    /**
     * Looked up after validation passes, to copy the logged-in store's name onto the coupon type.
     */
    @Autowired
	private StoreComplexInteractive storeComplexInteractive;

	/**
	 * Used by doGetCouponFromFront to credit a coupon to a customer.
	 */
	@Autowired
	private PromotionWebInteractive promotionWebInteractive;

    /**
     * Setter injection lets one call fill both this field and the base controller's service
     * through super.setBs.
     */
    @Autowired
    public void setMyService(CouponTypeService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * The first argument is the view directory; the add and update forms named in the error paths
     * below sit under this same prefix.
     */
    public CouponTypeController() {
        super("promotion/storeback/coupontype", "CouponType", CouponTypeController.class);
    }

    /**
     * 生成优惠券券号
     * @return
     */
    @RequestMapping("/createCoupon")
    @ResponseBody
    public String createCoupon(@RequestParam("selectOne") String checkIds,HttpServletRequest request) {
        // Null or empty selectOne goes straight to the "false" reply.
        if(!StringUtil.isEmpty(checkIds)){
            // Trailing empty pieces are dropped by split, so "a,b" gives two ids while "," gives
            // an empty array, which the size check below turns into "false".
            String[] str=checkIds.split(",");
            List<String> ids=Arrays.asList(str);
            if(ids!=null &&ids.size()>0) {
                myService.createCoupon(ids);
                // fastjson serializes a plain string as a quoted JSON string, so the client
                // receives the word in quotes.
                return JSON.toJSONString("success");
            }
        }
        return JSON.toJSONString("false");
    }
    @Override
    public CouponTypeQueryModel preparedQMFixValue(CouponTypeQueryModel qm) {
    	//锁定门店
    	qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
    	// The storeUuid set just above always comes from the login session, overwriting anything
    	// sent by the client; marking it EQ makes the base query filter on exact equality, so a
    	// store only sees its own coupon types.
    	qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
    	
        return qm;
    }
    @Override
    public boolean checkAdd(Model model, CouponTypeModel pm, HttpServletRequest request) {
        // 优惠券名称字段验证
        if(!StringUtil.isEmpty(pm.getCouponTypeName())){
            //字段的长度限制
            if(pm.getCouponTypeName().length()>40){
                // Names of 41 or more characters fail; exactly 40 is accepted.
                this.putErrorMsg("couponTypeName",MessageHelper.getMessage("coupontype.couponTypeName.LengthError"));//优惠券名称长度不能大于40个字符
            }
        }else{
            this.putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.isEmpty"));/*优惠券名称不能为空*/
        }
        // 面额字段验证
        String denomination = request.getParameter("denomination");
        if(!StringUtil.isEmpty(denomination)){
            //字段格式验证
            try {
                // The parsed number is discarded; this only checks the raw request text is
                // numeric, so values such as "-5" or "1e3" pass.
                Double.parseDouble(denomination);
            }catch (Exception e){
                this.putErrorMsg("denomination",MessageHelper.getMessage("coupontype.denomination.typeError"));/*面额类型格式不对*/
            }
        }else{
            this.putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.isEmpty"));/*面额不能为空*/
        }
        // 开始日期结束日期字段验证
        if(StringUtil.isEmpty(pm.getStartTime())){
            this.putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.isEmpty"));/*优惠券启用时间不能为空*/
        }
        if(StringUtil.isEmpty(pm.getEndTime())){
            this.putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.isEmpty"));/*优惠券失效时间不能为空*/
        }
        // Comparison is by day only, so equal start and end days pass; an unparseable date also
        // makes checkTime return false, so this message can appear alongside the empty-field ones.
        if(!checkTime(pm.getStartTime(),pm.getEndTime())) {
            this.putErrorMsg("endTime",MessageHelper.getMessage("coupontype.endTime.timeError"));/*失效时间不可以小于启用时间*/
        }
        // The current time string is cut to its day by checkTime's pattern, so a start date of
        // today passes while yesterday fails.
        if(!checkTime(DateFormatHelper.getNowTimeStr(),pm.getStartTime())) {
            this.putErrorMsg("startTime",MessageHelper.getMessage("coupontype.startTime.timeError"));/*启用时间不可以小于当前时间*/
        }
        // 优惠券适用范围字段验证
        if(StringUtil.isEmpty(pm.getScope())){
            this.putErrorMsg("scope",MessageHelper.getMessage("coupontype.scope.isEmpty"));/*优惠券使用范围不能为空*/
        }
        // 优惠券发放总量字段验证
        String issuedNum = request.getParameter("issuedNum");
        if(!StringUtil.isEmpty(issuedNum)){
            //字段格式验证
            try {
                // Integer.parseInt rejects decimals and values beyond int range, so "10.5" or a
                // ten-digit number over the int limit both report a format error.
                Integer.parseInt(issuedNum);
            }catch (Exception e){
                this.putErrorMsg("issuedNum",MessageHelper.getMessage("coupontype.issuedNum.typeError"));/*优惠券发放总量类型格式不对*/
            }
        }else{
            this.putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.isEmpty"));/*优惠券发放总量不能为空*/
        }
        // 会员限制数量类型为限制时的相应字段验证
        if("2".equals(pm.getLimitNumType())){
            String limitNum = request.getParameter("limitNum");
            if(!StringUtil.isEmpty(limitNum)){
                //字段格式验证
                try {
                    Integer.parseInt(limitNum);
                }catch (Exception e){
                    this.putErrorMsg("limitNum",MessageHelper.getMessage("coupontype.limitNum.typeError"));/*会员限制数量类型不对*/
                }
            }else{
                this.putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.isEmpty"));/*会员限制数量类型不能为空*/
            }
        }
        // 优惠券使用条件类型为满足条件相应字段验证
        if("2".equals(pm.getCouConditionType())){
            String couCondition = request.getParameter("couCondition");
            if(!StringUtil.isEmpty(couCondition)){
                //字段格式验证
                try {
                    Double.parseDouble(couCondition);
                }catch (Exception e){
                    this.putErrorMsg("couCondition",MessageHelper.getMessage("coupontype.couCondition.typeError"));/*优惠券使用条件格式不对*/
                }
            }else{
                this.putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.isEmpty"));/*优惠券使用条件不能为空*/
            }
        }
        // 领取类型字段验证
        if(StringUtil.isEmpty(pm.getCollectType())){
            this.putErrorMsg("collectType",MessageHelper.getMessage("coupontype.collectType.isEmpty"));/*优惠券领取类型不能为空*/
        }
        // 允许转发给朋友字段验证
        if(StringUtil.isEmpty(pm.getCansend())){
            this.putErrorMsg("cansend",MessageHelper.getMessage("coupontype.cansend.isEmpty"));/*优惠券转发设置不能为空*/
        }
        // 领用优惠券所需积分
        String convertIntegral = request.getParameter("convertIntegral");
        // Points are optional: an empty value is accepted and only a non-empty one must be an
        // integer.
        if(!StringUtil.isEmpty(convertIntegral)){
            //字段格式验证
            try {
                Integer.parseInt(convertIntegral);
            }catch (Exception e){
                this.putErrorMsg("convertIntegral",MessageHelper.getMessage("coupontype.convertIntegral.typeError"));/*领用优惠券所需积分类型格式不对*/
            }
        }
        //定义返回的页面路径
        if(this.getMapErrorMsg()!=null && this.getMapErrorMsg().size()>0){     //判断是否有错误消息，如果有，则是校验不通过，跳转到CouponTypeAdd页面
            model.addAttribute("m", pm);
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/coupontype/CouponTypeAdd");
            return false;
        }
        // 门店uuid、门店名称、优惠券推广链接字段信息设置
        pm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        StoreComplexModel storeComplexModel = storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        // If no store record is found the store name stays unset and saving still goes ahead.
        if(storeComplexModel!=null){
            pm.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        // 获取服务器及端口号
        String linkUrl = "http://" + request.getServerName() + ":" + request.getServerPort() + request.getServletContext().getContextPath() + "/storeback/coupontype";
        pm.setCouponUrl(linkUrl);
        return true;
    }

    /**
     * Applies the same field rules as checkAdd, but on failure returns to the update form and on
     * success does not set couponUrl.
     */
    @Override
    public boolean checkUpdate(Model model, CouponTypeModel pm, HttpServletRequest request) {
        // 优惠券名称字段验证
        if(!StringUtil.isEmpty(pm.getCouponTypeName())){
            //字段的长度限制
            if(pm.getCouponTypeName().length()>40){
                this.putErrorMsg("couponTypeName",MessageHelper.getMessage("coupontype.couponTypeName.LengthError"));/*优惠券名称长度不能大于40个字符*/
            }
        }else{
            this.putErrorMsg("couponTypeName", MessageHelper.getMessage("coupontype.couponTypeName.isEmpty"));/*优惠券名称不能为空*/
        }
        // 面额字段验证
        String denomination = request.getParameter("denomination");
        if(!StringUtil.isEmpty(denomination)){
            //字段格式验证
            try {
                Double.parseDouble(denomination);
            }catch (Exception e){
                this.putErrorMsg("denomination",MessageHelper.getMessage("coupontype.denomination.typeError"));/*面额类型格式不对*/
            }
        }else{
            this.putErrorMsg("denomination", MessageHelper.getMessage("coupontype.denomination.isEmpty"));/*面额不能为空*/
        }
        // 开始日期结束日期字段验证
        if(StringUtil.isEmpty(pm.getStartTime())){
            this.putErrorMsg("startTime", MessageHelper.getMessage("coupontype.startTime.isEmpty"));/*优惠券启用时间不能为空*/
        }
        if(StringUtil.isEmpty(pm.getEndTime())){
            this.putErrorMsg("endTime", MessageHelper.getMessage("coupontype.endTime.isEmpty"));/*优惠券失效时间不能为空*/
        }
        // Same day-level rule as on add: the end day may equal but not precede the start day.
        if(!checkTime(pm.getStartTime(),pm.getEndTime())) {
            this.putErrorMsg("endTime",MessageHelper.getMessage("coupontype.endTime.timeError"));/*失效时间不可以小于启用时间*/
        }
        // The start day is checked against today on update too, so an edit with a start day
        // already past is rejected.
        if(!checkTime(DateFormatHelper.getNowTimeStr(),pm.getStartTime())) {
            this.putErrorMsg("startTime",MessageHelper.getMessage("coupontype.startTime.timeError"));/*启用时间不可以小于当前时间*/
        }
        // 优惠券适用范围字段验证
        if(StringUtil.isEmpty(pm.getScope())){
            this.putErrorMsg("scope",MessageHelper.getMessage("coupontype.scope.isEmpty"));/*优惠券使用范围不能为空*/
        }
        // 优惠券发放总量字段验证
        String issuedNum = request.getParameter("issuedNum");
        if(!StringUtil.isEmpty(issuedNum)){
            //字段格式验证
            try {
                Integer.parseInt(issuedNum);
            }catch (Exception e){
                this.putErrorMsg("issuedNum",MessageHelper.getMessage("coupontype.issuedNum.typeError"));/*优惠券发放总量类型格式不对*/
            }
        }else{
            this.putErrorMsg("issuedNum", MessageHelper.getMessage("coupontype.issuedNum.isEmpty"));/*优惠券发放总量不能为空*/
        }
        // 会员限制数量类型为限制时的相应字段验证
        if("2".equals(pm.getLimitNumType())){
            String limitNum = request.getParameter("limitNum");
            if(!StringUtil.isEmpty(limitNum)){
                //字段格式验证
                try {
                    Integer.parseInt(limitNum);
                }catch (Exception e){
                    this.putErrorMsg("limitNum",MessageHelper.getMessage("coupontype.limitNum.typeError"));/*会员限制数量类型不对*/
                }
            }else{
                this.putErrorMsg("limitNum", MessageHelper.getMessage("coupontype.limitNum.isEmpty"));/*会员限制数量类型不能为空*/
            }
        }
        // 优惠券使用条件类型为满足条件相应字段验证
        if("2".equals(pm.getCouConditionType())){
            String couCondition = request.getParameter("couCondition");
            if(!StringUtil.isEmpty(couCondition)){
                //字段格式验证
                try {
                    Double.parseDouble(couCondition);
                }catch (Exception e){
                    this.putErrorMsg("couCondition",MessageHelper.getMessage("coupontype.couCondition.typeError"));/*优惠券使用条件格式不对*/
                }
            }else{
                this.putErrorMsg("couCondition", MessageHelper.getMessage("coupontype.couCondition.isEmpty"));/*优惠券使用条件不能为空*/
            }
        }
        // 领取类型字段验证
        if(StringUtil.isEmpty(pm.getCollectType())){
            this.putErrorMsg("collectType",MessageHelper.getMessage("coupontype.collectType.isEmpty"));/*优惠券领取类型不能为空*/
        }
        // 允许转发给朋友字段验证
        if(StringUtil.isEmpty(pm.getCansend())){
            this.putErrorMsg("cansend",MessageHelper.getMessage("coupontype.cansend.isEmpty"));/*优惠券转发设置不能为空*/
        }
        // 领用优惠券所需积分
        String convertIntegral = request.getParameter("convertIntegral");
        if(!StringUtil.isEmpty(convertIntegral)){
            //字段格式验证
            try {
                Integer.parseInt(convertIntegral);
            }catch (Exception e){
                this.putErrorMsg("convertIntegral",MessageHelper.getMessage("coupontype.convertIntegral.typeError"));/*领用优惠券所需积分类型格式不对*/
            }
        }
        //定义返回的页面路径
        if(this.getMapErrorMsg()!=null && this.getMapErrorMsg().size()>0){     //判断是否有错误消息，如果有，则是校验不通过，跳转到CouponTypeUpdate页面
            model.addAttribute("m", pm);
            request.setAttribute("ERROR_BACK_URL", "promotion/storeback/coupontype/CouponTypeUpdate");
            return false;
        }
        // 门店uuid、门店名称字段信息设置
        pm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        StoreComplexModel storeComplexModel = storeComplexInteractive.getStoreComplexModel(LoginUserHelper.getStoreLoginUserUuid());
        if(storeComplexModel!=null){
            pm.setStoreName(storeComplexModel.getStoreAccount().getStoreName());
        }
        return true;
    }

    /**
     * 时间比较
     * @param time1
     * @param time2
     * @return
     */
    public boolean checkTime(String time1,String time2){
        // A new SimpleDateFormat is made on each call because instances of that class keep
        // internal state and must not be shared between request threads.
        DateFormat df=new SimpleDateFormat("yyyy-MM-dd");
        try {
            // parse(String) reads only the leading "yyyy-MM-dd" part and ignores any trailing time
            // text, so both values are compared as midnight of their day.
            Date dt1=df.parse(time1);
            Date dt2=df.parse(time2);
            // Returns true when time1 is on or before time2: with time1 a day earlier the result
            // is true, with the same day it is true, with a day later it is false.
            if(dt1.getTime()>dt2.getTime()){
                return false;
            }else{
                return true;
            }

        }catch (ParseException e){
            e.printStackTrace();
        }
        // Reached only after a ParseException, so an unparseable date counts as a failed
        // comparison.
        return false;
    }
    /**
     * 会员领取优惠券
     * @param model
     * @param uuid
     * @return
     */
    @RequestMapping("doGetCoupon")
    public String doGetCouponFromFront(Model model, @RequestParam("uuid") String uuid){
    	// An empty uuid here means no customer is logged in, which yields "false" without calling
    	// the service.
    	String customerUuid = LoginUserHelper.getCustomerLoginUserUuid();//获取用户登录的UUID
        String res="";
    	if(!StringUtil.isEmpty(customerUuid)&&!StringUtil.isEmpty(uuid)){
    		String flag = promotionWebInteractive.customerDownLoadCoupon(customerUuid, uuid);//会员领取优惠券
    		// The service flag "1" is the only success value; any other flag, including null,
    		// gives "false".
    		if("1".equals(flag))
    			res="success";
    		else
    			res="false";
    	}
        else
            res="false";
       return res;
    }
}
