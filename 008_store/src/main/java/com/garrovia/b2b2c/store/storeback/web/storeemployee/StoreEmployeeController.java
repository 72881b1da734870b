/*
 * Manages a store account's employees in the store back office under /storeback/storeemployee,
 * adding add, update and password-reset handlers and form data to the CRUD inherited from
 * BaseController. The add and update handlers clear the inherited error map and run checkAdd or
 * checkUpdate. They then either save through myService or send the form back with ShowMsgs and the
 * dropdown lists. Those lists of departments, sub-stores and employees are loaded for the
 * logged-in store account's uuid, and preparedQMFixValue ties list queries to that same account.
 * Login name, mobile and email uniqueness is checked through a second employee service, both by
 * the private check helpers and by three Ajax endpoints that answer "yes" when a value is free.
 */
package com.garrovia.b2b2c.store.storeback.web.storeemployee;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeService;
import com.garrovia.b2b2c.store.storedept.service.StoreDeptService;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptModel;
import com.garrovia.b2b2c.store.storedept.vo.StoreDeptQueryModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.store.substore.service.SubStoreService;
import com.garrovia.b2b2c.store.substore.vo.SubStoreModel;
import com.garrovia.b2b2c.store.substore.vo.SubStoreQueryModel;
import com.alibaba.fastjson.JSON;

import java.io.PrintWriter;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Description: 店铺后台管理系统
 * 
 */
