/*
 * Serves the back-office gift card type pages on top of the generic BaseController CRUD flow,
 * which receives this controller's service through setMyService. Adding goes through addGiftcard,
 * which passes any uploaded images to the service and then runs the base add, where checkAdd can
 * stop the save and send the user back to the add page. An AJAX check reports whether a name is
 * already used, and list pages receive a map of type codes to localized labels.
 */
package com.garrovia.b2b2c.giftcard.sysback.web.giftcardtype;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.giftcard.giftcardtype.service.GiftCardTypeService;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeModel;
import com.garrovia.b2b2c.giftcard.giftcardtype.vo.GiftCardTypeQueryModel;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/giftcardtype")
public class GiftCardTypeController extends BaseController<GiftCardTypeModel, GiftCardTypeQueryModel> {

	private GiftCardTypeService myService;

	@Autowired
	public void setMyService(GiftCardTypeService myService) {
		this.myService = myService;
		// Hands the same instance to the base class through setBs, so the typed field and the
		// inherited CRUD code share one service.
		super.setBs(myService);
	}

	public GiftCardTypeController() {		
		super("giftcard/sysback/giftcardtype", "GiftCardType", GiftCardTypeController.class);
	}

	/**
	 * 验证该礼品卡名称是否存在
	 * @param giftCardModel 礼品卡模型
	 * @param giftCardName 礼品卡名称
	 */
	@RequestMapping(value = "/checkGiftCardTypeNo")
	@ResponseBody
	public String checkGiftCardTypeNo(GiftCardTypeModel giftCardModel, @RequestParam("giftCardName") String giftCardName) {
		// Answers the AJAX caller with the plain text "yes" when the service finds the name and
		// "no" otherwise; the bound GiftCardTypeModel is not read.
		String flag = "no";
		boolean exit = myService.isGiftCardTypeExit(giftCardName);
		if (exit){
			flag = "yes";
		}
		return flag;
	}

	@Override
	protected boolean checkAdd(Model model, GiftCardTypeModel m, HttpServletRequest request) {
		boolean isExist = myService.isGiftCardTypeExit(m.getGiftCardName());
		// A false result from isGiftCardTypeExit rejects the add: the message is filed under the
		// giftCardName field, ERROR_BACK_URL points at the add page and false is returned, while
		// true lets the base add go on.
		if (!isExist) {
			putErrorMsg("giftCardName", MessageHelper.getMessage("giftcard.message.existed"));
			request.setAttribute("ERROR_BACK_URL",
					"giftcard/sysback/giftcardtype/GiftCardTypeAdd");

			return false;
		}
		return true;
	}

	@RequestMapping(value = "/addGiftcard", method = RequestMethod.POST)
	public String addGiftcard(Model model, @ModelAttribute("m") GiftCardTypeModel m, @RequestParam(value = "myfiles",required=false) MultipartFile[] files, HttpServletRequest request){
		// Runs before super.add, so whatever upLoadImage sets on m is in place when the base add
		// flow checks and saves it; files can be null because myfiles is optional.
		myService.upLoadImage(m, files);
		return super.add(model, m, request);
	}

	protected void preparedListData(Model model, HttpServletRequest request) {
		sendGiftCardTypeToPage(model, request);
	}

	/**
	 * 获取礼品卡的类型
	 * @param model
	 * @param request
	 */
	private void sendGiftCardTypeToPage(Model model, HttpServletRequest request) {
		// Keys are the type codes "0" and "1", each mapped to a label looked up through
		// MessageHelper.
		Map<String, String> giftTypes = new HashMap<String, String>();
		giftTypes.put("0", MessageHelper.getMessage("giftcardtype.type.vt"));
		giftTypes.put("1", MessageHelper.getMessage("giftcardtype.type.mo"));
		model.addAttribute("giftTypes", giftTypes);
	}

	/**
	 * 获取礼品卡类型的状态
	 * @param model
	 * @param request
	 */
	private void sendGiftCardTypeStateToPage(Model model, HttpServletRequest request) {
		Map<String, String> giftTypeStates = new HashMap<String, String>();
		giftTypeStates.put("1", MessageHelper.getMessage("giftcardtype.state.yes"));
		giftTypeStates.put("0", MessageHelper.getMessage("giftcardtype.state.no"));

	}
}
