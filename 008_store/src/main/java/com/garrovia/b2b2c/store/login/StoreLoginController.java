/*
 * Handles the store back-office login and the navigation pages under /store, using Spring MVC for
 * routing and Apache Shiro for authentication. Login checks run in order: the verification code,
 * the employee lookup, the lockout window, the account and employee state, and the store contract;
 * only after all of these pass does it call Shiro. On success it stores a merged account model in
 * the Shiro session, which later handlers read through LoginUserHelper. The menu handlers turn
 * role grants into a three-level menu tree. The selected top and left menus travel between
 * requests in the CHOOSEMENU and CHOOSESUBEMENU cookies.
 */
package com.garrovia.b2b2c.store.login;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.service.StorePlatMenuService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.service.StorePlatRoleMenuRelService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrolemenurel.vo.StorePlatRoleMenuRelModel;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.cart.cartmanager.vo.ListSort;
import com.garrovia.b2b2c.cms.content.service.ContentService;
import com.garrovia.b2b2c.cms.content.vo.ContentModel;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.interactive.innermessage.service.InnerMessageInteractiveService;
import com.garrovia.b2b2c.cms.interactive.innermessage.vo.InnerMessageInteractiveModel;
import com.garrovia.b2b2c.cms.productappraise.service.ProductAppInteractive;
import com.garrovia.b2b2c.customermgr.storeback.service.customerstorelevelrel.CustomerStoreLevelRelService;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleStoreService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.product.interactive.product.service.ProductInteractiveService;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeService;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecontract.service.StoreContractInteractiveService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storerolemenurel.service.StoreRoleMenuRelService;
import com.garrovia.b2b2c.store.storerolemenurel.vo.StoreRoleMenuRelModel;
import com.garrovia.b2b2c.store.storerolerel.service.StoreRoleRelService;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.authc.UsernamePasswordToken;
import org.apache.shiro.subject.Subject;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Stateless controller: every per-user value lives in the request, the HTTP session, the Shiro
 * session or cookies, and the injected services are shared by all requests.
 */
@Controller
@RequestMapping("/store")
public class StoreLoginController {
	/**
	 * Injected Shiro security manager; login installs it as the static SecurityUtils manager
	 * before it builds the subject.
	 */
	@Autowired
	private org.apache.shiro.mgt.SecurityManager sm = null;
	
	@Autowired
	private StoreAccountService accountService;
	@Autowired
	private StoreEmployeeService employeeService;
	@Autowired
	private StoreCompanyInfoService companyInfoService;
	@Autowired
	private StoreRoleRelService storeRoleRelService;
	@Autowired
	private StorePlatRoleMenuRelService storePlatRoleMenuRelService;
	@Autowired
	private StorePlatMenuService storePlatMenuService;
	@Autowired
	private StoreRoleMenuRelService storeRoleMenuRelService;
	@Autowired
	public WebsiteOperateInteractive websiteOperateInteractive;
	@Autowired
	public InnerMessageInteractiveService innerMessageInteractiveService;
	
	@Autowired
	private StoreContractInteractiveService contractInteractiveService;
	@Autowired
	private OrderInteractiveService orderInteractiveService;
	@Autowired
	private ProductAppInteractive productAppInteractive;
	@Autowired
	private CustomerStoreLevelRelService customerStoreLevelRelService;
	@Autowired
	private ProductInteractiveService productInteractiveService;
	@Autowired
	private OrderAfterSaleStoreService orderAfterSaleStoreService;
	@Autowired
	private ContentService contentService;
	
	
	
	//cookie常量（登入错误次数）
	public static final String STORELOGINERRORTIME = "STORELOGINERRORTIME";
	//cookie常量（登入验证码）
	public static final String STORELOGINCODE = "STORELOGINCODE";
	/**
	 * Cookie that carries the uuid of the selected top-level menu; addCookies and
	 * addLeftAndTopCookies set it, and getHead and getSubMenu read it.
	 */
	public static final String CHOOSEMENU = "CHOOSEMENU";//菜单选中
	/**
	 * Cookie that carries the uuid of the selected left-side menu; addLeftCookies and
	 * addLeftAndTopCookies set it, and toMenu and getSubMenu read it.
	 */
	public static final String CHOOSESUBEMENU = "CHOOSESUBEMENU";//菜单选中
	
	//前去登录界面
	@RequestMapping(value="/toLogin",method=RequestMethod.GET)
	public String toLogin(HttpServletRequest request,HttpServletResponse response){
		// Prefills the login form from cookies and decides whether the form shows the
		// verification-code field; this method only reads the cookies and never writes them.
		Cookie[] cookies = request.getCookies();//初始化cookie
		if(cookies!=null){//存在cookie，把里面的用户信息取出
			for(Cookie cookie:cookies){
				// The remember cookie holds "loginName,pwd" as written by login when remember is
				// "on"; it is split on the first comma-separated pair.
				if(cookie.getName().equals("storeLoginNameAndPassword")) {//记住用户名和密码
					String storeLoginNameAndPassword = cookie.getValue();
					if(!StringUtil.isEmpty(storeLoginNameAndPassword)) {
						String[] v = storeLoginNameAndPassword.split(",");
						request.setAttribute("loginName", v[0]);
						request.setAttribute("pwd", v[1]);
						request.setAttribute("remember", "on");
					}
				}
				// The error cookie holds "loginName,mobile,email,count" (doError writes it), so
				// index 3 is the failure count; a first failure for "alice" gives
				// "alice,alice,alice,1".
				if(STORELOGINERRORTIME.equals(cookie.getName())) {//进行了验证，记录登入错误数量在cookie中
					int cookiesErrorTime = 0;
					String value = cookie.getValue();
					String[] v = value.split(",");
					cookiesErrorTime = Integer.parseInt(v[3]);
					// The fixed threshold of 3 here only controls whether the code field appears;
					// the lockout limit is the separate configurable store.max.login.error value
					// used in login and doError.
					if(cookiesErrorTime>=3) {//表示错误次数大于3次，给出验证码
						request.setAttribute("hasVilidateCode", "true");
					}else{
						// When the cookie count is below 3, the database count for the stored
						// login name decides; "false" is set only if that count is also below 3,
						// otherwise the attribute stays unset.
						if(!StringUtil.isEmpty(v[0])) {//用户名非空
							StoreEmployeeModel employee = employeeService.getStoreEmployeeByLoginNameOrMobileOrEmail(v[0]);//根据用户名、邮箱或者手机号获取用户信息
							if(employee!=null) {
								int dbWrongTime = employee.getLoginErrorTimes();
								if(dbWrongTime<3) {
									request.setAttribute("hasVilidateCode", "false");
								}
							}
						}
					}
				}
			}
			// Both branches render the same login view; the cookie branch only adds prefill and
			// code-field attributes.
			return "store/storeback/login";
		}else{
			//如果cookie不存在，则做正常处理
			return "store/storeback/login";
		}
		
	}

