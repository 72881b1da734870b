/*
 * Handles back-office records of store contract breaches and their penalties, built on
 * BaseController's generic CRUD, with the same StoreBreakContractService passed in through
 * setMyService. A new record is checked against the store's deposit held by the finance module. A
 * penalty larger than the bond money is rejected, and the add form is shown again with the errors.
 * The add, list and update forms all receive the same choice lists, built from the BreakType and
 * PunishType enums under the attribute storeWebModel. getBond returns a store's deposit as JSON
 * for the page.
 */
package com.garrovia.b2b2c.store.sysback.web.storebreakcontract;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.store.storebreakcontract.service.StoreBreakContractService;
import com.garrovia.b2b2c.store.storebreakcontract.vo.BreakType;
import com.garrovia.b2b2c.store.storebreakcontract.vo.PunishType;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractModel;
import com.garrovia.b2b2c.store.storebreakcontract.vo.StoreBreakContractQueryModel;
import com.garrovia.b2b2c.store.sysback.web.storebreakcontract.vo.StoreBreakContractWebModel;
import com.alibaba.fastjson.JSON;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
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

@Controller
@RequestMapping(value="/sysback/storebreakcontract")
public class StoreBreakContractController extends BaseController<StoreBreakContractModel, StoreBreakContractQueryModel>{
	/**
	 * Finance-module lookup of a store's account, read for its bond money during validation, in
	 * the edit form and in getBond.
	 */
	@Autowired
	private StoreFinanceAccountInteractive accountInteractive;
	
	/**
	 * Typed reference to the same service the base class gets through setBs, used here for create
	 * and getByUuid.
	 */
	private StoreBreakContractService myService;
	@Autowired
	public void setMyService(StoreBreakContractService bs) {
		this.myService = bs;
		super.setBs(bs);
	}
	public StoreBreakContractController() {
		// The view folder given to the base class matches the prefix of every view name returned
		// in this controller.
		super("store/sysback/storebreakcontract","StoreBreakContract",StoreBreakContractController.class);
	}

    @RequestMapping(value="/addBreak",method= RequestMethod.POST)
    public String addBreak(Model model, @ModelAttribute("m") StoreBreakContractModel m,HttpServletRequest request){
    	// On failure the form is rebuilt: errors go to the request as ShowMsgs, the choice lists
    	// are recreated, and the submitted model returns as m so the entered values stay.
    	if(!checkAdd(model,m,request)){
    		request.setAttribute("ShowMsgs", getMapErrorMsg());
    		preparedAddData(model, request);
			model.addAttribute("m",m);
			return "store/sysback/storebreakcontract/StoreBreakContractAdd";
		}
		// Reached only when checkAdd recorded no error.
		myService.create(m);
    	return "store/sysback/storebreakcontract/StoreBreakContractSuccess";
    }
    
    @Override
    protected boolean checkAdd(Model model, StoreBreakContractModel m, HttpServletRequest request) {
    	getMapErrorMsg().clear();//清除以前已生成的错误
    	//获取保证金
    	StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(m.getStoreUuid());
		// A store with no finance account skips the check and passes. Otherwise the penalty may
		// equal the bond but not exceed it: with a bond of 500, a penalty of 500 passes and a
		// penalty of 800 fails.
		if(accountModel != null){
			if(accountModel.getBondMoney() < m.getPunishAmount()){
				putErrorMsg("", MessageHelper.getMessage("punishAmount.ge.bondMoney"));//罚金大于保证金
			}
		}
    	// Any error recorded above, stored under an empty field key, makes the add fail.
    	if(getMapErrorMsg() != null && getMapErrorMsg().size() > 0){
			return false;
		}
    	return true;
    }
    
