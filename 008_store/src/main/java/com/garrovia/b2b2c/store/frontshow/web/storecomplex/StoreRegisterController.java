/*
 * Runs a store sign-up wizard as a sequence of pages and form posts. getCode texts a code to the
 * applicant and keeps it in the session. Steps one and four check the submitted code against that
 * session value before saving. Step one also rejects a login name, mobile or email that is already
 * taken, then creates the account. The redirects carry the new account uuid into category
 * selection (step two) and company details (step three), and the company-info uuid on to picture
 * upload (step four). Validation errors collect in the inherited error map, which each save clears
 * before checking.
 */
package com.garrovia.b2b2c.store.frontshow.web.storecomplex;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.product.interactive.productcategoryplatform.service.ProductCategoryPlatfromInteractiveService;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;
import com.garrovia.b2b2c.shipment.storeaddress.service.StoreAddressInteractive;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;
import com.garrovia.b2b2c.store.CodeManager;
import com.garrovia.b2b2c.store.frontshow.service.storecomplex.StoreRegisterService;
import com.garrovia.b2b2c.store.frontshow.web.storecomplex.vo.StoreRegisterWebModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelService;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/frontshow/storecomplex")
public class StoreRegisterController extends BaseController<StoreComplexModel, StoreComplexQueryModel> {
    // 获取 手机验证码，并放入到session中
    public static final String STOEREGCODEKEY = "STOEREGCODEKEY";

    /**
     * Holds the same service that setMyService hands to BaseController, kept with its own type so
     * the register-only methods create, updateCompanyInfo and updateCompanyInfoPic can be called.
     */
    private StoreRegisterService myService;

    @Autowired
    private StoreAccountService accountService;

    @Autowired
    private StoreAddressInteractive storeAddressInteractive;

    @Autowired
    private StoreEmployeeService employeeService;

    @Autowired
    private StoreCompanyInfoService companyInfoService;

    @Autowired
    private StoreCategoryRelService categoryRelService;

    @Autowired
    private ProductCategoryPlatfromInteractiveService productCategoryPlatfromInteractiveService;

    public static final String SYSTEMUUID = "systemUuid";

    @Autowired
    private StoreDomainApplyService domainApplyService;

    @Autowired
    private SmsService smsService;