	/**
	 * 当错误次数大于3次，出现验证码
	 * @param loginName 
	 * @param pwd
	 * @param hasVilidateCode 是否包含验证码
	 * @param request
	 * @param response
	 * @return
	 */
	@RequestMapping(value="/login",method=RequestMethod.POST)
	public String login(@RequestParam("loginName") String loginName, @RequestParam("pwd") String pwd, @RequestParam("hasVilidateCode") String hasVilidateCode,HttpServletRequest request,HttpServletResponse response) {
		//错误次数达到3次后必须输入验证码，不论页面提交的标志
		StoreEmployeeModel employee = employeeService.getStoreEmployeeByLoginNameOrMobileOrEmail(loginName);
		// The code is required when the form flag says "true" or when the database already shows 3
		// or more failures, so a form that omits the flag still must pass the check once the
		// stored count reaches 3.
		if (hasVilidateCode.equals("true") || (employee != null && employee.getLoginErrorTimes() >= 3)){
			// The entered code is compared with the value kept in the HTTP session under
			// STORELOGINCODE.
			String validateCode = request.getParameter("validateCode");//获取用户输入验证码
			//将session中的验证码获取出来
			Object code = request.getSession().getAttribute(STORELOGINCODE);
			//判断验证码是否为空
			if(StringUtil.isEmpty(validateCode)){
				// An empty code returns to the form with the login name and the "true" flag kept,
				// so the code field stays visible on the next attempt.
				request.setAttribute("Error_Msg",MessageHelper.getMessage("storeaccount.shortcode.notNull"));
				request.setAttribute("loginName", loginName);
				request.setAttribute("hasVilidateCode", "true");
				return "store/storeback/login";
			}else{//验证码不为空--比较用户输入的验证码和页面展示的验证码
				//比较，不区分大小写
				if(code == null || !validateCode.equalsIgnoreCase(code.toString())){
					// A mismatch, or no code in the session at all, fails the check; the
					// comparison ignores case, so "ab3D" matches "AB3d".
					request.setAttribute("Error_Msg",MessageHelper.getMessage("storeaccount.shortcode.Error"));
					request.setAttribute("loginName", loginName);
					request.setAttribute("validateCode", validateCode);
					request.setAttribute("hasVilidateCode", "true");
					return "store/storeback/login";
				}
			}
		}
        //进行登录
        SecurityUtils.setSecurityManager(sm);
        // The optional type parameter becomes part of the Shiro principal as "type,loginName", for
        // example "1,alice"; when it is absent, string concatenation yields "null,alice".
        String type = request.getParameter("type"); 
        //获取登录对象
        UsernamePasswordToken token = new UsernamePasswordToken(type+","+loginName, pwd);
        // Remember-me is requested on every token, whatever the form's remember checkbox says;
        // that checkbox only controls the name-and-password cookie further down.
        token.setRememberMe(true);
        Subject currentStore = SecurityUtils.getSubject();
        
        // The unknown-user check comes after the code check, so an unknown name with a wrong code
        // gets the code error rather than login.failed.
        if(employee==null) {
        	request.setAttribute("Error_Msg",MessageHelper.getMessage("login.failed"));
        	request.setAttribute("loginName", loginName);
        	request.setAttribute("hasVilidateCode", "true");
        	return "store/storeback/login";
        }
        //错误次数过多的情况处理
        StoreAccountModel account = accountService.getByUuid(employee.getAccountUuid());
        
        // The configured maximum number of failures; Integer.parseInt throws NumberFormatException
        // if the setting is missing or not numeric.
        String times = websiteOperateInteractive.getValueByKey("store.max.login.error");
		int errortime = Integer.parseInt(times);
		Calendar calendar = Calendar.getInstance();
		/**20分钟内*/
		calendar.add(Calendar.MINUTE, -20);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Both timestamps use the "yyyy-MM-dd HH:mm:ss" pattern, so string comparison matches time
		// order: with now at 10:30:00 the cutoff is 10:10:00, and a last failure at 10:05:00
		// compares less, so the lock is released.
		String data = dateFormat.format(calendar.getTime());
		
		// The unlock needs all of these: the count has reached the limit, a last-failure time is
		// recorded, and that time is at or before the cutoff.
		if(employee != null && employee.getLoginErrorTimes()>=errortime &&!StringUtil.isEmpty(employee.getLastWrongLoginTime()) && (employee.getLastWrongLoginTime().compareTo(data)<=0)){
			//判断最后一次登录时间是否大于20分钟，如果是大于20分钟，则自动解冻解除禁止登录
			employeeService.unfrooze(employee.getUuid());
			// The employee is reloaded so the lock check below sees whatever unfrooze changed, not
			// the stale count.
			employee = employeeService.getByUuid(employee.getUuid());
		}
		// Still at or over the limit means locked: the limit itself is passed as the message
		// argument, and an employee whose state is still "0" is switched to frozen.
		if(employee != null && employee.getLoginErrorTimes()>=errortime){
			request.setAttribute("loginName", loginName);
			request.setAttribute("hasVilidateCode", "true");
			String[] p = {times};
			request.setAttribute("Error_Msg",MessageHelper.getMessage("login.moreTimes",p));
			//更新状态
			if(!StringUtil.isEmpty(employee.getState()) &&"0".equals(employee.getState())){
				employeeService.frooze(employee.getUuid());
			}
			return "store/storeback/login";
		}
		//验证商户冻结状态
		if(!StringUtil.isEmpty(account.getFrozenSate())&&"1".equals(account.getFrozenSate())){
			request.setAttribute("loginName", loginName);
			request.setAttribute("hasVilidateCode", "false");
			request.setAttribute("Error_Msg",MessageHelper.getMessage("store.frozee"));
			return "store/storeback/login";
		}
		//验证商户审核状态
		if(!StringUtil.isEmpty(account.getAuditStatus())&&"0".equals(account.getAuditStatus())){
			request.setAttribute("loginName", loginName);
			request.setAttribute("hasVilidateCode", "false");
			request.setAttribute("Error_Msg",MessageHelper.getMessage("store.uncheck"));
			return "store/storeback/login";
		}
		
		// Second audit rule: status "2" gives the store.nopass message.
		if(!StringUtil.isEmpty(account.getAuditStatus())&&"2".equals(account.getAuditStatus())){
			request.setAttribute("loginName", loginName);
			request.setAttribute("hasVilidateCode", "false");
			request.setAttribute("Error_Msg",MessageHelper.getMessage("store.nopass"));
			return "store/storeback/login";
		}
		//验证员工帐号冻结状态
		if(!StringUtil.isEmpty(employee.getState()) &&"1".equals(employee.getState())){
			request.setAttribute("loginName", loginName);
			request.setAttribute("hasVilidateCode", "false");
			request.setAttribute("Error_Msg",MessageHelper.getMessage("store.frozee"));
			return "store/storeback/login";
		}
		//如果商户合同不存在 ，则不进行登录
		if(employee!=null && !StringUtil.isEmpty(employee.getAccountUuid())) {
			boolean flag = contractInteractiveService.getValidStoreContract(employee.getAccountUuid());
			if (!flag) {
				request.setAttribute("Error_Msg",MessageHelper.getMessage("store.login.contractNotExit"));
				return "store/storeback/login";
			}
		}
		try {
        	// Shiro runs the configured realm with the combined principal and the password; any
        	// exception from it is treated as a failed password and handled by doError.
        	currentStore.login(token);//相当于执行service中获取登录对象的方法
        	/** 登录成功，登录错误次数归零*/
        	employee.setLoginErrorTimes(0);
			// A successful login resets the stored failure count to 0 before the cookies are
			// touched.
			employeeService.updateLoginErrorTime(employee);
	        //如果登陆成功从cookies中把值取出
	        Cookie[] cookies = request.getCookies();
	        // Rewrites the existing error cookie with its first three fields kept and the count
	        // set to 0, valid for 60*60*24*30 = 2592000 seconds (30 days) on path "/".
	        if(cookies!=null){
				for (Cookie cookie : cookies) {
					if(STORELOGINERRORTIME.equals(cookie.getName())){
						String value = cookie.getValue();
						String[] v = value.split(",");
						cookie.setValue(v[0]+","+v[1]+","+v[2]+","+0);
						cookie.setMaxAge(60*60*24*30);//最大有效期(单位秒)
						cookie.setPath("/");//cookie存放路径(该路径下都可访问)
						//添加cookie
						response.addCookie(cookie);
					}
				}
	        }
	        // Debug output of the subject's authenticated flag to standard output.
	        System.out.println("currentStore========="+currentStore.isAuthenticated());
        } catch (Exception err) {//页面没跳转，在输入错误页面改变错误次数
        	// Failure path: the stack trace is printed, and doError raises the stored count, may
        	// freeze the employee, and updates the error cookie and the code-field attributes.
        	err.printStackTrace();
        	request.setAttribute("Error_Msg",MessageHelper.getMessage("login.failed"));
        	doError(employee,loginName,request,response);
        	request.setAttribute("loginName", loginName);
			return "store/storeback/login";
        }
        //获得登录对象的信息
		if(employee !=null && !StringUtil.isEmpty(employee.getAccountUuid())){
			StoreAccountModel accountModel = accountService.getByUuid(employee.getAccountUuid());
			// The nested employee object is cleared so the model kept in the session carries only
			// the flattened fields copied below.
			accountModel.setEmployee(null);
			accountModel.setLoginName(employee.getLoginName());
			accountModel.setLoginPasswd(employee.getLoginPasswd());
			accountModel.setEmployeeName(employee.getEmployeeName());
			accountModel.setEmployeeNo(employee.getEmployeeNo());
			accountModel.setDepartmentUuid(employee.getDepartmentUuid());
			accountModel.setLeaderUuid(employee.getLeaderUuid());
			accountModel.setLeaderName(employee.getLeaderName());
			accountModel.setSubStoreUuid(employee.getSubStoreUuid());
			accountModel.setSubStoreName(employee.getSubStoreName());
			accountModel.setMobile(employee.getMobile());
			accountModel.setEmail(employee.getEmail());
			accountModel.setAdminemployee(employee.getAdminemployee());
			accountModel.setLastWrongLoginTime(employee.getLastWrongLoginTime());
			accountModel.setLoginErrorTimes(employee.getLoginErrorTimes());
			accountModel.setState(employee.getState());
			accountModel.setAccountUuid(employee.getAccountUuid());
			accountModel.setDeptName(employee.getDeptName());
			accountModel.setEmployeeUuid(employee.getUuid());
			// "Login_Store" in the Shiro session is what later requests read as the logged-in
			// store user.
			currentStore.getSession().setAttribute("Login_Store",accountModel);
			request.setAttribute("storeAccount",accountModel);
			//记住用户名和密码
			 String remember = request.getParameter("remember");
			 // With remember "on", the name and password are kept together in one 30-day cookie,
			 // which toLogin splits on the comma.
			 if("on".equals(remember))
			 {
				 Cookie storeLoginNameCookies = new Cookie("storeLoginNameAndPassword", loginName + "," + pwd);
				 storeLoginNameCookies.setMaxAge(60*60*24*30);
				 storeLoginNameCookies.setPath("/");
				 response.addCookie(storeLoginNameCookies);
			 }
			 else
			 {
				 // Otherwise the same cookie is sent empty with max age 0, which tells the browser
				 // to delete any stored copy.
				 Cookie storeLoginNameCookies = new Cookie("storeLoginNameAndPassword","");
				 storeLoginNameCookies.setMaxAge(0);
				 storeLoginNameCookies.setPath("/");
				 response.addCookie(storeLoginNameCookies);
			 }
		}
        //页面跳转
        return "redirect:/store/toStoreIndex";
	}
	
