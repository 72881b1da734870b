/*
 * Handles store-account requests under /frontshow/storeaccount: uniqueness checks for login name,
 * email, mobile and store name, freezing and unfreezing, password reset, domain assignment,
 * category assignment and store review. Most handlers return a short status string in the response
 * body, while the category pages return view names. On approval, store review first checks that
 * the store UUID resolves to a directory under the user template root. It then updates the store
 * through StoreAccountService and copies the default shop template into that store's directory.
 * The category page combines the platform category list with the store's existing category
 * relations.
 */
package com.garrovia.b2b2c.store.frontshow.web.storeaccount;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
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

import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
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

@Controller("frontshowStoreAccountController")
@RequestMapping("/frontshow/storeaccount")
public class StoreAccountController extends BaseController<StoreAccountModel, StoreAccountQueryModel> {

    private StoreAccountService myService;
    @Autowired
    private StoreEmployeeService employeeService;
    @Autowired
    private StoreCompanyInfoService companyInfoService;
    @Autowired
    private StoreCategoryRelService categoryRelService;
    @Autowired
    private ProductCategoryPlatfromInteractiveService productCategoryPlatfromInteractiveService;

    /**
     * Literal parent UUID handed to getSubByParentUuid when getReledCategory builds the category
     * list.
     */
    public static final String SYSTEMUUID = "systemUuid";

    @Autowired
    private StoreDomainApplyService domainApplyService;
    @Autowired
    private TemplatesInteractiveService templatesInteractiveService;

