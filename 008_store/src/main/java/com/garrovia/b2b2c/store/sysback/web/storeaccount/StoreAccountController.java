/*
 * Serves the back-office pages and AJAX calls for store accounts, on top of the generic CRUD
 * inherited from BaseController, which receives the same StoreAccountService through setMyService.
 * The availability checks for login name, email, mobile and store name answer in plain text.
 * Freeze, unfreeze, password reset, domain assignment and store approval delegate to the account,
 * employee, domain and template services and answer "success" or "fail". Category assignment takes
 * two steps: toCategoryRel renders the platform category tree with the store's current relations,
 * and setcategory saves the ticked boxes. Approving a store also copies the default shop template
 * and creates the store's front-end JSP files in folders named by its uuid.
 */
package com.garrovia.b2b2c.store.sysback.web.storeaccount;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.FileHelper;
import com.garrovia.b2b2c.decorateplatform.back.templates.service.TemplatesInteractiveService;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;
import com.garrovia.b2b2c.product.interactive.productcategoryplatform.service.ProductCategoryPlatfromInteractiveService;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.sysback.web.storecategoryrel.vo.StoreCategoryRelWebModel;

import java.io.File;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/sysback/storeaccount")
public class StoreAccountController extends BaseController<StoreAccountModel, StoreAccountQueryModel> {
	/**
	 * Typed handle on the same service the base class receives through setBs, used for the
	 * store-specific calls below.
	 */
	private StoreAccountService myService;

	@Autowired
	public void setMyService(StoreAccountService bs) {
		this.myService = bs;
		// Hands the same instance to BaseController, so the inherited handlers and the methods
		// here share one service.
		super.setBs(bs);
	}

	public StoreAccountController() {
		// Passes the view folder, entity name and this class to BaseController; the folder matches
		// the prefix of the view names returned below, such as
		// store/sysback/storeaccount/StoreCategoryRel.
		super("store/sysback/storeaccount", "StoreAccount", StoreAccountController.class);
	}
	@Autowired
	private StoreEmployeeService employeeService;

	@Autowired
	private StoreCompanyInfoService companyInfoService;
	
	@Autowired
	private StoreCategoryRelService categoryRelService;
	
	@Autowired
	private ProductCategoryPlatfromInteractiveService productCategoryPlatfromInteractiveService;
	
	//分类Uuid（系统-类目维护）
	public static final String SYSTEMUUID= "systemUuid";
	
	@Autowired
	private StoreDomainApplyService domainApplyService;

	@Autowired
	private TemplatesInteractiveService templatesInteractiveService;

	/**
	 * 异步验证重名异常
	 *
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/checkLoginName")
	@ResponseBody
	public String checkLoginName(StoreAccountModel model, @RequestParam(value = "loginName") String loginName,
			HttpServletRequest request, HttpServletResponse response) {

		// Answers "no" when an employee already uses the login name and "yes" when it is free;
		// callers get only this text, so the pair of strings is the whole contract.
		boolean flag = employeeService.isNameExist(loginName);
		if (flag) {
			return "no";
		}
		return "yes";
	}

	/**
	 * 异步验证邮箱重复
	 *
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/checkEmail")
	@ResponseBody
	public String checkEmail(StoreAccountModel model, @RequestParam(value = "email") String email) {
		// Same yes/no reply as checkLoginName, but checked against employee emails.
		boolean flag = employeeService.isEmailExist(email);
		if (flag) {
			return "no";
		}
		return "yes";
	}

	/**
	 * 异步验证手机号重复
	 *
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/checkMobile")
	@ResponseBody
	public String checkMobile(StoreAccountModel model, @RequestParam(value = "mobile") String mobile) {
		// Same yes/no reply, checked against employee mobile numbers.
		boolean flag = employeeService.isMobileExist(mobile);
		if (flag) {
			return "no";
		}
		return "yes";
	}

	/**
	 * 异步验证店铺重名异常
	 *
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/checkStoreName")
	@ResponseBody
	public String checkStoreName(StoreAccountModel model, @RequestParam(value = "storeName") String storeName) {
		// The store-name lookup goes to the account service rather than the employee service; "no"
		// still means taken.
		boolean flag = myService.isStoreNameExist(storeName);
		if (flag) {
			return "no";
		}
		return "yes";
	}
	
	/**
	 * 冻结店铺
	 */
	@RequestMapping(value = "/freezeStore",method = RequestMethod.GET)
	@ResponseBody
	public String freezeStore(@RequestParam(value = "storeUuid") String uuid,@RequestParam(value = "note") String note) {
		myService.freeze(uuid,note,"");// 冻结店铺
		
		// "success" is returned once the service call returns; an exception from freeze propagates
		// instead of producing another answer, and unFreezeStore behaves the same way.
		return "success";
	}
	/**
	 * 解冻店铺
	 */
	@RequestMapping(value = "/unFreezeStore",method = RequestMethod.GET)
	@ResponseBody
	public String unFreezeStore(@RequestParam(value = "storeUuid") String uuid,@RequestParam(value = "note") String note) {
		myService.unFreeze(uuid,note);
		return "success";
	}