	/**
	 * Dashboard for the logged-in store: each counter comes from a service call keyed by the store
	 * uuid and is added to the model under its own name.
	 */
	@RequestMapping(value="/toStoreIndex")
	public String toStoreIndex(Model model,HttpServletRequest request){
		String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
		//商户中心首页工作提醒：待支付的订单数量等 -----------
		int newOrderNum = orderInteractiveService.getStoreIndexNewOrderNum(storeUuid);
		// New-order count for the dashboard's work reminders.
		model.addAttribute("newOrderNum", newOrderNum);
		
		int orderAppNum = productAppInteractive.getStoreOrderAppNum(storeUuid);
		model.addAttribute("orderAppNum", orderAppNum);
		
		int storeCustomerNum = customerStoreLevelRelService.getStoreCustomerCountByStoreUuid(storeUuid);
		model.addAttribute("storeCustomerNum", storeCustomerNum);
		
		// The second argument is passed to the order service unchanged; the result is shown as
		// storePaySuccessAmount.
		double storePaySuccessAmount = orderInteractiveService.getStorePaySuccessAmount(storeUuid, 7);
		model.addAttribute("storePaySuccessAmount", storePaySuccessAmount);
		
		// One count per order state, taken from the OrderStatusEnum values, for waiting payment,
		// waiting shipment, shipping and completed.
		int waitPayOrderNum = orderInteractiveService.getStoreOrderNumByState(storeUuid, OrderStatusEnum.WAITPAY.getValue());
		model.addAttribute("waitPayOrderNum", waitPayOrderNum);
		
		int waitShipOrderNum = orderInteractiveService.getStoreOrderNumByState(storeUuid, OrderStatusEnum.WAITSHIP.getValue());
		model.addAttribute("waitShipOrderNum", waitShipOrderNum);
		
		int shippingOrderNum = orderInteractiveService.getStoreOrderNumByState(storeUuid, OrderStatusEnum.SHIPPING.getValue());
		model.addAttribute("shippingOrderNum", shippingOrderNum);
		
		int orderSuccessOrderNum = orderInteractiveService.getStoreOrderNumByState(storeUuid, OrderStatusEnum.ORDERSUCCESS.getValue());
		model.addAttribute("orderSuccessOrderNum", orderSuccessOrderNum);
		
		// The same product query is run with "0" and "1", and the results are shown as
		// waitShelveProductNum and shelveProductNum respectively.
		int waitShelveProductNum = productInteractiveService.getWaitShelveProductNum(storeUuid, "0");
		model.addAttribute("waitShelveProductNum", waitShelveProductNum);
		
		int shelveProductNum = productInteractiveService.getWaitShelveProductNum(storeUuid, "1");
		model.addAttribute("shelveProductNum", shelveProductNum);
		
		int waitStoreHandledNum = orderAfterSaleStoreService.getStoreOrderAfterSaleByState(storeUuid, OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue());
		model.addAttribute("waitStoreHandledNum", waitStoreHandledNum);
		//-----------------------------------------------
		
		int unreadMessageToday = innerMessageInteractiveService.getStoreUnreadMessageCountToday(storeUuid,1);
		// The same unread-message count method is called with 1 and with 3, and the results are
		// shown as unreadMessageToday and unreadMessageThreeDays.
		model.addAttribute("unreadMessageToday", unreadMessageToday);
		
		int unreadMessageThreeDays = innerMessageInteractiveService.getStoreUnreadMessageCountToday(storeUuid,3);
		model.addAttribute("unreadMessageThreeDays", unreadMessageThreeDays);
		
		List<InnerMessageModel> messages = innerMessageInteractiveService.getStoreUnreadMessageToday(storeUuid,2);
		model.addAttribute("messages", messages);
		
		//商家中心公告
		List<ContentModel> contents = contentService.getContentsByCategoryUuid("storenotice0001");
		// Store notices come from the content category with the fixed uuid "storenotice0001".
		model.addAttribute("contents", contents);
		
		return "store/storeback/storeBackIndex";
	}
	
	
	//跳入主页
	@RequestMapping(value="/toIndex",method=RequestMethod.GET)
	public String toIndex(HttpServletRequest request,Model model){
		// Builds the top-level menu list and company info for the logged-in user; with no
		// logged-in user the list stays empty and only Menu_One and Now_Time are set.
		List<StorePlatMenuModel> list = new ArrayList<>();
		StoreAccountModel  accountModel = (StoreAccountModel) LoginUserHelper.getStoreLoginUserModel();
		//判断是否，是管理员员工
		
		if(accountModel !=null ) {
			// Adminemployee "1" selects menus through the account's platform roles; any other
			// value selects menus through the employee's own role grants.
			if("1".equals(accountModel.getAdminemployee())) {
			    list=getAdminMenus(accountModel);
			}else {
				list=getNotAdminMenus(accountModel);
			}
		
            StoreCompanyInfoModel companyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(accountModel.getUuid());
            model.addAttribute("companyInfoModel",companyInfoModel);
            
            StoreEmployeeModel employeeModel = employeeService.getByUuid(accountModel.getUuid());
            model.addAttribute("employeeModel",employeeModel);
            model.addAttribute("accountModel",accountModel);
           
        }
		//获取一级菜单
		List<StorePlatMenuModel>listOne = new ArrayList<>();
		if(list !=null && list.size()>0) {
			for (StorePlatMenuModel smm : list) {
	        	// A menu is top level when its parent uuid is empty or the literal "-1"; null
	        	// entries, which getAdminMenus can produce, are skipped.
	        	if(smm!=null &&(StringUtil.isEmpty(smm.getParentMenuUuid())||smm.getParentMenuUuid().equals("-1"))) {
	        		List<StorePlatMenuModel> tempList = new ArrayList<>();
	        		for (StorePlatMenuModel smm2 : list) {
						if(smm2!=null && smm2.getParentMenuUuid()!=null && smm2.getParentMenuUuid().equals(smm.getUuid())) {
							tempList.add(smm2);
						}
					}
	        		
	        		listOne.add(smm);
	        	}
			}
		}
		// The handler ends in a redirect to the dashboard instead of rendering a view.
		request.setAttribute("Menu_One",listOne);
		request.setAttribute("Now_Time", DateFormatHelper.getNowTimeStr());
		
        return "redirect:/store/toStoreIndex";
	}
	
