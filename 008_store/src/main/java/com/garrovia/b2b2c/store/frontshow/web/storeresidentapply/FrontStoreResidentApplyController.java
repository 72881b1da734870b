/*
 * Serves the front-end store residency application: a GET shows the form, and a POST checks an SMS
 * code held in the session before it saves the application. saveApply reads the session attribute
 * named by STOEREGCODEKEY and compares it with the submitted code, ignoring case. It removes the
 * attribute only after a match, so a code works for one successful submission. Errors collect in
 * the inherited error map, which saveApply clears first. On failure the form view is shown again
 * with the messages and the entered values.
 */
package com.garrovia.b2b2c.store.frontshow.web.storeresidentapply;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.frontshow.service.storeresidentapply.FrontStoreResidentApplyService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/frontshow/storeresidentapply")
public class FrontStoreResidentApplyController extends BaseController<StoreResidentApplyModel, StoreResidentApplyQueryModel>{
	/**
	 * Session attribute name for the expected SMS code; the constant's value is the same string as
	 * its name.
	 */
	public static final String STOEREGCODEKEY = "STOEREGCODEKEY";

	private FrontStoreResidentApplyService myService;

	@Autowired
	public void setMyService(FrontStoreResidentApplyService bs) {
		// Keeps a typed reference for the save call here and also passes the service to the base
		// controller through setBs.
		this.myService = bs;
		super.setBs(bs);
	}

	public FrontStoreResidentApplyController() {
		super("store/frontshow/storeresidentapply", "StoreResidentApply", FrontStoreResidentApplyController.class);
	}

	@RequestMapping(value = "/toApply", method = RequestMethod.GET)
	public String toApply(Model model, HttpServletRequest request) {
		return "store/frontshow/storeresidentapply/StoreResidentApply";
	}

	@RequestMapping(value = "/saveApply", method = RequestMethod.POST)
	public String saveApply(Model model,
			@ModelAttribute("storeResidentApply") StoreResidentApplyModel m,
			@RequestParam("validateCode") String validateCode,
			HttpServletRequest request) {
		// 短信验证码由 /frontshow/storecomplex/getCode 发出并保存在会话中
		Object sessionCode = request.getSession().getAttribute(STOEREGCODEKEY);
		// A missing session code becomes "", so any non-empty input then fails the comparison
		// instead of throwing.
		String code = sessionCode == null ? "" : sessionCode.toString();

		// The error map is inherited controller state; clearing it first keeps messages left from
		// an earlier request from showing or failing this check.
		getMapErrorMsg().clear();

		// 校验
		if (!checkCode(model, code, validateCode, request)) {
			request.setAttribute("ShowMsgs", getMapErrorMsg());
			model.addAttribute("m", m);
			model.addAttribute("validateCode", validateCode);
			return "store/frontshow/storeresidentapply/StoreResidentApply";
		}else {
			request.getSession().removeAttribute(STOEREGCODEKEY);
			myService.save(m);
			return "store/frontshow/storeresidentapply/StoreResidentApplySuccess";
		}
	}
	
	/**
	 * Adds at most one error for validateCode: a not-null message when the input is blank,
	 * otherwise a mismatch message; returns true only when the map ends empty, e.g. input "ab12"
	 * against session "AB12" passes.
	 */
	private boolean checkCode(Model model, String code, String validateCode, HttpServletRequest request){
		// check code
		if (StringUtil.isEmpty(validateCode)) {
			putErrorMsg("validateCode", MessageHelper.getMessage("storeaccount.shortcode.notNull"));
		} else {
			if (!validateCode.equalsIgnoreCase(code)) {
				putErrorMsg("validateCode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
			}
		}
		if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
			return false;
		}
		return true;
	}
	
}
