/*
 * Lets a logged-in member in the user center list, view and bind gift cards. Lists are limited to
 * the current member by preparedQMFixValue, and preparedListData adds balance totals and the state
 * options to the list page. Binding, either to oneself with the card password or to another
 * customer found through checkCustomer, writes a bind record, marks the card active through the
 * service and then logs the card's balance. query keeps its filters in the Shiro session and
 * redirects to the list.
 */
package com.garrovia.b2b2c.giftcard.usercenter.web.giftcards;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.service.GiftCardCustomerBindService;
import com.garrovia.b2b2c.giftcard.giftcardcustomerbind.vo.GiftCardCustomerBindModel;
import com.garrovia.b2b2c.giftcard.giftcardlog.service.GiftCardLogService;
import com.garrovia.b2b2c.giftcard.giftcardlog.vo.GiftCardLogModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftCardsQueryModel;
import com.garrovia.b2b2c.giftcard.giftcards.vo.GiftcardStates;
import com.garrovia.b2b2c.giftcard.usercenter.web.giftcards.service.GiftCardsService;
import com.garrovia.b2b2c.giftcard.util.DESUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("UCGiftCardsController")
@RequestMapping("/usercenter/giftcards")
public class GiftCardsController extends BaseController<GiftCardsModel, GiftCardsQueryModel> {

	private GiftCardsService myService;

	@Autowired
	public void setMyService(GiftCardsService myService) {
		this.myService = myService;
		super.setBs(myService);
	}

	@Autowired
	GiftCardCustomerBindService giftCardCustomerBindService = null;
	
	@Autowired
	GiftCardLogService giftCardLogService = null;
	
	@Autowired
	CustomerInteractive customerInteractive = null;
	
	public GiftCardsController() {
		super("giftcard/usercenter/giftcard", "GiftCards", GiftCardsController.class);
	}
	
	@Override
	@RequestMapping(value = "/toInfo/{uuid}", method = RequestMethod.GET)
	public String toInfo(@PathVariable("uuid") String uuid, Model model,HttpServletRequest request) {
		// The card is loaded first because its logs are fetched by card number rather than by
		// uuid; the base toInfo then fills the rest of the page.
		GiftCardsModel m = myService.getByUuid(uuid);
		List<GiftCardLogModel> giftCardLogs = myService.getGiftCardLogs(m.getCardNo());
		model.addAttribute("giftCardLogs", giftCardLogs);
		return super.toInfo(uuid, model,request);
	}
	
	protected void preparedListData(Model model, HttpServletRequest request) {
		// Totals are requested twice for the logged-in member, once with an empty second argument
		// and once with "2", and both Object arrays go to the page unchanged.
		Object[] sumTotalAndSumBlance = myService.getSumTotalAndSumBlance(LoginUserHelper.getCustomerLoginUserUuid(),"");
		Object[] sumTotalAndSumBlanceNo = myService.getSumTotalAndSumBlance(LoginUserHelper.getCustomerLoginUserUuid(),"2");
		sendGiftCardSateToPage(model);
		model.addAttribute("sumTotalAndSumBlance", sumTotalAndSumBlance);
		model.addAttribute("sumTotalAndSumBlanceNo", sumTotalAndSumBlanceNo);
	}
	
	//只列出登录会员绑定的礼品卡
	protected GiftCardsQueryModel preparedQMFixValue(GiftCardsQueryModel qm) {
		// Overwrites any userId sent by the client with the logged-in member's uuid.
		qm.setUserId(LoginUserHelper.getCustomerLoginUserUuid());
		return qm;
	}
	
	//绑定自己的礼品卡
	@RequestMapping(value="/bingGiftcard",method=RequestMethod.GET)
	@ResponseBody
	public String bingGiftcard(GiftCardsModel model,@RequestParam("cardNo") String cardNo,@RequestParam("passWord") String passWord){
		// Replies in plain text with noGiftcard, fail, hasBing, passWordError or success; for
		// example, an unknown card number gives noGiftcard before the password is looked at.
		DESUtil des = new DESUtil();
		model = myService.getGiftCards(cardNo);
		if(model == null){
			return "noGiftcard";
		}
			// An empty password gives fail; otherwise an active state of "1" gives hasBing without
			// checking the password.
			if(!StringUtil.isEmpty(passWord)){
				String activeState = model.getActiveState();
			    if(activeState.equals("1")){
			    	return "hasBing";
			    }else{
				    // The stored card password is compared with the value encryptStr returns for
				    // the entered one, so stored passwords must be kept in that same encoded form.
				    if(!model.getCardPassword().equals(des.encryptStr(passWord))){
				    	return "passWordError";
				    }else{
				    	// Order is bind record, then both state values set to "1", then a log with
				    	// operation type "1" whose balance comes from model as read before the
				    	// update.
				    	createGiftCardBing(LoginUserHelper.getCustomerLoginUserUuid(),cardNo);
				    	myService.updateGiftCardActiveState(cardNo,"1","1");
				    	createGiftCardlog(LoginUserHelper.getCustomerLoginUserUuid(),cardNo,model,"1");
				    	return "success";
				    }
			    }
			}else{
				return "fail";
			}
	}
	//给他人的礼品卡
		@RequestMapping(value="/bingOtherGiftcard",method=RequestMethod.GET)
		@ResponseBody
		public String bingOtherGiftcard(GiftCardsModel model,@RequestParam("cardNo") String cardNo,@RequestParam("customerUuid") String customerUuid){
			model = myService.getGiftCards(cardNo);
			if(model == null){
				return "noGiftcard";
			}
			// The card is bound to customerUuid, but the log written afterwards with operation
			// type "3" records the logged-in member as its customer.
			createGiftCardBing(customerUuid,cardNo);
		    myService.updateGiftCardActiveState(cardNo,"1","1");
		    createGiftCardlog(LoginUserHelper.getCustomerLoginUserUuid(),cardNo,model,"3");
		    return "success";
		}
		