	/**
	 * 获取头部的方法
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping("/getHead")
	public String getHead(HttpServletRequest request,Model model) {
		// Renders the page header: top-level menus sorted by show index, the selected top menu
		// from the CHOOSEMENU cookie, and the unread inner messages.
		List<StorePlatMenuModel> list = new ArrayList<>();
		StoreAccountModel  accountModel = (StoreAccountModel) LoginUserHelper.getStoreLoginUserModel();
		if(accountModel !=null ) {
			if("1".equals(accountModel.getAdminemployee())) {
			    list=getAdminMenus(accountModel);
			}else {
				list=getNotAdminMenus(accountModel);
			}
			
            StoreCompanyInfoModel companyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(accountModel.getUuid());
            model.addAttribute("companyInfoModel",companyInfoModel);
            model.addAttribute("accountModel",accountModel);
           
	        }
		List<StorePlatMenuModel>listOne = new ArrayList<>();
		if(list !=null && list.size()>0) {
			ListSort<StorePlatMenuModel> listSort = new ListSort<>();
			// Sorting happens before filtering, so Menu_One keeps ascending getShowIndex order.
			list = listSort.Sort(list, "getShowIndex", "asc");
			for (StorePlatMenuModel smm : list) {
	        	if(smm!=null &&(StringUtil.isEmpty(smm.getParentMenuUuid())||smm.getParentMenuUuid().equals("-1"))) {
	        		listOne.add(smm);
	        	}
			}
		}
		request.setAttribute("Menu_One",listOne);
		request.setAttribute("Now_Time", DateFormatHelper.getNowTimeStr());
		//获取选中的菜单
		String parentId = "";
        // If several CHOOSEMENU cookies arrive, the last one in the array wins; with none,
        // parentId stays "".
        Cookie[] cookies = request.getCookies();
        if(cookies !=null) {
        	for (Cookie cookie : cookies) {
				if(CHOOSEMENU.equals(cookie.getName())){
					parentId = cookie.getValue();
				}
			}
        }
        request.setAttribute("parentId",parentId);
        
        //获取商户内部消息
        List<InnerMessageInteractiveModel> messageList = innerMessageInteractiveService.getStoreUnreadMessageList();
			// The unread-message list is fetched without a store uuid argument, and messageCount
			// is its size, or 0 when it is null or empty.
			model.addAttribute("messageList", messageList);
		int messageCount = 0;
		if(messageList!=null&&messageList.size()>0){
			messageCount = messageList.size();
		}
		model.addAttribute("messageCount", messageCount);
        return "basebusiness/storebackmgr/common/storeTop";
	}
	
	/**
	 * Logs the Shiro subject out and redirects to the relative path "toLogin", which resolves to
	 * /store/toLogin from /store/logout.
	 */
	@RequestMapping(value="/logout",method=RequestMethod.GET)
	public String logout(){
		Subject currentUser = SecurityUtils.getSubject();
		currentUser.logout();
		return "redirect:toLogin";
	}
	