@Controller
@RequestMapping(value = "/storeback/storeemployee")
public class StoreEmployeeController
        extends
        BaseController<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * Back-office employee service used for create, update, lookup by uuid and listing; the
     * uniqueness checks use employeeService instead, which is a different StoreEmployeeService
     * type from another package.
     */
    private StoreEmployeeService myService;

    @Autowired
    private StoreDeptService deptService;

    @Autowired
    private SubStoreService subStoreService;
    
    @Autowired
    private com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService employeeService;

    /**
     * Keeps the service and also passes it to the base class through setBs, so the inherited CRUD
     * handlers use the same instance.
     */
    @Autowired
    public void setMyService(StoreEmployeeService bs) {
        this.myService = bs;
        super.setBs(this.myService);
    }

    public StoreEmployeeController() {
        super("store/storeback/storeemployee", "StoreEmployee", StoreEmployeeController.class);
    }

    /**
     * 添加店铺员工
     * 
     * @param m
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/addEmployee", method = RequestMethod.POST)
    public String addEmployee(StoreEmployeeModel m, Model model,
            HttpServletRequest request) {
        // Cleared first so that messages left from an earlier submission neither make checkAdd
        // fail nor reappear; the check helpers only ever add to this map.
        getMapErrorMsg().clear();

        // On failure the posted model goes back as "m" with the errors as ShowMsgs, and
        // preparedAddData reloads the dropdown lists the add view needs.
        if (!checkAdd(model, m, request)) {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            model.addAttribute("m", m);
            this.preparedAddData(model, request);
            return "store/storeback/storeemployee/StoreEmployeeAdd";
        }

        myService.create(m);
        return "store/storeback/storeemployee/StoreEmployeeSuccess";
    }

    /**
     * 修改店铺员工
     * 
     * @param m
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateEmployee", method = RequestMethod.POST)
    public String updateEmployee(StoreEmployeeModel m, Model model,
            HttpServletRequest request) {
        getMapErrorMsg().clear();

        // checkUpdate can also fail without adding any message, when the uuid matches no employee
        // or one owned by another store account; the form then returns with an empty ShowMsgs.
        if (!checkUpdate(model, m, request)) {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            model.addAttribute("m", m);
            this.preparedUpdateData(model, request);
            return "store/storeback/storeemployee/StoreEmployeeUpdate";
        }

        myService.update(m);
        return "store/storeback/storeemployee/StoreEmployeeSuccess";
    }

    /**
     * (Ajax)密码重置
     * 
     * @param m
     * @param model
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/pwdreset")
    public String pwdreset(Model model, HttpServletRequest request,
            HttpServletResponse response, @ModelAttribute("m") StoreEmployeeModel m) throws Exception {
    	// Collects the reply. The "message" key keeps the last failure found, and only an empty
    	// map after validation allows the reset.
    	Map<String, Object> jsonMap = new HashMap<String, Object>();
    	if(StringUtil.isEmpty(m.getLoginPasswd())){
    		jsonMap.put("message", "pwd_empty");
    	}
    	
    	String confirmPwd = request.getParameter("confirmPwd");
    	// The confirmation is compared only when it is sent, so a request without confirmPwd skips
    	// the match check.
    	if(!StringUtil.isEmpty(confirmPwd)){
    		if(!m.getLoginPasswd().equals(confirmPwd)){
    			jsonMap.put("message", "no_equal");
    		}
    	}
    	// 只有校验通过时才重置密码
    	if(jsonMap.isEmpty()){
    		StoreEmployeeModel employeeModel = myService.getByUuid(m.getUuid());
    		// The reset applies only to an employee of the logged-in store account; otherwise the
    		// map stays empty and the reply is {}.
    		if(employeeModel != null && LoginUserHelper.getStoreLoginUserUuid().equals(employeeModel.getAccountUuid())){
    			// Only the MD5 of the new password is stored, and updateCell is told to write just
    			// the loginPasswd field.
    			String password = MD5Util.md5(m.getLoginPasswd());
    			employeeModel.setLoginPasswd(password);
    			myService.updateCell(employeeModel, "loginPasswd");
    			jsonMap.put("message", "success");
    		}
    	}
		// The encoding is set before getWriter, because the servlet API ignores a character
		// encoding set after the writer has been obtained.
		response.setContentType("charset=UTF-8");   
        response.setCharacterEncoding("UTF-8");
		PrintWriter out = response.getWriter();
		out.print(JSON.toJSONString(jsonMap));
       	// The JSON has already been written straight to the response, so null is returned instead
       	// of a view name.
       	return null;
    }

    /**
     * 准备添加页面要显示的参数
     * 
     * @param model
     * @param request
     */
    @Override
    protected void preparedAddData(Model model, HttpServletRequest request) {
        // The add, list and update pages all load the same three lists: departments, sub-stores
        // and employees of the current account.
        this.sendDeptsToList(model, request);
        this.sendSubStoresToList(model, request);

        this.sendEmployeesToList(model, request);
    }

    /**
     * 准备查询列表参数
     *
     * @param model
     * @param request
     */
    protected void preparedListData(Model model, HttpServletRequest request) {

        this.sendDeptsToList(model, request);

        this.sendSubStoresToList(model, request);

        this.sendEmployeesToList(model, request);
    }

    /**
     * 准备修改页面要显示的参数
     * 
     * @param model
     * @param request
     */
    @Override
    protected void preparedUpdateData(Model model, HttpServletRequest request) {

        this.sendDeptsToList(model, request);
        this.sendSubStoresToList(model, request);

        this.sendEmployeesToList(model, request);
    }

    /**
     * 
     * 获取店铺部门集合 Description :
     * 
     * @param model
     * @param request
     */
    public void sendDeptsToList(Model model, HttpServletRequest request) {

        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();

        StoreDeptQueryModel paramQM = new StoreDeptQueryModel();
        paramQM.setAccountUuid(accountUuid);
        // The mapCondition entry makes the query compare accountUuid with EQ, so only this
        // account's departments are returned.
        paramQM.getMapCondition().put("accountUuid",
                ConditionOpTypeEnum.EQ.getCode());
        List<StoreDeptModel> sdList = deptService.getByCondition(paramQM);
        model.addAttribute("sdList", sdList);

    }

    /**
     * 获取店铺用户集合 Description :
     * 
     * @param model
     * @param request
     */
    public void sendEmployeesToList(Model model, HttpServletRequest request) {

        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();

        StoreEmployeeQueryModel paramQM = new StoreEmployeeQueryModel();
        paramQM.setAccountUuid(accountUuid);
        // The same EQ condition on accountUuid limits the list to employees of the logged-in store
        // account.
        paramQM.getMapCondition().put("accountUuid",
                ConditionOpTypeEnum.EQ.getCode());

        List<StoreEmployeeModel> employeeList = myService.getByCondition(paramQM);
        model.addAttribute("employeeList", employeeList);
    }
    
    /**
     * 获取分店集合 Description :
     * 
     * @param model
     * @param request
     */
    public void sendSubStoresToList(Model model, HttpServletRequest request) {
    	
    	SubStoreQueryModel qm = new SubStoreQueryModel();
    	// 下拉框只查询正常有效状态的分店
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
        qm.setAccountUuid(accountUuid);
        // With all four filters set, only sub-stores of this account whose state is "1",
        // frozenType "0" and delFlag "1" reach the dropdown.
        qm.setState("1");
        qm.setFrozenType("0");
        qm.setDelFlag("1");

        List<SubStoreModel> subStoreList = subStoreService.getByCondition(qm);
        model.addAttribute("subStoreList", subStoreList);
    }

    /**
     * 添加时的验证
     * 
     * @param model
     * @param m
     * @param request
     * @return
     */
    @Override
    protected boolean checkAdd(Model model, StoreEmployeeModel m, HttpServletRequest request) {
    	
    	// All three checks run even after one fails, so every clash is reported at once; for
    	// example, a login name and an email both already in use give two entries and a false
    	// result.
    	checkName(m);
    	checkMobile(m);
        checkEmail(m);
        
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        }

        return true;
    }

    /**
     * 修改时的验证
     * 
     * @param model
     * @param m
     * @param request
     * @return
     */
    @Override
    protected boolean checkUpdate(Model model, StoreEmployeeModel m, HttpServletRequest request) {
    
    	// The stored employee is loaded to confirm ownership and to compare fields, so unchanged
    	// values are not tested against themselves and flagged as duplicates.
    	StoreEmployeeModel employeeModel = myService.getByUuid(m.getUuid());
    	if(employeeModel == null || !LoginUserHelper.getStoreLoginUserUuid().equals(employeeModel.getAccountUuid())){
    		return false;
    	}
    	
    	// Only changed fields are checked again; for example, keeping the login name but switching
    	// the mobile to one another employee uses gives just a mobile error. Mobile and email use
    	// Objects.equals, so null values compare without error.
    	if(!employeeModel.getLoginName().equals(m.getLoginName())){
    		checkName(m);
    	}
    	if(!Objects.equals(employeeModel.getMobile(), m.getMobile())){
    		checkMobile(m);
    	}
    	if(!Objects.equals(employeeModel.getEmail(), m.getEmail())){
    		checkEmail(m);
    	}
        
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        }

        return true;
    }
    
    /**
     * (Ajax)验证店铺账号是否合法。
     * @param loginName
     * @return
     */
    @RequestMapping("/checkLoginName")
    @ResponseBody
    public String checkLoginName(@RequestParam("loginName") String loginName,
            HttpServletRequest request, HttpServletResponse response) {
        //检查店铺员工用户账号是否已存在
        boolean flag = this.employeeService.isNameExist(loginName);
        // Answers "no" when the login name is already taken and "yes" when it is free, the same
        // convention that checkEmail and checkMobile follow.
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }
    
    /**
     * (Ajax)验证邮箱是否合法。
     * @param email
     * @return
     */
    @RequestMapping("/checkEmail")
    @ResponseBody
    public String checkEmail(@RequestParam("email") String email) {
        //检查账户邮箱唯一性
        boolean flag = this.employeeService.isEmailExist(email);
        // This public Ajax overload takes the raw email; form validation uses the private
        // checkEmail(StoreEmployeeModel) instead.
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }
    
    /**
     * (Ajax)验证手机号是否合法。
     * @param mobile
     * @return
     */
    @RequestMapping("/checkMobile")
    @ResponseBody
    public String checkMobile(@RequestParam("mobile") String mobile) {
        //检查手机号唯一性
        boolean flag = this.employeeService.isMobileExist(mobile);
        // "no" means another employee already has this mobile number.
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }
    
	/**
	 * 给子类提供回调方法，主要给queryModel里面的某些字段 提供固定值，这些固定值是为了程序
	 * 的安全性，比如每个人只能看到自己的文章， 只能看到自己的菜单，只能看到自己的文件 因此，要回调一下。
	 * 
	 * @param qm
	 * @return
	 */
	@Override
	protected StoreEmployeeQueryModel preparedQMFixValue(StoreEmployeeQueryModel qm) 
	{
		// Replaces any accountUuid sent with the query, so inherited list queries return only the
		// logged-in store account's employees.
		String accountUuid = LoginUserHelper.getStoreLoginUserUuid();
		
		qm.setAccountUuid(accountUuid);
		return qm;
    }
    
    /**
	 * 添加和验证店铺员工名的唯一性
	 * 
	 * @param m
	 */
	private void checkName(StoreEmployeeModel m) {
			
		// A null model is skipped without an error; a name already in use adds a loginName message
		// to the error map that checkAdd and checkUpdate read.
		if(m != null){
			boolean isNameExist = employeeService.isNameExist(m.getLoginName());
			if(isNameExist){
				this.putErrorMsg("loginName", MessageHelper.getMessage("storeemployee.loginName.existed"));
			} 
		}
	}
	
	/**
	 * 验证手机号唯一性
	 * 
	 * @param m
	 */
	private void checkMobile(StoreEmployeeModel m) {
			
		// A mobile number already in use is recorded under the mobile key of the same error map.
		if(m != null){
			boolean isMobileExist = employeeService.isMobileExist(m.getMobile());
			if(isMobileExist){
				this.putErrorMsg("mobile", MessageHelper.getMessage("storeemployee.mobile.existed"));
			} 
		}
	}
	
	/**
	 * 验证邮箱唯一性
	 * 
	 * @param m
	 */
	private void checkEmail(StoreEmployeeModel m) {
			
		// An email already in use is recorded under the email key, with the message key spelled
		// exactly as written here.
		if(m != null){
			boolean isEmailExist = employeeService.isEmailExist(m.getEmail());
			if(isEmailExist){
				this.putErrorMsg("email", MessageHelper.getMessage("storeemployee.meail.existed"));
			} 
		}
	}
    
}
