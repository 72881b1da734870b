/*
 * Handles a store's enrolment in platform promotions from the store back office. List queries are
 * limited to the logged-in store. toAttend shows a promotion definition for enrolment, and
 * saveAttend creates the enrolment record with an audit state taken from platform configuration.
 * toAttendUpdate and updateAttend edit an existing enrolment, and updateAttend saves only when the
 * record belongs to the logged-in store. Other endpoints open the product and gift pages for an
 * enrolment and return a promotion's usage descriptions as a JSON string.
 */
package com.garrovia.b2b2c.promotion.storeback.web.promotionstoreattend;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.promotion.coupontype.service.CouponTypeService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.service.PromotionDeDeParamService;
import com.garrovia.b2b2c.promotion.promotiondedeparam.vo.PromotionDeDeParamModel;
import com.garrovia.b2b2c.promotion.promotiondefine.service.PromotionDefineService;
import com.garrovia.b2b2c.promotion.promotiondefine.vo.PromotionDefineModel;
import com.garrovia.b2b2c.promotion.promotiondefineparam.service.PromotionDefineParamService;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendModel;
import com.garrovia.b2b2c.promotion.promotionstoreattend.vo.PromotionStoreAttendQueryModel;
import com.garrovia.b2b2c.promotion.promotionusedefine.service.PromotionUseDefineService;
import com.garrovia.b2b2c.promotion.promotionusedefine.vo.PromotionUseDefineModel;
import com.garrovia.b2b2c.promotion.storeback.service.promotiondefine.StorePromotionDefineService;
import com.garrovia.b2b2c.promotion.storeback.service.promotionstoreattend.StorePromotionStoreAttendService;
import com.garrovia.b2b2c.promotion.sysback.web.promotionstoreattend.vo.PromotionStoreAttendWebModel;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;
import com.alibaba.fastjson.JSON;

import java.util.Arrays;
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

@Controller("StorePromotionStoreAttendController")
@RequestMapping("/storeback/promotionstoreattend")
public class PromotionStoreAttendController extends BaseController<PromotionStoreAttendModel, PromotionStoreAttendQueryModel> {
	private StorePromotionStoreAttendService myService;

	@Autowired
	private PromotionDefineService pdService;

	@Autowired
	private PromotionDefineParamService pdpService;

	@Autowired
	private CouponTypeService ctService;

	@Autowired
	private StorePromotionDefineService spdService;

	@Autowired
	private PromotionDeDeParamService pddpService;

	@Autowired
	private WebsiteOperateInteractive woInteractive;
	@Autowired
	private PromotionUseDefineService promotionUseDefineService;

	@Autowired
	public void setMyService(StorePromotionStoreAttendService bs) {
		this.myService = bs;
		super.setBs(bs);
	}

	public PromotionStoreAttendController() {
		super("promotion/storeback/promotionstoreattend", "PromotionStoreAttend", PromotionStoreAttendController.class);
	}

	@Override
	public PromotionStoreAttendQueryModel preparedQMFixValue(PromotionStoreAttendQueryModel qm) {
		// The value and its EQ operator are both needed, because the base query applies only the
		// conditions listed in the map.
		qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
		qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
		return qm;
	}

	@RequestMapping(value = "/toAttend/{uuid}", method = RequestMethod.GET)
	public String toAttend(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request){
		PromotionDefineModel m = pdService.getByUuid(uuid);
		model.addAttribute("m",m);
		return "promotion/storeback/promotionstoreattend/PromotionStoreAttend";
	}