	/**
	 * Renders the left menu for the top menu given in the path: the tree is put into the request
	 * as Menu_One, Menu_OneTwo and Menu_TwoThree, and the selected entry comes from
	 * CHOOSESUBEMENU.
	 */
	@RequestMapping(value="/toMenu/{parentId}",method=RequestMethod.GET)
	public String toMenu(HttpServletRequest request,HttpServletResponse response,@PathVariable("parentId")String parentId){
		LoginUserHelper.getStoreLoginUserUuid();
		StoreAccountModel accountModel = (StoreAccountModel) LoginUserHelper.getStoreLoginUserModel();
		if(accountModel !=null ) {
			if("1".equals(accountModel.getAdminemployee())) {
			    getAdminEmployeeStoreMenus(accountModel,parentId, request);
			}else {
				getNotAdminEmployeeStoreMenus(accountModel, parentId, request);
			}
			
        }
		// The selected left entry is read from the cookie, not from the path.
		String menuId = "";
        Cookie[] cookies1 = request.getCookies();
        if(cookies1 !=null) {
        	for (Cookie cookie : cookies1) {
				if(CHOOSESUBEMENU.equals(cookie.getName())){
					menuId = cookie.getValue();
				}
			}
        }
        request.setAttribute("menuId",menuId);
		return "basebusiness/storebackmgr/common/storeLeft";
	}
	
	
	/**
	 * 获取管理员权限
	 * @param accountModel
	 * @param parentId
	 * @param request
	 */
	private void getAdminEmployeeStoreMenus(StoreAccountModel accountModel,String parentId, HttpServletRequest request) {
		// Admin path: builds the menus from the account's roles and publishes the tree only when
		// the list is non-empty, so an empty grant leaves the menu attributes unset.
		List<StorePlatMenuModel> list = getAdminMenus(accountModel);
        if(list !=null && list.size()>0) {
        	getAllMenus(list, parentId, request);
        }
	}
	