    /**
     * Setter injection lets one StoreRegisterService instance serve both this class and the
     * generic base-controller logic.
     */
    @Autowired
    public void setMyService(StoreRegisterService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    public StoreRegisterController() {
        // Passes BaseController the view folder used by every page below, a name and this class.
        super("store/frontshow/storereg", "StoreReg", StoreRegisterController.class);
    }

    /**
     * 向客户端发送验证码
     * 
     * @return
     */
    @RequestMapping(value = "/getCode")
    @ResponseBody
    public String getCode(@RequestParam("mobile") String mobile, HttpServletRequest request, HttpServletResponse response) {
        // 读取6位验证码
        String code = CodeManager.getRandomNum(6);
        // 发送到用户手机
        boolean flag = false;
        // The message embeds the code; the session is only written after sendSms returns, so an
        // exception here leaves any earlier code in place.
        smsService.sendSms(mobile, "您好！欢迎注册示例商城会员，验证码为" + code + "，示例商城，最专业的电子商务解决方案及服务提供商 【示例商城】");
        flag = true;
        if (flag) {
            // 验证码存入session
            request.getSession().setAttribute(STOEREGCODEKEY, code);
            return "success";
        } else {
            return "fail";
        }
    }

    /**
     * 开始页面
     * 
     * @param model
     * @return
     */
    @RequestMapping(value = "/toRegStepOne", method = RequestMethod.GET)
    public String toRegStepOne(Model model, HttpServletRequest request) {
        // 组织要在页面显示的数据
        preparedAddData(model, request);
        return "store/frontshow/storereg/regStepOne";
    }

    /**
     * 保存商家入驻申请页面内容
     * 
     * @param validateCode
     * @param m
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/saveStepOne", method = RequestMethod.POST)
    public String saveStepOne(@RequestParam("validateCode") String validateCode, StoreComplexModel m, Model model, HttpServletRequest request) {
        // 获取session中保存的短信验证码
        String code = getSessionCode(request);

        // The error map belongs to the controller and is reused across calls, so it must be
        // emptied first or stale messages would make checkCode and checkAdd fail.
        getMapErrorMsg().clear();
        // 检查短信验证码
        boolean codeflag = this.checkCode(model, code, validateCode, request);
        if (!codeflag) {
            // 发现错误，阻止后续继续执行
            // 把错误显示在页面上面
            request.setAttribute("ShowMsgs", this.getMapErrorMsg());
            model.addAttribute("m", m);
            model.addAttribute("validateCode", validateCode);
            // Echoes the form and the typed code back to step one so the user does not retype
            // them.
            return "store/frontshow/storereg/regStepOne";
        } else {
            // 检查数据
            boolean addflag = this.checkAdd(model, m, request);
            if (!addflag) {
                // 发现错误，阻止后续继续执行
                // 把错误显示在页面上面
                request.setAttribute("ShowMsgs", this.getMapErrorMsg());
                model.addAttribute("m", m);
                return "store/frontshow/storereg/regStepOne";
            }

        }
        // 保存信息
        myService.create(m);
        // Spring MVC by default appends simple model attributes to a redirect URL as query
        // parameters, which is how toRegStepTwo receives its required uuid.
        model.addAttribute("uuid", m.getStoreAccount().getUuid());
        return "redirect:toRegStepTwo";
    }

    /**
     * 经营类目选择页面
     * 
     * @return
     */
    @RequestMapping(value = "/toRegStepTwo", method = RequestMethod.GET)
    public String toRegStepTwo(@RequestParam("uuid") String uuid, Model model, HttpServletRequest request) {
        StoreRegisterWebModel webModel = new StoreRegisterWebModel();
        // 获取刚才注册的账户
        webModel.setAccountUuid(uuid);

        // 获取展示经营类目列表，指定父级经营类目 uuid 为 "systemUuid" 的经营类目
        // TODO 这里写死代码
        List<ProductCategoryPlatformModel> categoryPlatformModels = productCategoryPlatfromInteractiveService.getSubByParentUuid(SYSTEMUUID);
        // An empty or null list leaves the web model's category list unset rather than set to an
        // empty list.
        if (categoryPlatformModels != null && categoryPlatformModels.size() > 0) {
            webModel.setCategoryPlatformModels(categoryPlatformModels);
        }

        model.addAttribute("webModel", webModel);
        return "store/frontshow/storereg/regStepTwo";
    }

    /**
     * 保存勾选的经营类目页面
     * 
     * @return
     */
    @RequestMapping(value = "/saveStepTwo/{uuid}", method = RequestMethod.GET)
    public String saveStepTwo(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
        // getParameterValues gives null when no checkbox was ticked, and that null goes straight
        // to addCategory.
        String[] categoryUuids = request.getParameterValues("checkbox");
        categoryRelService.addCategory(categoryUuids, uuid);

        // Forwards the same account uuid so step three can find the company record linked to that
        // account.
        model.addAttribute("uuid", uuid);

        return "redirect:/frontshow/storecomplex/toRegStepThree";

    }

    /**
     * 商家公司信息填写页面
     * 
     * @return
     */
    @RequestMapping(value = "/toRegStepThree", method = RequestMethod.GET)
    public String toRegStepThree(@RequestParam("uuid") String uuid, Model model, HttpServletRequest request) {
        if (!StringUtil.isEmpty(uuid)) {
            // The uuid here is the store account uuid, so the lookup goes by account; the later
            // steps pass the company-info uuid instead.
            StoreCompanyInfoModel companyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(uuid);
            if (companyInfoModel != null) {
                model.addAttribute("m", companyInfoModel);
            }
        }
        return "store/frontshow/storereg/regStepThree";

    }

    /**
     * 保存商家公司信息填写页面
     * 
     * @return
     */
    @RequestMapping(value = "/saveStepThree", method = RequestMethod.POST)
    public String saveStepThree(Model model, @ModelAttribute("m") StoreCompanyInfoModel m,
            @RequestParam(value="myfiles", required=false) MultipartFile[] files, HttpServletRequest request) {
        myService.updateCompanyInfo(m, files);
        // Reloads the saved record only to learn its account uuid. If nothing is found, the
        // address is created with no store uuid.
        StoreCompanyInfoModel scm = companyInfoService.getByUuid(m.getUuid());
        StoreAddressModel sdm = new StoreAddressModel();
        if (scm != null) {
            sdm.setStoreUuid(scm.getAccountUuid());
        }
        // The contact and address fields are copied from the submitted form, not from the reloaded
        // record, so the first store address mirrors what the user just typed.
        sdm.setConsignee(m.getContactMan());
        sdm.setMobile(m.getContactMobile());
        sdm.setTelephone(m.getContactTel());
        sdm.setArea(m.getAddressName());
        sdm.setProvince(m.getProvince());
        sdm.setCity(m.getCity());
        sdm.setRegion(m.getRegion());
        sdm.setAddress(m.getCompanyAddress());
        storeAddressInteractive.createStoreAddress(sdm);
        // From here on the uuid is the company-info uuid, matching toRegStepFour's getByUuid
        // lookup.
        model.addAttribute("uuid", m.getUuid());
        return "redirect:toRegStepFour";

    }

    /**
     * 上传公司图片页面
     * 
     * @return
     */
    @RequestMapping(value = "/toRegStepFour", method = RequestMethod.GET)
    public String toRegStepFour(@RequestParam("uuid") String uuid, Model model, HttpServletRequest request) {
        if (!StringUtil.isEmpty(uuid)) {
            StoreCompanyInfoModel companyInfoModel = companyInfoService.getByUuid(uuid);
            if (companyInfoModel != null) {
                model.addAttribute("m", companyInfoModel);
            }
        }
        return "store/frontshow/storereg/regStepFour";
    }

    /**
     * 保存公司图片页面
     * 
     * @return
     */
    @RequestMapping(value = "/saveStepFour", method = RequestMethod.POST)
    public String saveStepFour(Model model, @ModelAttribute("m") StoreCompanyInfoModel m, @RequestParam("validateCode") String validateCode,
            @RequestParam(value="myfiles1", required=false) MultipartFile[] myfiles1,
            @RequestParam(value="myfiles2", required=false) MultipartFile[] myfiles2,
            @RequestParam(value="myfiles3", required=false) MultipartFile[] myfiles3,
            HttpServletRequest request) {
        // Takes only the first file of each upload field and keeps the field order: myfiles1 goes
        // to slot 0, myfiles2 to slot 1 and myfiles3 to slot 2.
        MultipartFile[] files=new MultipartFile[3];
        files[0]=myfiles1[0];
        files[1]=myfiles2[0];
        files[2]=myfiles3[0];
        // 获取session中保存的短信验证码
        String code = getSessionCode(request);
        getMapErrorMsg().clear();
        // 检查短信验证码
        boolean codeflag = this.checkCode(model, code, validateCode, request);
        if (!codeflag) {
            // 发现错误，阻止后续继续执行
            // 把错误显示在页面上面
            request.setAttribute("ShowMsgs", this.getMapErrorMsg());
            model.addAttribute("m", m);
            model.addAttribute("validateCode", validateCode);
            return "store/frontshow/storereg/regStepFour";
        }

        // 保存上传的公司图片
        myService.updateCompanyInfoPic(m, files);
        model.addAttribute("m", m);
        return "redirect:toRegStepFive";

    }

    /**
     * 检查验证码是否正确
     * 
     * @param validateCode 前台输入的验证码
     * @param request
     */
    @RequestMapping(value = "/ajaxCheckCode")
    @ResponseBody
    private String ajaxCheckCode(@RequestParam("validateCode") String validateCode, HttpServletRequest request) {
        // 获取session中保存的短信验证码
        String code = getSessionCode(request);
        // getSessionCode never returns null, so this comparison cannot throw. With no session or
        // no stored code it compares against "" and answers "false" for any non-empty input.
        if (code.equalsIgnoreCase(validateCode)) {
            return "true";
        } else {
            return "false";
        }
    }

    /**
     * 代表入驻成功页面
     * 
     * @return
     */
    @RequestMapping(value = "/toRegStepFive", method = RequestMethod.GET)
    public String toRegStepFive(@ModelAttribute("m") StoreCompanyInfoModel m, Model model, HttpServletRequest request) {
        // Carries the bound company model into the success page.
        if (m != null) {
            model.addAttribute("m", m);
        }
        return "store/frontshow/storereg/regSuccess";

    }

    private String getSessionCode(HttpServletRequest request) {
        // Passing false means a visitor with no session does not get a new one just by submitting
        // a code.
        HttpSession session = request.getSession(false);
        if (session == null) {
            return "";
        }
        Object value = session.getAttribute(STOEREGCODEKEY);
        // Returns "" instead of null when nothing is stored, so callers can compare strings
        // without null checks.
        return value == null ? "" : value.toString();
    }

    @Override
    protected boolean checkAdd(Model model, StoreComplexModel m, HttpServletRequest request) {
        // All three checks always run, so every duplicate field is reported at once rather than
        // only the first one.
        checkName(m);
        checkMobile(m);
        checkEmail(m);

        // Any entry in the error map, from any of the three checks, makes the submission invalid.
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            return false;
        }
        return true;

    }
    
    

