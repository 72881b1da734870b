/*
 * Runs a store employee password reset as a series of request steps. The user first gives an
 * account name, which is checked and looked up; a six-digit code is then sent by SMS and saved
 * through the service. When checkMobileCode accepts that code, the account uuid is stored in the
 * session. doStep2 and doStep3 go ahead only if that session uuid matches the loaded employee;
 * otherwise they show the first page again. doStep3 saves the hashed new password, resets the
 * error count and clears the session mark.
 */
package com.garrovia.b2b2c.store.frontshow.web.storefindpwd;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.CodeManager;
import com.garrovia.b2b2c.store.frontshow.service.storefindpwd.StoreFindPwdService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import javax.servlet.http.HttpSession;

@Controller
@RequestMapping("/storefindpwd")
public class StoreFindPwdController extends BaseController<StoreEmployeeModel, StoreEmployeeQueryModel>{

	/**
	 * checkVerificationCode compares the request value with the session value under this key.
	 */
	public static final String STOEFINDPWDCODEKEY = "STOEFINDPWDCODEKEY";
	
	/**
	 * This attribute holds the accountUuid that passed checkMobileCode. isVerified reads it and
	 * doStep3 removes it.
	 */
	private static final String FINDPWDVERIFIEDKEY = "STOREFINDPWDVERIFIEDUUID";
	
	// The employee's account is the one whose mobile code was checked in this session.
	private boolean isVerified(StoreEmployeeModel storeEmployeeModel, HttpSession session) {
		// An unknown uuid gives a null model and fails the check. equals is called on the model's
		// uuid, so a missing session attribute also fails.
		return storeEmployeeModel != null && storeEmployeeModel.getAccountUuid() != null
				&& storeEmployeeModel.getAccountUuid().equals(session.getAttribute(FINDPWDVERIFIEDKEY));
	}
	
	private StoreFindPwdService myService;
	
	@Autowired
	public void setMyService(StoreFindPwdService myService) {
		this.myService = myService;
		// The same service is passed to BaseController, so inherited CRUD calls use it as well.
		super.setBs(myService);
	}
	
	public StoreFindPwdController() {
		super("store/frontshow/storefindpwd","Store",StoreFindPwdController.class);
	}
	
	@Autowired
	private SmsService serviceSmsService;
	
	@RequestMapping("/toFindPwdStep1")
	public  String toFindPwdStep1() {
		return "store/frontshow/storefindpwd/StoreFindPwd1";
	}
	
	@RequestMapping("/checkAccountName")
	@ResponseBody
	public  String checkAccountName(@RequestParam("accountName")String accountName) {
		Boolean flag = myService.checkAccountName(accountName);
		if(flag){
			return "true";
		}else{
			return "false";
		}
	}

	@RequestMapping("/checkVerificationCode")
	@ResponseBody
	public  String checkVerificationCode(HttpServletRequest request,HttpServletResponse response,@RequestParam("verificationCode")String verificationCode) {
		Object code = request.getSession().getAttribute(STOEFINDPWDCODEKEY);
		// A missing session value gives "false". Case is ignored, so "aB3d" matches "AB3D".
		if(code != null && code.toString().equalsIgnoreCase(verificationCode)){
			return "true";
		}else{
			return "false";
		}
	}
	
	@RequestMapping("/doStep1")
	public  String doStep1(@RequestParam("accountName")String accountName,Model model) {
		// The result is passed to the view as "m" even when no employee was found.
		StoreEmployeeModel storeEmployeeModel = myService.getStoreEmployeeModelByCondition(accountName);
		model.addAttribute("m",storeEmployeeModel);
		return "store/frontshow/storefindpwd/StoreFindPwd2";
	}
	
	@RequestMapping("/getMobileCode")
	@ResponseBody
	public  String getMobileCode(@RequestParam("accountUuid")String accountUuid,@RequestParam("mobile")String mobile,@RequestParam("email")String email) {
		//得到验证码
		String code = CodeManager.getRandomNum(6);
		//发送验证码
		serviceSmsService.sendSms(
				mobile, 
				"您好！示例商城会员，您的验证码为"+code+"，"
				+ "示例商城，最专业的电子商务解决方案及服务提供商 "
				+ "【示例商城】");
		//保存验证码
		myService.updateCode(accountUuid,mobile,email,code);
		return "success";
	}
	
	@RequestMapping("/sendValidateEmail")
	@ResponseBody
	public  String sendValidateEmail(@RequestParam("email")String email) {
		String linkAddress = "";
		return "success";
	}
	
	@RequestMapping("/checkMobileCode")
	@ResponseBody
	public  String checkMobileCode(@RequestParam("accountUuid")String accountUuid,@RequestParam("code")String code,HttpSession session) {
		Boolean flag = myService.checkMobileCode(accountUuid,code);
		if(flag){
			// This mark opens doStep2 and doStep3 for this uuid only, within this session.
			session.setAttribute(FINDPWDVERIFIEDKEY, accountUuid);
			return "true";
		}else{
			return "false";
		}
	}
	
	@RequestMapping("/doStep2")
	public  String doStep2(@RequestParam("uuid")String uuid,Model model,HttpSession session) {
		StoreEmployeeModel storeEmployeeModel = (StoreEmployeeModel) myService.getByUuid(uuid);
		// Without a matching session mark, the step 1 page is shown again instead of the
		// new-password page.
		if (!isVerified(storeEmployeeModel, session)) {
			return "store/frontshow/storefindpwd/StoreFindPwd1";
		}
		model.addAttribute("m", storeEmployeeModel);
		return "store/frontshow/storefindpwd/StoreFindPwd3";
	}
	
	@RequestMapping("/doStep3")
	public  String doStep3(@RequestParam("uuid")String uuid,@RequestParam("newpwd") String newpwd,HttpSession session) {
		StoreEmployeeModel storeEmployeeModel = (StoreEmployeeModel) myService.getByUuid(uuid);
		if (!isVerified(storeEmployeeModel, session)) {
			return "store/frontshow/storefindpwd/StoreFindPwd1";
		}
		// Only the MD5 hash of the new password is stored, and the failed-login counter goes back
		// to 0.
		storeEmployeeModel.setLoginPasswd(MD5Util.md5(newpwd));
		storeEmployeeModel.setLoginErrorTimes(0);
		myService.update(storeEmployeeModel);
		// Once the mark is removed, another reset needs a new code to pass checkMobileCode.
		session.removeAttribute(FINDPWDVERIFIEDKEY);
		return "store/frontshow/storefindpwd/StoreFindPwd4";
	}
}