	/**
	 * 如果不是超级管理员，获取对应员工的权限
	 * @param accountModel
	 * @param parentId
	 * @param request
	 */
	private void getNotAdminEmployeeStoreMenus(StoreAccountModel accountModel, String parentId, HttpServletRequest request) {
		//判断是否存员工id
		if(!StringUtil.isEmpty(accountModel.getEmployeeUuid())) {
			// Non-admin path runs only when the session model has an employee uuid; otherwise no
			// menu attributes are set.
			List<StorePlatMenuModel> list = getNotAdminMenus(accountModel);
			if(list !=null && list.size()>0) {
	        	getAllMenus(list, parentId, request);
			}
		}
	}

	
	/**
	 * 获取非管理员权限
	 * @param accountModel
	 * @return
	 */
	private List<StorePlatMenuModel> getNotAdminMenus(StoreAccountModel accountModel) {
		// Collects menus granted to the employee through store role-menu relations; menus that no
		// longer resolve are dropped, and duplicates from several roles are kept.
		List<StorePlatMenuModel> list = new ArrayList<>();
		 // Keyed by employeeUuid, which login copied from the employee's uuid into the session
		 // model.
		 List<StoreRoleMenuRelModel>  storeRoleMenuRelModels =  storeRoleMenuRelService.getStoreRoleMenuRelModelsByEmployeeUuid(accountModel.getEmployeeUuid());
		 if(storeRoleMenuRelModels !=null && storeRoleMenuRelModels.size()>0) {
			 for (StoreRoleMenuRelModel storeRoleMenuRelModel : storeRoleMenuRelModels) {
				StorePlatMenuModel platMenuModel = storePlatMenuService.getByUuid(storeRoleMenuRelModel.getMenuUuid());
				if(platMenuModel!=null) {
					list.add(platMenuModel);
				}
			}
			 return list;
			 
		 }
		return list;
	}
	