    @RequestMapping(value = "/toUpdate/{uuid}",method = RequestMethod.GET)
	public String toUpdate(@PathVariable("uuid") String uuid,Model model, HttpServletRequest request) {
		// m goes to the model even if no record matches; bondMoney is added only when both the
		// record and its store's finance account exist.
		StoreBreakContractModel m = (StoreBreakContractModel) myService.getByUuid(uuid);
		model.addAttribute("m", m);
		if(m != null){//编辑时，根据storeUuid，获取保证金
        	StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(m.getStoreUuid());
        	if(accountModel != null){
        		model.addAttribute("bondMoney",accountModel.getBondMoney());
        	}
        }
		//此处可扩展
		preparedUpdateData(model, request);
		return "store/sysback/storebreakcontract/StoreBreakContractUpdate";
	}
    
    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
    	// Entries follow each enum's declaration order and carry the enum's name and value; the
    	// list and update forms build identical lists.
    	List<DataTablesPageParam> breakList = new ArrayList<DataTablesPageParam>();
		List<DataTablesPageParam> punishList = new ArrayList<DataTablesPageParam>();
		//违约方式
    	for(BreakType type : BreakType.values()){
			DataTablesPageParam pageParam = new DataTablesPageParam();
			pageParam.setName(type.getName());
			pageParam.setValue(type.getValue());
			breakList.add(pageParam);
		}
    	//处罚措施
    	for(PunishType type : PunishType.values()){
			DataTablesPageParam pageParam = new DataTablesPageParam();
			pageParam.setName(type.getName());
			pageParam.setValue(type.getValue());
			punishList.add(pageParam);
		}
    	StoreBreakContractWebModel breakContractWebModel = new StoreBreakContractWebModel();
    	breakContractWebModel.setBreakList(breakList);
    	breakContractWebModel.setPunishList(punishList);
    	model.addAttribute("storeWebModel", breakContractWebModel);
    }
    
    /**
     * Builds the same storeWebModel as the add form, for the list page.
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        List<DataTablesPageParam> breakList = new ArrayList<DataTablesPageParam>();
        List<DataTablesPageParam> punishList = new ArrayList<DataTablesPageParam>();
        //违约方式
        for(BreakType type : BreakType.values()){
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            breakList.add(pageParam);
        }
        //处罚措施
        for(PunishType type : PunishType.values()){
            DataTablesPageParam pageParam = new DataTablesPageParam();
            pageParam.setName(type.getName());
            pageParam.setValue(type.getValue());
            punishList.add(pageParam);
        }
        StoreBreakContractWebModel breakContractWebModel = new StoreBreakContractWebModel();
        breakContractWebModel.setBreakList(breakList);
        breakContractWebModel.setPunishList(punishList);
        model.addAttribute("storeWebModel", breakContractWebModel);
    }
    
    @Override
	protected void preparedUpdateData(Model model, HttpServletRequest request) {
    	// Identical to preparedAddData; toUpdate calls it after putting m and bondMoney on the
    	// model.
    	List<DataTablesPageParam> breakList = new ArrayList<DataTablesPageParam>();
		List<DataTablesPageParam> punishList = new ArrayList<DataTablesPageParam>();
		//违约方式
    	for(BreakType type : BreakType.values()){
			DataTablesPageParam pageParam = new DataTablesPageParam();
			pageParam.setName(type.getName());
			pageParam.setValue(type.getValue());
			breakList.add(pageParam);
		}
    	//处罚措施
    	for(PunishType type : PunishType.values()){
			DataTablesPageParam pageParam = new DataTablesPageParam();
			pageParam.setName(type.getName());
			pageParam.setValue(type.getValue());
			punishList.add(pageParam);
		}
    	StoreBreakContractWebModel breakContractWebModel = new StoreBreakContractWebModel();
    	breakContractWebModel.setBreakList(breakList);
    	breakContractWebModel.setPunishList(punishList);
    	model.addAttribute("storeWebModel", breakContractWebModel);
	}
    
    //异步将保证金设置到界面
    @RequestMapping(value = "/getBond",method = RequestMethod.GET)
	public String getBond(@RequestParam(value = "accountUuid") String accountUuid,Model model, HttpServletRequest request,HttpServletResponse response) {
    	//使用json存放结果
    	Map<String,Object> jsonMap = new HashMap<String,Object>();
    	//获取账户信息
    	StoreFinanceAccountModel accountModel = accountInteractive.getStoreFinanceAccountModelByAccount(accountUuid);
    	// The reply is {rsp:true, bondMoney:…} when a finance account exists for accountUuid, and
    	// {rsp:false} otherwise.
    	if(accountModel != null){
    		jsonMap.put("rsp", true);
    		jsonMap.put("bondMoney", accountModel.getBondMoney());
    	}else{
    		jsonMap.put("rsp", false);
    	}
    	try {
			// The JSON is written straight to the response, and null is returned in place of a
			// view name.
			PrintWriter out = response.getWriter();
			out.print(JSON.toJSONString(jsonMap));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