	@RequestMapping(value = "/toAttendUpdate/{uuid}", method = RequestMethod.GET)
	public String toAttendUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request){
		PromotionStoreAttendModel psam = myService.getByUuid(uuid);
		// A missing enrolment falls back to an empty model, so the page still renders and the
		// define lookup runs with a null uuid.
		if(psam == null){
			psam = new PromotionStoreAttendModel();
		}
		PromotionDefineModel pdm = pdService.getByUuid(psam.getPromotionDefineUuid());
		if(pdm == null){
			pdm = new PromotionDefineModel();
		}
		// The web model carries both the enrolment and its promotion definition to the page under
		// the single attribute "m".
		PromotionStoreAttendWebModel m = new PromotionStoreAttendWebModel();
		m.setPsaModel(psam);
		m.setPdModel(pdm);;
		model.addAttribute("m",m);
		return "promotion/storeback/promotionstoreattend/PromotionStoreAttendUpdate";
	}
	/**
	 * 活动报名时,添加此活动报名内容
	 */
	@RequestMapping(value = "/saveattend/{promotionDefineUuid}/{allState}/{showState}")
	public String saveAttend(Model model,@PathVariable("promotionDefineUuid")String promotionDefineUuid,@PathVariable("allState") String allState,@PathVariable("showState") String showState){
		// The record is built only from path variables and the audit result below; nothing else is
		// set here.
		PromotionStoreAttendModel m = new PromotionStoreAttendModel();
		m.setPromotionDefineUuid(promotionDefineUuid);
		m.setAllState(allState);
		m.setShowState(showState);
		//获取平台的报名审核配置
		String mark = woInteractive.getValueByKey("store.attend.audit");
		//配置为1时auditResult设为1
		if("1".equals(mark)){
			m.setAuditResult("1");
		//否则auditResult设为2并记录审核时间
		}else{
			m.setAuditResult("2");
			m.setAuditTime(DateFormatHelper.getNowTimeStr());
		}
		// The gift flag is set after create and is used when the success view renders the model.
		myService.create(m);
		//判断是否为赠品促销
		if(spdService.getPromoTypeByPromoDeUuid(promotionDefineUuid)){
			m.setIsGiftPromotion("1");
		}else{
			m.setIsGiftPromotion("0");
		}
		model.addAttribute("m",m);
		return "promotion/storeback/promotionstoreattend/PromotionStoreAttendSuccess";
	}
	@RequestMapping(value = "/updateattend/{uuid}/{allState}/{showState}")
	public String updateAttend(Model model,@PathVariable("uuid") String uuid, @PathVariable("allState") String allState,@PathVariable("showState") String showState){
		PromotionStoreAttendModel m = myService.getByUuid(uuid);
		// The record must exist and its storeUuid must equal the logged-in store's uuid. Otherwise
		// nothing is saved, and the update view is returned without a model attribute.
		if(m != null && LoginUserHelper.getStoreLoginUserUuid().equals(m.getStoreUuid())){
			m.setAllState(allState);
			m.setShowState(showState);
			myService.update(m);
			// The flag comes from the record's stored promotion define uuid, not from the request.
			if(spdService.getPromoTypeByPromoDeUuid(m.getPromotionDefineUuid())){
				m.setIsGiftPromotion("1");
			}else{
				m.setIsGiftPromotion("0");
			}
			model.addAttribute("m",m);
			return "promotion/storeback/promotionstoreattend/PromotionStoreAttendSuccess";
		}else{
			return "promotion/storeback/promotionstoreattend/PromotionStoreAttendUpdate";
		}
	}
	@RequestMapping(value = "/toProductList/{uuid}")
	public String toProductList(Model model,@PathVariable("uuid") String uuid, HttpServletRequest request){
		PromotionStoreAttendModel m = myService.getByUuid(uuid);
		model.addAttribute("m",m);
		return "promotion/storeback/promotionstoreattend/PromotionStoreAttendProduct";
	}
	@RequestMapping(value = "/toGiftList/{uuid}/{type}")
	public String toGiftList(Model model,@PathVariable("uuid") String uuid,@PathVariable("type")String type, HttpServletRequest request){
		PromotionStoreAttendModel m = myService.getByUuid(uuid);
		//查询关联的赠品数据,判断是否已关联赠品
		List<PromotionDeDeParamModel> pddpModels = pddpService.getGiftModels(uuid,0,10);
		if(null != pddpModels && pddpModels.size() > 0){
			m.setIsRelatedGift("1");
		}
		// The gift type comes straight from the path and is not validated here.
		m.setGiftType(type);
		model.addAttribute("m",m);
		return "promotion/storeback/promotionstoreattend/PromotionStoreAttendGift";
	}
	@RequestMapping(value = "/promotiondefineparam")
	@ResponseBody
	public String getPromotiondeParam(@RequestParam(value = "id")String id){
		// An empty string is returned when no promotion matches the id.
		String promotionStr = "";
		//根据活动ID获取活动实体
		PromotionDefineModel pdm = pdService.getByUuid(id);
		if(null != pdm){
			//获取活动使用定义UUID
			String [] str = pdm.getPrivilegeUseDefineUuid();
			// Each uuid is looked up in order, and its description is appended.
			List<String> ids = Arrays.asList(str);
			if(null != ids && ids.size() > 0){
				for(int n = 0; n < ids.size(); n++){
					String idStr = ids.get(n);
					//添加活动描述
					PromotionUseDefineModel pm = promotionUseDefineService.getByUuid(idStr);
					// Only the last element gets no trailing comma. With three uuids, n=0 and n=1
					// add "desc," and n=2 adds just "desc", giving "a,b,c".
					if( n == ids.size() -1 ){
						promotionStr += pm.getPromotionDesc() ;
					}else{
						promotionStr += pm.getPromotionDesc() + ",";
					}
				}
			}
		}
		// The string is serialized as a JSON string literal, so "a,b" is returned as "\"a,b\""
		// with surrounding quotes.
		return JSON.toJSONString(promotionStr);
	}
}