	/**
	 * 重置密码
	 */
	@RequestMapping(value = "/restPassword",method = RequestMethod.GET)
	@ResponseBody
	public String restPassword(@RequestParam(value = "accountUuid") String accountUuid,@RequestParam(value = "regMobile") String regMobile,
											 @RequestParam(value = "otherMobile") String otherMobile,@RequestParam(value = "state") String state) {
		// state chooses the target number: "1" sends the reset to otherMobile, and any other value
		// keeps regMobile, so state=0 uses the registered number.
		String mobile =  regMobile;//默认是注册手机号
		if("1".equals(state)){
			mobile =  otherMobile;//注册手机号已更改
		}
		employeeService.resetPassword(accountUuid,mobile);
		return "success";
	}
	
	/**
	 * 为商家分配分类（即系统-类目维护认证时，增加对平台分类能否经营的选择）
	 * @param uuid
	 * @param model
	 * @return
	 */
	@RequestMapping(value = "/toCategoryRel/{uuid}", method = RequestMethod.GET)
    public String toCategoryRel(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
		//商家数据
        StoreAccountModel accountModel = (StoreAccountModel) myService.getByUuid(uuid);
        //返回商家已经选中的和未选中的分类（系统-类目维护认证时，增加对平台分类能否经营的选择）
        getReledCategory(uuid, model);
        // The account is added as "m" even when getByUuid finds nothing, after getReledCategory
        // has already put relWebModel on the same model.
        model.addAttribute("m", accountModel);
		return "store/sysback/storeaccount/StoreCategoryRel";
	}
	
	/**
	 * 执行分配分类
	 * @param uuid
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/setcategory/{uuid}", method = RequestMethod.GET)
    public String setcategory(@PathVariable("uuid") String uuid, HttpServletRequest request) {

        // getParameterValues returns null when no box named checkbox was ticked, and that null is
        // passed unchanged to addCategory along with the store uuid.
        String[] categoryUuids = request.getParameterValues("checkbox");
        categoryRelService.addCategory(categoryUuids, uuid);
        return "store/sysback/storecategoryrel/StoreCategoryRelSuccess";
	}


    /**
     * 设置店铺域名
     *
     * @param uuid
     * @param domain
     * @return
     */
    @RequestMapping(value = "/setDomain",method = RequestMethod.GET)
    @ResponseBody
    public String setDomain(@RequestParam(value = "accountUuid") String uuid,@RequestParam(value = "domain") String domain) {
		// The existence check runs before setDomain, so a domain already present in the apply
		// records returns "fail" and leaves the account unchanged.
		boolean flag = domainApplyService.isDomainExisted(domain);//判断域名是否存在
		if(flag){
			return "fail";
		}
        myService.setDomain(uuid,domain);
        return "success";
    }

