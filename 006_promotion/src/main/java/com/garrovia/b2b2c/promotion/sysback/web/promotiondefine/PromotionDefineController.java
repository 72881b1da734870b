/*
 * Spring MVC controller for the system back office that manages promotion definitions. It builds
 * the add and update forms with a dropdown list of usage definitions fetched by promotion type,
 * validates and stores new definitions, picks the store audit list page, and lets staff review
 * store participation records. add clears the error map inherited from BaseController, then runs
 * checkAdd, which fills that map and, on failure, stores the error view name in the request. Only
 * after validation passes does exeParam collect the per-definition numeric inputs and the service
 * persist the model. Every date rule goes through checkTime, which compares calendar days in
 * yyyy-MM-dd form.
 */
package com.garrovia.b2b2c.promotion.sysback.web.promotiondefine;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.customermgr.customershoplevel.vo.CustomerShopLevelModel;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineQueryModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.service.PromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.sysback.web.promotionstoreattend.vo.PromotionStoreAttendWebModel;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sysback/promotiondefine")
public class PromotionDefineController
		extends
		BaseController<PromotionDefineModel, PromotionDefineQueryModel> {

	/**
	 * Set through setMyService rather than by field injection, so the same instance also reaches
	 * BaseController.
	 */
	private PromotionDefineService myService;

	@Autowired
	private PromotionUseDefineService pudService;

	@Autowired
	private PromotionStoreAttendService psaService;
	
	@Autowired
	private StorePromotionDefineService spdService;

	/**
	 * Passes the service to BaseController through setBs, so the inherited CRUD handlers and this
	 * class use the same instance.
	 */
	@Autowired
	public void setMyService(PromotionDefineService bs) {
		myService = bs;
		super.setBs(myService);
	}

	/**
	 * Hands BaseController the view folder, the entity name and this class.
	 */
	public PromotionDefineController() {
		super("promotion/sysback/promotiondefine", "PromotionDefine",
				PromotionDefineController.class);
	}

	/**
	 * Fills the add form's dropdown with the usage definitions for the type in the path, and puts
	 * type back into the model so the form keeps it.
	 */
	@RequestMapping(value = "/toAdd/{type}")
	public String toAdd(Model model, @PathVariable("type") String type,
			HttpServletRequest request) {
		// 处理下拉列表数据
		List<PromotionUseDefineModel> list = pudService
				.getPromotionUseDefineByBg(type);
		model.addAttribute("type", type);
		model.addAttribute("list", list);
		return "promotion/sysback/promotiondefine/PromotionDefineAdd";
	}

	@Override
	// toUpdate复写
	public String toUpdate(@PathVariable("uuid") String uuid, Model model,
			HttpServletRequest request) {
		// When no record matches, "m" is null in the model and no dropdown list is added.
		PromotionDefineModel m = myService.getByUuid(uuid);
		model.addAttribute("m", m);

		// 处理下拉列表数据
		if (m != null) {

			List<PromotionUseDefineModel> list = pudService
					.getPromotionUseDefineByBg(m.getType());
			model.addAttribute("list", list);
		}
		return "promotion/sysback/promotiondefine/PromotionDefineUpdate";
	}

	@Override
	// add复写
	public String add(Model model, @ModelAttribute("m") PromotionDefineModel m,
			HttpServletRequest request) {
		
		// checkAdd decides success by whether this map has any entries, so it is cleared first to
		// keep errors from an earlier call out of this check.
		this.getMapErrorMsg().clear();
		// 检验数据是否正确
		if (!checkAdd(model, m, request)) {

			// On failure, checkAdd has already put the submitted model and the dropdown list back
			// into the model and saved the add view name under ERROR_BACK_URL.
			request.setAttribute("ShowMsgs",
					super.getMapErrorMsg());
			// Returns that saved view. On success the code below fills the parameter map, clears
			// the cached query session and only then creates the record.
			return (String) request
					.getAttribute("ERROR_BACK_URL");
		}
		// 执行參数转换
		exeParam(request, m);
		// 清理缓存
		cleanQuerySession(request);
		// 持久化
		myService.create(m);
		// 页面跳转
		return "promotion/sysback/promotiondefine/PromotionDefineSuccess";
	}

	/**
	 * Type "1" (background, per the inline comment) always maps to one list. Type "2" (store)
	 * picks the audit list by reviewState: "1" pending, "2" passed, and any other value the
	 * rejected list.
	 */
	@RequestMapping(value = { "/topromotiontypelist/{type}/{reviewState}" }, method = { RequestMethod.GET })
	public String toPromotionTypeList(@PathVariable("type") String type,@PathVariable("reviewState") String reviewState,
			Model model, HttpServletRequest request) {
		if ("1".equals(type)) {//背景
			return "promotion/sysback/promotiondefine/PromotionDefineBgList";
		} else if ("2".equals(type)) {//店铺
			if("1".equals(reviewState)){
				return "promotion/sysback/promotiondefine/PromotionDefineStoreAuditWList";////待审核列表
			}else if("2".equals(reviewState)){
				return "promotion/sysback/promotiondefine/PromotionDefineStoreAuditSList";////通过列表
			}else{
				return "promotion/sysback/promotiondefine/PromotionDefineStoreAuditFList";////拒绝列表
			}
		}
		// Any type other than "1" or "2" gets an empty view name.
		return "";
	}
	
	/**
	 * Answers as JSON with a single "rsp" key: either a localized error message or "success".
	 */
	@RequestMapping(value = { "/reviews" }, method = { RequestMethod.GET })
	@ResponseBody
	public Map<String, Object> reviews(@RequestParam("selectOne") List<String> needReviewUuids,@RequestParam("reviewType") String reviewType
			,@RequestParam("auditDesc")String auditDesc,Model model,HttpServletRequest request,HttpServletResponse response) throws Exception {

		Map<String, Object> jsonMap = new HashMap<String, Object>();
		// Only reviewType "3", rejection per the inline comment, needs a description; other review
		// types skip both checks.
		if("3".equals(reviewType)){//如果是拒绝，必须输入失败原因
			if(StringUtil.isEmpty(auditDesc)){
				jsonMap.put("rsp", MessageHelper.getMessage("promotionstoreattend.m.pleaseInputAuditDesc"));
				return jsonMap;
			}else if(!StringUtil.isEmpty(auditDesc)&&auditDesc.length()>250){
				jsonMap.put("rsp", MessageHelper.getMessage("promotionstoreattend.m.auditDescOverLength"));
				return jsonMap;
			}
		}
		// Reached only when validation passes; every selected uuid goes to the service in one
		// call.
		psaService.reviews(needReviewUuids,reviewType,auditDesc);
		jsonMap.put("rsp", "success");
		return jsonMap;
	}
	
	/**
	 * Builds the audit detail page for one store participation record plus its promotion
	 * definition.
	 */
	@RequestMapping(value = { "/toReview/{uuid}/{state}" }, method = {RequestMethod.GET })
	public String toReview(@PathVariable("uuid") String uuid,@PathVariable("state") String state, Model model,
			HttpServletRequest request) {
		PromotionStoreAttendModel psam = psaService.getByUuid(uuid);
		// A missing record or definition is replaced by an empty model, so the page still gets
		// non-null objects to render.
		if(psam==null){
			psam = new PromotionStoreAttendModel();
		}
		PromotionDefineModel pdm = myService.getByUuid(psam.getPromotionDefineUuid());
		if (pdm==null) {
			pdm = new PromotionDefineModel();
		}
		// Stays null unless the definition is of gift type; only then are the gift models loaded
		// for this participation record.
		Map<String,List> giftMap = null; 
		//如果是赠品则要查询出赠品信息
		boolean giftType = spdService.getPromoTypeByPromoDeUuid(pdm.getUuid());
		if(giftType){
			giftMap = psaService.getGiftModels(psam.getUuid());
		}
		PromotionStoreAttendWebModel m = new PromotionStoreAttendWebModel();
		m.setPsaModel(psam);
		m.setPdModel(pdm);
		m.setGiftMaps(giftMap);
		model.addAttribute("m", m);
		model.addAttribute("state", state);

		return "promotion/sysback/promotiondefine/PromotionDefineStoreAudit";
	}

	/**
	 * Returns the customer shop levels as a JSON response body.
	 */
	@RequestMapping(value = "/searchCustomerShopLevel")
	@ResponseBody
	public List<CustomerShopLevelModel> searchCustomerShopLevel() {

		List<CustomerShopLevelModel> list = myService.searchCustomerShopLevel();
		return list;
	}

	/**
	 * 将每个优惠使用定义的_main和_next参数放入map，空值记为0
	 * 
	 * @param request
	 * @param m
	 * @return
	 */

	public PromotionDefineModel exeParam(HttpServletRequest request,
			PromotionDefineModel m) {
		// For each selected usage-definition id, reads request parameters "<id>_main" and
		// "<id>_next" and stores "0" for an empty value. For example, id "a" with a_main="" and
		// a_next="5" gives {a_main:"0", a_next:"5"}. Both parameters must be present for every id.
		Map<String, String> map = new HashMap<String, String>();
		for (String id : m.getPrivilegeUseDefineUuid()) {
			map.put(id + "_main", request.getParameter(id + "_main")
					.isEmpty() ? "0" : (request.getParameter(id + "_main")));
			map.put(id + "_next", request.getParameter(id + "_next")
					.isEmpty() ? "0" : (request.getParameter(id + "_next")));
		}
		// Replaces the model's map with the newly built one.
		m.setMap(map);
		return m;
	}

	/**
	 * 新增front检查
	 * 
	 * @param model
	 * @param pm
	 * @param request
	 * @return
	 */
	public boolean checkAdd(Model model, PromotionDefineModel pm,
			HttpServletRequest request) {

		// Every check below runs, so one submission can collect several messages. An empty array,
		// or a first entry of "", counts as no usage definition selected.
		if (pm.getPrivilegeUseDefineUuid() == null
				|| pm.getPrivilegeUseDefineUuid().length == 0
				|| "".equals(pm.getPrivilegeUseDefineUuid()[0])) {
			this.putErrorMsg("privilegeUseDefineUuidError", MessageHelper
					.getMessage("promotiondefine.privilegeUseDefineUuid.isEmpty"));
		}

		// The promotion name is required and may be at most 40 characters; 41 characters gives the
		// length error.
		if (!StringUtil.isEmpty(pm.getPromotionName())) {

			if (pm.getPromotionName().length() > 40) {
				this.putErrorMsg("promotionName", MessageHelper
						.getMessage("promotiondefine.promotionName.lengthError"));
			}
		} else {

			this.putErrorMsg("promotionName", MessageHelper
					.getMessage("promotiondefine.promotionName.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getBeginTime())) {
			this.putErrorMsg("beginTime",
					MessageHelper.getMessage("promotiondefine.beginTime.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getEndTime())) {
			this.putErrorMsg("endTime",
					MessageHelper.getMessage("promotiondefine.endTime.isEmpty"));
		}

		// 正常的情况
		// 开始时间不能大于结束时间
		if (!checkTime(pm.getBeginTime(), pm.getEndTime(), true)) {
			// checkTime returns false when a date fails to parse, so a blank or malformed date can
			// add this ordering error on top of the isEmpty one.
			this.putErrorMsg("endTime",
					MessageHelper.getMessage("promotiondefine.endTime.error"));
		}

		// 开始时间不能早于当前时间
		if (!checkTime(DateFormatHelper.getNowTimeStr(), pm.getBeginTime(),
				true)) {
			// The current time is compared by day, so a begin date of today passes and only
			// earlier days fail.
			this.putErrorMsg("beginTime", MessageHelper
					.getMessage("promotiondefine.beginTime.error"));
		}

		// 不为空

		if (StringUtil.isEmpty(pm.getAttendBeginTime())) {
			this.putErrorMsg("attendBeginTime", MessageHelper
					.getMessage("promotiondefine.attendBeginTime.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getAttendEndTime())) {
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendEndTime.isEmpty"));
		}

		// 正常的情况
		// 开始时间不能大于结束时间
		if (!checkTime(pm.getAttendBeginTime(), pm.getAttendEndTime(), true)) {
			// Same day-level rule for the attendance window: the end day may equal the begin day.
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendEndTime.error"));
		}

		// 开始时间不能早于当前时间
		if (!checkTime(DateFormatHelper.getNowTimeStr(),
				pm.getAttendBeginTime(), true)) {
			this.putErrorMsg("attendBeginTime", MessageHelper
					.getMessage("promotiondefine.attendBeginTime.error"));
		}

		// 结束报名时间必须早于促销活动起始时间
		if (!checkTime(pm.getAttendEndTime(), pm.getBeginTime(), false)) {
			// Strict rule: the attendance end day must be earlier than the promotion begin day, so
			// the same day fails.
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendLongMoreBeginTime.error"));
		}

		// When any error was recorded, restores the dropdown list and the submitted model and
		// saves the add view under ERROR_BACK_URL for add to return.
		if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {

			// 当修改出入参数失败的时候处理list
			// 处理下拉列表数据
			List<PromotionUseDefineModel> list = pudService
					.getPromotionUseDefineByBg(pm.getType());
			model.addAttribute("list", list);

			model.addAttribute("m", pm);

			request.setAttribute("ERROR_BACK_URL",
					"promotion/sysback/promotiondefine/PromotionDefineAdd");

			return false;
		} else {
			return true;
		}
	}

	/**
	 * 修改front检查
	 * 
	 * @param model
	 * @param pm
	 * @param request
	 * @return
	 */
	public boolean checkUpdate(Model model, PromotionDefineModel pm,
			HttpServletRequest request) {

		// Runs the same rules as checkAdd, but the selection error uses a different map key. It
		// does not clear the error map, so the caller has to. On success it runs exeParam itself.
		if (pm.getPrivilegeUseDefineUuid() == null
				|| pm.getPrivilegeUseDefineUuid().length == 0
				|| "".equals(pm.getPrivilegeUseDefineUuid()[0])) {
			this.putErrorMsg("privilegeUseDefineUuid", MessageHelper
					.getMessage("promotiondefine.privilegeUseDefineUuid.isEmpty"));
		}

		if (!StringUtil.isEmpty(pm.getPromotionName())) {

			if (pm.getPromotionName().length() > 40) {
				this.putErrorMsg("promotionName", MessageHelper
						.getMessage("promotiondefine.promotionName.lengthError"));
			}
		} else {

			this.putErrorMsg("promotionName", MessageHelper
					.getMessage("promotiondefine.promotionName.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getBeginTime())) {
			this.putErrorMsg("beginTime",
					MessageHelper.getMessage("promotiondefine.beginTime.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getEndTime())) {
			this.putErrorMsg("endTime",
					MessageHelper.getMessage("promotiondefine.endTime.isEmpty"));
		}

		// 正常的情况
		// 开始时间不能大于结束时间
		if (!checkTime(pm.getBeginTime(), pm.getEndTime(), true)) {
			this.putErrorMsg("endTime",
					MessageHelper.getMessage("promotiondefine.endTime.error"));
		}

		// 开始时间不能早于当前时间
		if (!checkTime(DateFormatHelper.getNowTimeStr(), pm.getBeginTime(),
				true)) {
			this.putErrorMsg("beginTime", MessageHelper
					.getMessage("promotiondefine.beginTime.error"));
		}

		// 不为空

		if (StringUtil.isEmpty(pm.getAttendBeginTime())) {
			this.putErrorMsg("attendBeginTime", MessageHelper
					.getMessage("promotiondefine.attendBeginTime.isEmpty"));
		}

		if (StringUtil.isEmpty(pm.getAttendEndTime())) {
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendEndTime.isEmpty"));
		}

		// 正常的情况
		// 开始时间不能大于结束时间
		if (!checkTime(pm.getAttendBeginTime(), pm.getAttendEndTime(), true)) {
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendEndTime.error"));
		}

		// 开始时间不能早于当前时间
		if (!checkTime(DateFormatHelper.getNowTimeStr(),
				pm.getAttendBeginTime(), true)) {
			this.putErrorMsg("attendBeginTime", MessageHelper
					.getMessage("promotiondefine.attendBeginTime.error"));
		}

		// 结束报名时间必须早于促销活动起始时间
		if (!checkTime(pm.getAttendEndTime(), pm.getBeginTime(), false)) {
			this.putErrorMsg("attendEndTime", MessageHelper
					.getMessage("promotiondefine.attendLongMoreBeginTime.error"));
		}

		if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {

			// 当修改出入参数失败的时候处理list
			// 处理下拉列表数据
			List<PromotionUseDefineModel> list = pudService
					.getPromotionUseDefineByBg(pm.getType());
			model.addAttribute("list", list);
			
			// Reloads the stored record by uuid, so the update form shows saved values instead of
			// the rejected edits.
			pm =myService.getByUuid(pm.getUuid());

			model.addAttribute("m", pm);

			request.setAttribute("ERROR_BACK_URL",
					"promotion/sysback/promotiondefine/PromotionDefineUpdate");

			return false;
		} else {
			// Fills the parameter map only after every check passes.
			exeParam(request, pm);
			return true;
		}
	}

	/**
	 * time1 <= time2 and mark true, time1 < time2 and mark false
	 * 
	 * @param time1
	 * @param time2
	 * @param mark
	 * @return
	 */
	public boolean checkTime(String time1, String time2, boolean mark) {
		// Built on each call because SimpleDateFormat keeps parse state. DateFormat.parse reads
		// only the leading date, so any time part after it is ignored and values compare by day.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date dt1 = null;
		Date dt2 = null;

		try {
			dt1 = df.parse(time1);
			dt2 = df.parse(time2);

			// With mark false the result is true only when time1 is strictly before time2. With
			// mark true it is true when time1 is on or before time2, so the branches act as "<" or
			// "<=".
			if (dt1.getTime() < dt2.getTime() && mark == false) {

				return true;
			} else if (dt1.getTime() > dt2.getTime() && mark == true) {

				return false;
			} else if (dt1.getTime() <= dt2.getTime() && mark == true) {

				return true;
			} else {
				return false;
			}

		} catch (ParseException e) {
			// An unparseable date counts as a failed comparison, so callers record an ordering
			// error.
			e.printStackTrace();
			return false;
		}

	}
}