    /**
     * Keeps a typed reference for store-specific calls and registers the same service with
     * BaseController through setBs, so inherited handlers use it too.
     */
    @Autowired
    public void setMyService(StoreAccountService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public StoreAccountController() {
        super("store/sysback/storeaccount", "StoreAccount", StoreAccountController.class);
    }

    /**
     * 验证登录名是否存在
     *
     * @param model
     * @param loginName
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "/checkLoginName")
    @ResponseBody
    public String checkLoginName(StoreAccountModel model, @RequestParam("loginName") String loginName, HttpServletRequest request, HttpServletResponse response) {
        // The reply reads as availability: "no" when the login name is already taken, "yes" when
        // it is free; the email, mobile and store-name checks below follow the same convention.
        boolean flag = employeeService.isNameExist(loginName);
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }

    /**
     * 验证邮箱是否存在
     *
     * @param model
     * @param email
     * @return
     */
    @RequestMapping(value = "/checkEmail")
    @ResponseBody
    public String checkEmail(StoreAccountModel model, @RequestParam("email") String email) {
        boolean flag = employeeService.isEmailExist(email);
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }

    /**
     * 验证手机号码是否存在
     *
     * @param model
     * @param mobile
     * @return
     */
    @RequestMapping(value = "/checkMobile")
    @ResponseBody
    public String checkMobile(StoreAccountModel model, @RequestParam("mobile") String mobile) {
        boolean flag = employeeService.isMobileExist(mobile);
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }

    /**
     * 根据storeName验证此店铺是否存在
     *
     * @param model
     * @param storeName
     * @return
     */
    @RequestMapping(value = "/checkStoreName")
    @ResponseBody
    public String checkStoreName(StoreAccountModel model, @RequestParam("storeName") String storeName) {
        // Checks against store accounts through StoreAccountService rather than the employee
        // service used by the other checks.
        boolean flag = myService.isStoreNameExist(storeName);
        if (flag) {
            return "no";
        } else {
            return "yes";
        }
    }

    @RequestMapping(value = "/freezeStore", method = RequestMethod.GET)
    @ResponseBody
    public String freezeStore(@RequestParam("storeUuid") String uuid, @RequestParam("note") String note) {
        // "success" is returned only after the service call returns; a failure surfaces as an
        // exception instead.
        myService.freeze(uuid, note, "");
        return "success";
    }

    @RequestMapping(value = "/unFreezeStore", method = RequestMethod.GET)
    @ResponseBody
    public String unFreezeStore(@RequestParam("storeUuid") String uuid, @RequestParam("note") String note) {
        myService.unFreeze(uuid, note);
        return "success";
    }

    @RequestMapping(value = "/restPassword", method = RequestMethod.GET)
    @ResponseBody
    public String restPassword(@RequestParam("accountUuid") String accountUuid, @RequestParam("regMobile") String regMobile, @RequestParam("otherMobile") String otherMobile, @RequestParam("state") String state) {
        // The registered mobile is the default target and only state "1" switches to otherMobile,
        // e.g. state "0" or "2" keeps regMobile; both mobile parameters are required even when one
        // is ignored.
        String mobile = regMobile;
        if ("1".equals(state)) {
            mobile = otherMobile;
        }
        employeeService.resetPassword(accountUuid, mobile);
        return "success";
    }

    /**
     * 店铺分类信息修改首页
     *
     * @param uuid
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toCategoryRel/{uuid}", method = RequestMethod.GET)
    public String toCategoryRel(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        // Loads the account for the form and adds relWebModel to the model, so the page has both
        // the platform categories and this store's current relations.
        StoreAccountModel accountModel = myService.getByUuid(uuid);
        getReledCategory(uuid, model);
        model.addAttribute("m", accountModel);
        return "store/sysback/storeaccount/StoreCategoryRel";
    }


    /**
     * 店铺分销平台审核，设置分类
     *
     * @param uuid
     * @param request
     * @return
     */
    @RequestMapping(value = "/setcategory/{uuid}", method = RequestMethod.GET)
    public String setcategory(@PathVariable("uuid") String uuid, HttpServletRequest request) {
        // The servlet API gives null here when no checkbox was ticked and the selected values
        // otherwise; the array goes unchanged to addCategory together with the store UUID.
        String[] categoryUuids = request.getParameterValues("checkbox");
        categoryRelService.addCategory(categoryUuids, uuid);
        return "store/sysback/storecategoryrel/StoreCategoryRelSuccess";
    }


    /**
     * 店铺分销平台审核,设置域名
     *
     * @param uuid
     * @param domain
     * @return
     */
    @RequestMapping(value = "/setDomain", method = RequestMethod.GET)
    @ResponseBody
    public String setDomain(@RequestParam("accountUuid") String uuid, @RequestParam("domain") String domain) {
        // If isDomainExisted reports the domain, the handler returns "fail" without touching the
        // account, so this store keeps whatever domain it had.
        boolean flag = domainApplyService.isDomainExisted(domain);
        if (flag) {
            return "fail";
        }
        myService.setDomain(uuid, domain);
        return "success";
    }

    /**
     * 审核店铺
     *
     * @return
     */
    @RequestMapping(value = "/checkStore", method = RequestMethod.GET)
    @ResponseBody
    public String checkStore(@RequestParam("storeUuid") String uuid, @RequestParam("isPass") boolean isPass, @RequestParam("note") String note, HttpServletRequest request) {
        // On approval the UUID must resolve to a subdirectory of the user template root before
        // anything changes, because it is later appended to the template destination path;
        // rejections skip the check since no files are copied.
        if (isPass && !isInUserTemplatesDir(request, uuid)) {
            return "fail";
        }
        // Runs only after the directory check, so a refused UUID leaves the store's review state
        // untouched.
        myService.checkStore(uuid, note, isPass);
        if (isPass) {
            // Only approved stores get the default shop template, copied from
            // sys_templates/store/<dirName>/ to user_useTemplates/<storeUuid>/<dirName>/, e.g.
            // store abc with dirName default ends up under user_useTemplates/abc/default/.
            TemplatesModel tm = templatesInteractiveService.getShopDefaultTemplate();
            String srcPath = request.getServletContext().getRealPath(new StringBuilder().append("/WEB-INF/jsp/decorateplatform/sys_templates/store/").append(tm.getDirName()).append("/").toString());
            String distPath = request.getServletContext().getRealPath(new StringBuilder().append("/WEB-INF/jsp/decorateplatform/user_useTemplates/").append(uuid).append("/").append(tm.getDirName()).append("/").toString());
            this.templatesInteractiveService.useShopDefaultTemplates(uuid, srcPath, distPath);
        }
        return "success";
    }

    /**
     * 判断店铺模板目录是否位于用户模板根目录之下
     *
     * @param request
     * @param uuid
     * @return
     */
    private boolean isInUserTemplatesDir(HttpServletRequest request, String uuid) {
        String base = request.getServletContext().getRealPath("/WEB-INF/jsp/decorateplatform/user_useTemplates/");
        if (base == null) {
            return true;
        }
        try {
            // Resolving and then normalizing collapses dot segments before the prefix test: with
            // base /w/user_useTemplates, uuid "abc" gives /w/user_useTemplates/abc (true), "../x"
            // gives /w/x (false), an absolute uuid replaces the base entirely (false), and "" or
            // "." gives the base itself, which the equals test rejects.
            Path basePath = Paths.get(base).toAbsolutePath().normalize();
            Path target = basePath.resolve(uuid).normalize();
            return target.startsWith(basePath) && !target.equals(basePath);
        } catch (InvalidPathException e) {
            return false;
        }
    }

    /**
     * 查询已关联的类目
     *
     * @param uuid
     * @param model
     */
    private void getReledCategory(String uuid, Model model) {
        StoreCategoryRelWebModel relWebModel = new StoreCategoryRelWebModel();

        List<ProductCategoryPlatformModel> categoryList = productCategoryPlatfromInteractiveService.getSubByParentUuid(SYSTEMUUID);
        // Each list stays unset on relWebModel when its query returns null or an empty list, so
        // the view sees whatever default StoreCategoryRelWebModel carries.
        if (categoryList != null && categoryList.size() > 0) {
            relWebModel.setCategoryList(categoryList);
        }

        List<StoreCategoryRelModel> categoryRelList = categoryRelService.getStoreCategoryRelsByStoreAccountUuid(uuid);

        if (categoryRelList != null && categoryRelList.size() > 0) {
            relWebModel.setCategoryRelList(categoryRelList);
        }
        model.addAttribute("relWebModel", relWebModel);
    }


}