	/**
	 * 开店审核
	 *
	 * @param uuid
	 * @param isPass 是否核准
	 * @param note
	 * @return
	 */
	@RequestMapping(value = "/checkStore",method = RequestMethod.GET)
	@ResponseBody
	public String checkStore(@RequestParam(value = "storeUuid") String uuid,@RequestParam(value = "isPass") boolean isPass,@RequestParam(value = "note") String note,HttpServletRequest request) {
		// The uuid becomes a directory name in three paths below, so anything but a single plain
		// segment is refused before the service records the review; "../x" or "a/b" gives "fail"
		// with nothing changed.
		if (!isSinglePathSegment(uuid)) {
			return "fail";
		}
		myService.checkStore(uuid,note,isPass);// 开店审核
        // Only an approval goes on. The template's folder under sys_templates/store is copied to
        // the same folder name under user_useTemplates/<store uuid>, so each store gets its own
        // copy, and then the usershops folder files are created.
        if(isPass){//审核核准，需要启用默认模版
            //获取默认模版
            TemplatesModel tm = templatesInteractiveService.getShopDefaultTemplate();
            //获取默认模版的源文件路径
            String srcPath = request.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/sys_templates/store/" + tm.getDirName() + "/");
            //获取需要写入模版的目标路径
            String distPath = request.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/user_useTemplates/" + uuid + "/" + tm.getDirName() + "/");
            //模版启用
            templatesInteractiveService.useShopDefaultTemplates(uuid, srcPath, distPath);
			//判断商户是否已有前台访问目录，没有则新建该目录
			String createPath = request.getServletContext().getRealPath("/WEB-INF/jsp/usershops/" + uuid + "/");
			// Both file names are appended with a slash to the resolved real path of the store's
			// usershops folder.
			String shopSignsPath = createPath + "/shopSigns.jsp";
			String detailPath = createPath + "/detail.jsp";
			//在此路径下生成一个shopSigns.jsp文件,用于放置变量
			FileHelper.writeFile(shopSignsPath, "", true);
			//在此路径下生成一个detail.jsp文件
			FileHelper.writeFile(detailPath, "", true);
        }
		return "success";
	}
	
	/**
	 * 判断名称是否为单一的目录名（不含路径分隔符及上级目录）
	 * @param name
	 * @return
	 */
	private static boolean isSinglePathSegment(String name) {
		// Accepts only a non-null, non-empty name that is not . or .. and holds no slash,
		// backslash or NUL, and that File.getName leaves unchanged, since getName strips any
		// leading path the platform recognises. For example, "abc123" passes, while ".." and "a\b"
		// fail.
		return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
				&& name.equals(new File(name).getName());
	}

	/**
	 * 返回商家已经选中的和未选中的分类（即系统-类目维护认证时，增加对平台分类能否经营的选择）
	 * @param uuid
	 * @param model
	 */
	private void getReledCategory(String uuid,Model model){
		
		//商家分配分类使用的model
        StoreCategoryRelWebModel relWebModel = new StoreCategoryRelWebModel();
        
        //获取平台分类树
        List<ProductCategoryPlatformModel> categoryList = productCategoryPlatfromInteractiveService.getSubByParentUuid(SYSTEMUUID);
        // Each list is set only when it is non-empty, so a store with no relations, or a parent
        // with no children, leaves that part of the web model at its own default.
        if (categoryList != null && categoryList.size() > 0) {
            relWebModel.setCategoryList(categoryList);
        }
		//获取该商家已分配的平台分类信息
        List<StoreCategoryRelModel> categoryRelList = categoryRelService.getStoreCategoryRelsByStoreAccountUuid(uuid);
        if (categoryRelList != null && categoryRelList.size() > 0) {
            relWebModel.setCategoryRelList(categoryRelList);
        }
        // Stored under relWebModel, next to the account that toCategoryRel adds as m.
        model.addAttribute("relWebModel", relWebModel);
	}
}