		@Override
		@RequestMapping(value = "/query", method = RequestMethod.GET)
		public String query(@ModelAttribute("qm") GiftCardsQueryModel qm,
				@RequestParam("pageShow") String pageShow, HttpServletRequest request) {
			// getParameterValues returns null when no state is sent, and that null is stored in
			// the session and on qm as it is.
			String [] state = request.getParameterValues("state");
			if (!checkQuery(qm, request)){
				request.setAttribute("ShowMsgs", getMapErrorMsg());
				// On a failed check the response is whatever view name the request holds under
				// ERROR_BACK_URL.
				return (String) request.getAttribute("ERROR_BACK_URL");
			}

			Map<String, String[]> map = request.getParameterMap();
			for (String key : map.keySet()) {
				// Each parameter ending in _q gives an operator for the field named before the
				// suffix; for example, cardNo_q is stored under cardNo with the code of the named
				// ConditionOpTypeEnum constant. A value that matches no constant name makes
				// valueOf throw IllegalArgumentException.
				if (key.endsWith("_q")){
					String v = map.get(key)[0];
					qm.getMapCondition().put(key.substring(0, key.length() - 2), ConditionOpTypeEnum.valueOf(v).getCode());
				}
			}
			// The states, the GiftCardsIsQuery flag and the query model go into the Shiro session
			// before the redirect, which always opens page 1 with the given pageShow.
			SecurityUtils.getSubject().getSession().setAttribute("state", state);
			SecurityUtils.getSubject().getSession().setAttribute("GiftCardsIsQuery", "true");
			qm.setStates(state);
			SecurityUtils.getSubject().getSession().setAttribute("GiftCardsQueryModel", qm);
			return "redirect:toList/1/" + pageShow;
		}
		/**
		 * 检查客户名称存不存在
		 * @param model
		 * @param customerName
		 */
		@SuppressWarnings({ "rawtypes" })
		@RequestMapping(value = "/checkCustomer", method = RequestMethod.GET)
		@ResponseBody
		public Map checkCustomer(Model model, @RequestParam("customerName") String customerName) {
			CustomerModel cm = customerInteractive.getCustomerModelByCondition(customerName);
			Map<String,Object> jsonmap = new HashMap<String,Object>();
			// The JSON map always has the single key cm, holding the string nocustomer when no
			// customer matches and the CustomerModel otherwise.
			if(cm==null){
				jsonmap.put("cm", "nocustomer");
				return jsonmap;
			}
			jsonmap.put("cm", cm);
			return jsonmap;
		}
		/**
		 * 获取礼品卡的激活状态
		 * @param model
		 */
		private void sendGiftCardSateToPage(Model model){
			List<DataTablesPageParam> stateList = new ArrayList<DataTablesPageParam>();
			// One name and value pair per GiftcardStates constant, in the enum's declaration
			// order.
			for (GiftcardStates state : GiftcardStates.values()) {
				DataTablesPageParam pageParam = new DataTablesPageParam();
				pageParam.setName(state.getName());
				pageParam.setValue(state.getValue());
				stateList.add(pageParam);
			}
		    model.addAttribute("stateList", stateList);
		}
		/**
		 * 创建礼品卡的操作记录
		 * @param customerUuid
		 * @param cardNo
		 * @param model
		 * @param operType
		 */
		private void createGiftCardlog(String customerUuid,String cardNo,GiftCardsModel model,String operType){
			GiftCardLogModel gclm = new GiftCardLogModel();
		    gclm.setCustomerUuid(customerUuid);
		    gclm.setGiftCardNo(cardNo);
		    gclm.setOperType(operType);
		    // The description is always empty, and the balance is copied from the model passed in.
		    gclm.setDescription("");
		    gclm.setNowBalance(model.getBalance());
		    giftCardLogService.create(gclm);
		}
		/**
		 * 创建礼品卡的绑定记录
		 * @param customerUuid
		 * @param cardNo
		 */
		private void createGiftCardBing(String customerUuid,String cardNo){
			  GiftCardCustomerBindModel m = new GiftCardCustomerBindModel();
	    	  m.setCustomerUuid(customerUuid);
	          m.setGiftCardNo(cardNo);
	          giftCardCustomerBindService.create(m);
		}
}