	/**
	 * Collects menus for admin employees through the account's platform roles: for each role every
	 * menu relation is resolved and appended, with no de-duplication.
	 */
	private List<StorePlatMenuModel> getAdminMenus(StoreAccountModel accountModel) {
		List<StorePlatMenuModel> list = new ArrayList<>();
		// Keyed by the account's own uuid, not the employee uuid that getNotAdminMenus uses.
		List<StoreRoleRelModel> storeRoleRelModels = storeRoleRelService.getRelatedRole(accountModel.getUuid());
		if(storeRoleRelModels !=null && storeRoleRelModels.size()>0) {
			for (StoreRoleRelModel model : storeRoleRelModels ) {
				List<StorePlatRoleMenuRelModel> storePlatRoleMenuRelModels = storePlatRoleMenuRelService.getAllRelsByRoleUuid(model.getRoleUuid());
				if(storePlatRoleMenuRelModels !=null && storePlatRoleMenuRelModels.size()>0 ) {
					for (StorePlatRoleMenuRelModel platRoleMenuRelModel : storePlatRoleMenuRelModels) {
						StorePlatMenuModel storePlatMenuModel = storePlatMenuService.getByUuid( platRoleMenuRelModel.getMenuUuid());
						// Unlike getNotAdminMenus, a relation whose menu no longer resolves adds a
						// null entry, which is why every consumer tests each item for null.
						list.add(storePlatMenuModel);
					}
				}
		        
	        }
			return list;
	 
	     }
		return list;
	}
	
	
	/**
	 * 将最终结果放到request里面
	 * @param list 菜单列表
	 * @param parentId
	 * @param request
	 */
	private void getAllMenus(List<StorePlatMenuModel> list,String parentId,HttpServletRequest request) {
		// Turns a flat menu list into three levels under parentId: level one in Menu_One, a map
		// from each level-one menu to its children in Menu_OneTwo, and a map from each child to
		// its children in Menu_TwoThree.
		List<StorePlatMenuModel>listOne = new ArrayList<>();
		Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapOneTwo = new HashMap<>();
        Map<StorePlatMenuModel, List<StorePlatMenuModel>> mapTwoThree = new HashMap<>();
        // An empty list leaves all three request attributes unset, so the view sees them as
        // missing rather than empty.
        if(list.size()>0) {
        	//获取父菜单下的子菜单
        	Collections.reverse(list);
			// The list is reversed in place (changing the caller's list) and then sorted by
			// getShowIndex ascending; every level below keeps that order.
			ListSort<StorePlatMenuModel> listSort = new ListSort<>();
			list = listSort.Sort(list, "getShowIndex", "asc");
			for (StorePlatMenuModel smm : list) {
	        	// Level-one menus are those whose parent uuid equals parentId exactly; with
	        	// parentId "" only menus with an empty parent uuid match.
	        	if(smm != null && smm.getParentMenuUuid() != null && smm.getParentMenuUuid().equals(parentId)) {
	        		//获取该菜单下的二级菜单
	        			List<StorePlatMenuModel> tempList = new ArrayList<>();
	        			for (StorePlatMenuModel smm2 : list) {
							// A menu counts as a child when its parent uuid ends with the
							// candidate's uuid, using endsWith rather than equals.
							if(smm2 !=null && smm2.getParentMenuUuid() != null && smm2.getParentMenuUuid().endsWith(smm.getUuid())) {
								tempList.add(smm2);
							}
						}
	        			// Each level-one menu maps to its list of children, which may be empty;
	        			// only the third level below turns empty lists into null.
	        			mapOneTwo.put(smm, tempList);
	    			listOne.add(smm);
	        	}
			}
			//将各个菜单的三级菜单放入到map中
	        if(mapOneTwo.size()>0) {
	        	// The third level is built from every child in every level-one entry; the map's
	        	// iteration order does not matter because each child gets its own key.
	        	for (List<StorePlatMenuModel> listTwo : mapOneTwo.values()) {
	        		for (StorePlatMenuModel smm2 : listTwo) {
	        			if(smm2 !=null) {
	        				List<StorePlatMenuModel> tempList = new ArrayList<>();
	        				 for (StorePlatMenuModel smm3 : list) {
	     					if(smm3 !=null && smm3.getParentMenuUuid() != null && smm3.getParentMenuUuid().endsWith(smm2.getUuid())) {
	     						tempList.add(smm3);
	     					}
	        				 }
	        				 // A second-level menu with no children maps to null rather than to an
	        				 // empty list.
	        				 if(tempList !=null && tempList.size() <=0) {
	        				    tempList=null;
	        				  }
	     				mapTwoThree.put(smm2, tempList);
	        			}
					}
	        	}
	        }
	        // All three attributes are always set together once the list is non-empty.
	        request.setAttribute("Menu_One",listOne);
	        request.setAttribute("Menu_OneTwo",mapOneTwo);
	        request.setAttribute("Menu_TwoThree",mapTwoThree);
	        return;
        }      
	}
	
	
	/**
	 * 页面没有跳转时，错误次数判断
	 * @param employee
	 * @param loginName
	 * @param request
	 * @param response
	 */
	private void doError(StoreEmployeeModel employee,String loginName,HttpServletRequest request,HttpServletResponse response){
		//这里不会判断如果大于20分钟内是否大于上线冻结。业务问题，用户输入错误时肯定错误次数加1.
		String times = websiteOperateInteractive.getValueByKey("store.max.login.error");
		// Records one failed password: the database count goes up by one and may freeze the
		// employee, then the error cookie and the code-field attributes are updated to match.
		int errortime = Integer.parseInt(times);
		
		//错误次数达到上限，就会锁定账户
		if(employee !=null){
			// The database count rises on every failure, whatever the time since the previous one;
			// with a limit of 5, the fifth failure gives 5 and triggers frooze.
			int dbErrorTime = employee.getLoginErrorTimes();
			++dbErrorTime;
			employee.setLoginErrorTimes(dbErrorTime);
			employee.setLastWrongLoginTime(DateFormatHelper.getNowTimeStr());
			employeeService.updateLoginErrorTime(employee);
			// Freezing happens at the moment the count reaches the limit, so the next login
			// attempt goes straight to the lock branch unless 20 minutes have passed.
			if(dbErrorTime>=errortime){
				//大于（错误次数）则冻结
				employeeService.frooze(employee.getUuid());
			}
			//cookie中记录错误的次数
			Cookie[] cookies = request.getCookies();
			// With no cookies on the request, nothing is written and no code-field attribute is
			// set; only the database count changes.
			if(cookies!=null){
				//cookies中是否存在STORELOGINERRORTIME
				boolean isFirst = false;
				// The flag actually means the error cookie is already present, despite its name.
				for(Cookie cookie:cookies){
					if(STORELOGINERRORTIME.equals(cookie.getName())){
						isFirst = true;
					}
				}
				//如果cookie中没有STORELOGINERRORTIME，则表明是第一次登陆，则存入STORELOGINERRORTIME,初始次数为1
				if(!isFirst){
					//用户名、手机、邮箱、次数
					String value = loginName+","+loginName+","+loginName+","+1;
					Cookie cookie = new Cookie(STORELOGINERRORTIME, value);
					cookie.setMaxAge(60*60*24*30);//最大有效期(单位秒)
					cookie.setPath("/");//cookie存放路径(该路径下都可访问)
					//添加cookie
					response.addCookie(cookie);
				}
				//不是第一次登陆，获取cookie中的错误次数
				for(Cookie cookie:cookies){
					// The loop walks the request's original cookies, so a cookie created just
					// above is not revisited; every cookie with another name runs the else branch,
					// which repeats the database-based decision once per such cookie.
					if(STORELOGINERRORTIME.equals(cookie.getName())){
						//将cookie中的错误次数+1
						//如果没有该用户名，则暂时不记录
						int cookiesErrorTime = 0;
						// The count is only carried forward when the entered name appears anywhere
						// in the cookie value (substring match); a cookie for another user is left
						// unchanged.
						if(cookie.getValue().indexOf(loginName)>-1){
							String value = cookie.getValue();
							String[] v = value.split(",");
							// Index 3 is the count field of the "name,mobile,email,count" layout.
							cookiesErrorTime = Integer.parseInt(v[3]);
							++cookiesErrorTime;
							// The identity fields are rewritten with the employee's real login
							// name, mobile and email, so a later attempt with any of the three
							// passes the substring match above.
							cookie.setValue(employee.getLoginName()+","+employee.getMobile()+","+employee.getEmail()+","+cookiesErrorTime);
							cookie.setMaxAge(60*60*24*30);//最大有效期(单位秒)
							cookie.setPath("/");//cookie存放路径(该路径下都可访问)
							//添加cookie
							response.addCookie(cookie);
							//比较次数，判断验证码
							if(cookiesErrorTime>=3&&cookiesErrorTime<errortime){
								request.setAttribute("hasVilidateCode", "true");
							}else if(cookiesErrorTime>=errortime){
								String[] p = {times};
								request.setAttribute("More_Error_Msg",MessageHelper.getMessage("login.moreTimes",p));
							}else{
								// 如果错误次数小于3，则判断数据库中的错误次数是否小于3，如果小于3，则向隐藏域也放入false
								int dbWrongTime = employee.getLoginErrorTimes();
								if(dbWrongTime<3){
									request.setAttribute("hasVilidateCode", "false");
									request.setAttribute("More_Error_Msg", "");
								}
							}
						}
						
					}else{
						// 如果cookie被清空，则只能从数据库中判断错误次数
						int dbWrongTime = employee.getLoginErrorTimes();
						//如果错误次数大于3次，则提示验证码
						if(dbWrongTime>=3&&dbWrongTime<errortime){
							// Without a usable cookie the already-incremented database count
							// decides: from 3 up to below the limit shows the code field, and at
							// or above the limit hides it and shows the lock message.
							request.setAttribute("hasVilidateCode", "true");
						}else if(dbWrongTime>=errortime) {
							// 大于允许的错误次数，则直接提示账号锁定，无论是否开启验证码
							request.setAttribute("hasVilidateCode", "false");
							String[] p = {times};
							request.setAttribute("More_Error_Msg",MessageHelper.getMessage("login.moreTimes",p));
						}
					}
				}
	        }
		}
	}
	