    /**
     * 检查新增的用户登录名
     * 
     * @param m
     */
    private void checkName(StoreComplexModel m) {
        // 检查员工登录名称是否已经存在
        StoreEmployeeModel employeeModel = m.getStoreEmployee();
        // Without an employee submodel the check is skipped and adds no error; the same holds for
        // the mobile and email checks.
        if (employeeModel != null) {
            boolean isNameExist = employeeService.isNameExist(employeeModel.getLoginName());
            if (isNameExist) {
                // The error key matches the form's nested property path, so the page can show the
                // message beside the login-name field.
                putErrorMsg("storeEmployee.loginName", MessageHelper.getMessage("storeemployee.loginName.existed"));
            }
        }

    }

    /**
     * 检查重复的用户注册手机是否存在
     * 
     * @param m
     */
    private void checkMobile(StoreComplexModel m) {
        StoreEmployeeModel employeeModel = m.getStoreEmployee();
        if (employeeModel != null) {
            boolean isMobileExist = employeeService.isMobileExist(employeeModel.getMobile());
            if (isMobileExist) {
                putErrorMsg("storeEmployee.mobile", MessageHelper.getMessage("storeemployee.mobile.existed"));
            }
        }

    }

    /**
     * 检查重复的用户注册邮箱是否存在
     * 
     * @param m
     */
    private void checkEmail(StoreComplexModel m) {

        StoreEmployeeModel employeeModel = m.getStoreEmployee();
        if (employeeModel != null) {
            boolean isEmailExist = employeeService.isEmailExist(employeeModel.getEmail());

            if (isEmailExist) {
                putErrorMsg("storeEmployee.email", MessageHelper.getMessage("storeemployee.meail.existed"));
            }
        }

    }

    /**
     * 检查注册时页面输入的验证码是否正确
     * 
     * @param code 短信发送的验证码
     * @param validateCode 注册页面中输入的内容
     * @return
     */
    private boolean checkCode(Model model, String code, String validateCode, HttpServletRequest request) {
        // 检查短信验证码
        if (StringUtil.isEmpty(validateCode)) {
            putErrorMsg("validateCode", MessageHelper.getMessage("storeaccount.shortcode.notNull"));
        } else {
            // Case is ignored, so for example "a1b2c3" matches a stored "A1B2C3". A stored "" from
            // a missing session never matches here, because empty input was already caught above.
            if (!validateCode.equalsIgnoreCase(code)) {
                putErrorMsg("validateCode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
            }
        }

        // The result is decided by the whole error map, so it relies on the caller having cleared
        // the map beforehand.
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }

    }

}