	/*记录选中的顶部菜单*/
	@RequestMapping(value="/addCookies/{parentId}",method=RequestMethod.GET)
	@ResponseBody
	public String addCookies(@PathVariable("parentId")String parentId,HttpServletRequest request,HttpServletResponse response){
		
		//创建cookie
        Cookie cookie = new Cookie(CHOOSEMENU,parentId);
        //设置cookie属性
        cookie.setMaxAge(-1);
        // Max age -1 makes this a browser-session cookie, and path "/" makes it visible to all
        // /store handlers that read the selection.
        cookie.setPath("/");//cookie存放路径(该路径下都可访问)
        response.addCookie(cookie);
        
		// The @ResponseBody text "success" is the whole reply; the cookie is the only effect.
		return "success";
	}
	
	/**
	 * Records the selected left menu the same way: a browser-session cookie on path "/", answered
	 * with "success".
	 */
	@RequestMapping(value="/addLeftCookies/{menuId}",method=RequestMethod.GET)
	@ResponseBody
	public String addLeftCookies(@PathVariable("menuId")String menuId,HttpServletRequest request,HttpServletResponse response){
		
		//创建cookie
        Cookie cookie = new Cookie(CHOOSESUBEMENU,menuId);
        //设置cookie属性
        cookie.setMaxAge(-1);
        cookie.setPath("/");//cookie存放路径(该路径下都可访问)
        response.addCookie(cookie);
        
		return "success";
	}
	
	/**
	 * Sets both selections in one call, using the same cookie settings as the two single-cookie
	 * endpoints.
	 */
	@RequestMapping(value="/addLeftAndTopCookies/{parentId}/{menuId}",method=RequestMethod.GET)
	@ResponseBody
	public String addLeftAndTopCookies(@PathVariable("parentId")String parentId,@PathVariable("menuId")String menuId,HttpServletRequest request,HttpServletResponse response){
		Cookie cookie = new Cookie(CHOOSEMENU,parentId);
        //设置cookie属性
        cookie.setMaxAge(-1);
        cookie.setPath("/");//cookie存放路径(该路径下都可访问)
        response.addCookie(cookie);
        //创建cookie
        Cookie cookie1 = new Cookie(CHOOSESUBEMENU,menuId);
        //设置cookie属性
        cookie1.setMaxAge(-1);
        cookie1.setPath("/");//cookie存放路径(该路径下都可访问)
        response.addCookie(cookie1);
        
		return "success";
	}
	
	
	/*获取左侧菜单*/
	@RequestMapping("/getSubMenu")
	public String getSubMenu(HttpServletRequest request,HttpServletResponse response){
		// Renders the full left menu for the top menu stored in CHOOSEMENU, with the selected
		// entry from CHOOSESUBEMENU.
		StoreAccountModel  accountModel = (StoreAccountModel) LoginUserHelper.getStoreLoginUserModel();
		//获取选中的菜单
		String parentId = "";
		String menuId = "";
        // Missing cookies leave both ids as "", so level one becomes the menus whose parent uuid
        // is the empty string.
        Cookie[] cookies = request.getCookies();
        if(cookies !=null) {
        	for (Cookie cookie : cookies) {
				if(CHOOSEMENU.equals(cookie.getName())){
					parentId = cookie.getValue();
				}
				if(CHOOSESUBEMENU.equals(cookie.getName())){
					menuId = cookie.getValue();
				}
			}
        }
        request.setAttribute("menuId",menuId);
        
        // With no logged-in user the list stays empty and getAllMenus is not called, so only
        // menuId is set.
        List<StorePlatMenuModel> list  = new ArrayList<>();
        if(accountModel != null) {
			if("1".equals(accountModel.getAdminemployee())) {
			    list=getAdminMenus(accountModel);
			}else {
				list=getNotAdminMenus(accountModel);
			}
			// Unlike toMenu, the non-admin path here does not first require an employee uuid, and
			// getAllMenus itself skips publishing when the list is empty.
			getAllMenus(list, parentId, request);
		}
        
		// Renders the common left view, whereas toMenu renders storeLeft.
		return "basebusiness/storebackmgr/common/left";
		
	}
}
