/*
 * Serves the store back-office settings pages for the logged-in store user: showing store and
 * safety settings, saving company info and basic parameters, changing the login and virtual
 * account payment passwords, and rebinding the employee's mobile or email. Each handler gets the
 * current account through LoginUserHelper.getStoreLoginUserUuid and, where it needs one, loads the
 * combined store model through the StoreBackService. Verification runs in two steps: getCode sends
 * a six-digit code by SMS or email and saves it, with the contact it went to, in a per-account
 * temp record, and the password and rebinding handlers later compare the submitted code against
 * that record. The private check helpers share the base controller's error map; they add entries
 * to it, report success only when it is empty, and failing handlers pass it to the view as the
 * ShowMsgs request attribute.
 */
package com.garrovia.b2b2c.store.storeback.web.storecomplex;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.store.CodeManager;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeback.service.storecomplex.StoreBackService;
import com.garrovia.b2b2c.store.storeback.web.storecomplex.vo.StoreComplexWebModel;
import com.garrovia.b2b2c.store.storebasicparamset.service.StoreBasicParamSetService;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.service.StoreInfoModifyTempService;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

// 设置控制器类型
@Controller("storeBackComplex")
// 设置该控制器的url
@RequestMapping("/storeback/storecomplex")
public class StoreComplexController extends BaseController<StoreComplexModel, StoreComplexQueryModel> {
    // 存放绑定验证码的cookie名称
    public static final String STOREBONDCODE = "STOREBONDCODE";
    // 拿到继承的BaseBusiness基础服务类
    private StoreBackService myService;

    /**
     * Saves the company info block together with the uploaded files once updateCompanyInfo's
     * upload check has passed.
     */
    @Autowired
    private StoreCompanyInfoService companyInfoService;
    /**
     * Writes single employee columns (loginPasswd, mobile, email) through updateCell, and only
     * after a verification step has succeeded.
     */
    @Autowired
    private StoreEmployeeService employeeService;
    @Autowired
    private StoreBasicParamSetService basicParamSetService;
    /**
     * Reads and writes the per-account temp record that holds the last code sent and the mobile or
     * email it was sent to; getCode writes it and every code check reads it.
     */
    @Autowired
    private StoreInfoModifyTempService infoModifyTempService;
    /**
     * Toggles the account's mobile protection flag for updateOpenMobileProtect.
     */
    @Autowired
    private StoreAccountService accountService;
    /**
     * Finance account source: its virtual payment password is set, changed, checked against and
     * counted in the safety score.
     */
    @Autowired
    private StoreFinanceAccountInteractive storeFinanceAccountInteractive;

    /**
     * SMS and email senders are used only by getCode to deliver the validation code.
     */
    @Autowired
    private SmsService smsService;
    @Autowired
    private SendEmailService emailService;



    /**
     * Setter injection keeps the typed StoreBackService for the store-specific calls in this class
     * and also hands the same instance to the base controller through setBs, so both sides work on
     * one service.
     */
    @Autowired
    public void setMyService(StoreBackService bs) {
        // 首先给该对象赋值
        this.myService = bs;
        // 然后再调用父类的的这个方法，给父类中的对象赋值
        super.setBs(bs);
    }

    // 构造方法
    public StoreComplexController() {
        // Passes the base controller a view path, a name and this class; the handlers below still
        // return their own full view paths.
        super("store/storeback/storeaccount", "StoreAccount", StoreComplexController.class);
    }

    /**
     * 找到商家后台， 商家店铺设置
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toSettingStore", method = RequestMethod.GET)
    public String toSettingStore(Model model, HttpServletRequest request) {
        // With no logged-in store user the uuid is empty, no model is added and the page renders
        // without m.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            // The combined model is the one the other handlers later read the employee and store
            // account from.
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
        }
        return "store/storeback/storeaccount/StoreSetting";
    }

    /**
     * 更新企业信息
     * 
     * @param m
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateCompanyInfo", method = RequestMethod.POST)
    public String updateCompanyInfo(StoreComplexModel m, MultipartHttpServletRequest request, @RequestParam(value = "myfiles", required = false) MultipartFile[] files,
                                    Model model) {
        // 设置所在地区
        String province = request.getParameter("province");
        // The location arrives as separate request parameters, not through the bound model, so it
        // is copied onto the nested company info before validation; if the form bound no company
        // info the values are dropped.
        String city = request.getParameter("city");
        String region = request.getParameter("region");
        StoreCompanyInfoModel companyInfoModel = m.getStoreCompanyInfo();
        if (companyInfoModel != null) {
            companyInfoModel.setProvince(province);
            companyInfoModel.setCity(city);
            companyInfoModel.setRegion(region);
        }
        // 判断上传的图片
        boolean flag = checkuploadPic(files);
        // checkuploadPic clears the shared error map before filling it, so ShowMsgs below carries
        // only the upload errors.
        if (!flag) {//没有通过验证，返回修改页面
            String uuid = LoginUserHelper.getStoreLoginUserUuid();
            if (!StringUtil.isEmpty(uuid)) {
                // The submitted model, with the location just copied in, is echoed back so the
                // form keeps the user's input.
                model.addAttribute("m", m);
            }
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            return "store/storeback/storeaccount/StoreSetting";
        }
        // 更新企业信息
        if (companyInfoModel != null) {
            // Company info is saved only after the upload check passes; files is passed on as
            // received, which may be null when no myfiles part was sent.
            companyInfoService.updateCompanyInfo(m.getStoreCompanyInfo(), files);
        }
        return "store/storeback/storeaccount/StoreSettingInfoSuccess";
    }

    /**
     * 更新基础参数设置
     * 
     * @param m
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateBasicParam", method = RequestMethod.POST)
    public String updateBasicParam(StoreComplexModel m, MultipartHttpServletRequest request, Model model) {
        // The basic parameter block is saved as bound, with no validation in this handler, and
        // leads to the same success page as company info.
        basicParamSetService.updateBasicParam(m.getBasicParamSet());
        return "store/storeback/storeaccount/StoreSettingInfoSuccess";
    }

    /**
     * 找到商家后台,商家安全设置
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toSetting", method = RequestMethod.GET)
    public String toSetting(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
            // 得到财务账户资料
            StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive.getStoreFinanceAccountModelByAccount(uuid);
            if (accountModel != null) {
                model.addAttribute("accountModel", accountModel);
            }
            if (complexModel != null) {
                // The score counts one point for open mobile protection and one for a set virtual
                // payment password, so it ranges from 0 to 2.
                int score = figureAccountSafeScore(complexModel);
                // 填充复合view
                StoreComplexWebModel complexWebModel = new StoreComplexWebModel();
                // 账户安全程度：低中高
                if (score == 0) {
                    complexWebModel.setAccountSafeType("1");
                } else if (score >= 1 && score <= 2) {
                    complexWebModel.setAccountSafeType("2");
                } else if (score == 3) {
                    complexWebModel.setAccountSafeType("3");
                }
                model.addAttribute("complexWebModel", complexWebModel);
            }
        }
        return "store/storeback/storeaccount/StoreSafeSetting";
    }

    /**
     * 修改登陆密码第一步
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdatePassword", method = RequestMethod.GET)
    public String toUpdatePassword(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            // The loaded model gives the password page the employee's bound contacts for the code
            // request.
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
        }
        return "store/storeback/storeaccount/StoreUpdatePassword";
    }

    /**
     * 修改或设置虚拟账户支付密码第一步
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdateVirtualAccountPassword", method = RequestMethod.GET)
    public String toUpdateVirtualAccountPassword(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
            // The set page is chosen only when a finance account exists and has no virtual
            // password; a missing account or one that already has a password gets the update page.
            StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive.getStoreFinanceAccountModelByAccount(uuid);
            // 设置跳转页面
            if (accountModel != null && StringUtil.isEmpty(accountModel.getVirtualPasswd())) {
                return "store/storeback/storeaccount/StoreSetVirtualAccountPassword";
            }

        }
        return "store/storeback/storeaccount/StoreUpdateVirtualAccountPassword";
    }

    /**
     * 修改登陆密码
     * 
     * @param model
     * @param oldPwd
     * @param newPwd
     * @param code
     * @param request
     * @return
     */
    @RequestMapping(value = "/updatePassword", method = RequestMethod.POST)
    public String updatePassword(Model model, @RequestParam("selectType") String type, @RequestParam("oldPassword") String oldPwd, @RequestParam("password") String newPwd,
                                 @RequestParam("shortcode") String code, HttpServletRequest request) {
        // 验证用户填入的code和dbcode以及旧密码
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // The temp record carries the code last produced by getCode; with no record the whole
        // block is skipped and the password stays as it is.
        StoreInfoModifyTempModel tempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuid(uuid);
        // Starts as an empty model so the null check below works without a login; with a uuid it
        // is replaced by the loaded model, which may be null.
        StoreComplexModel complexModel = new StoreComplexModel();
        if (!StringUtil.isEmpty(uuid)) {
            complexModel = myService.getStoreComplexModel(uuid);
        }
        if (tempModel != null && complexModel != null) {
            // checkCodeAndPassword does not clear the shared error map itself, so it is cleared
            // here before validating.
            getMapErrorMsg().clear();
            // Both checks must pass: code and old password against the stored values, then that
            // the code went to this employee's own mobile or email. && short-circuits, so when the
            // first fails the contact check is not run and adds no error.
            boolean flag = checkCodeAndPassword(tempModel.getValidateCode(), code, complexModel.getStoreEmployee().getLoginPasswd(), oldPwd)
                           && isCodeSentToOwnContact(tempModel, complexModel.getStoreEmployee());
            if (!flag) {
                request.setAttribute("ShowMsgs", getMapErrorMsg());
                model.addAttribute("m", complexModel);
                return "store/storeback/storeaccount/StoreUpdatePassword";
            }
            // The new password is stored as its MD5Util.md5 digest and only the loginPasswd column
            // is written.
            StoreEmployeeModel employeeModel = complexModel.getStoreEmployee();
            String password = MD5Util.md5(newPwd);
            employeeModel.setLoginPasswd(password);
            employeeService.updateCell(employeeModel, "loginPasswd");
        }
        return "store/storeback/storeaccount/StoreSettingSuccess";
    }

    /**
     * 设置虚拟账户支付密码
     * 
     * @param model
     * @param newPwd
     * @param code
     * @param request
     * @return
     */
    @RequestMapping(value = "/setVirtualAccountPassword", method = RequestMethod.POST)
    public String setVirtualAccountPassword(Model model, @RequestParam("selectType") String type, @RequestParam("password") String newPwd, @RequestParam("shortcode") String code,
                                            HttpServletRequest request) {
        // 只验证用户填入的code和dbcode
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // Same lookup and model loading as updatePassword, but no old password is asked for here.
        StoreInfoModifyTempModel tempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuid(uuid);
        StoreComplexModel complexModel = new StoreComplexModel();
        if (!StringUtil.isEmpty(uuid)) {
            complexModel = myService.getStoreComplexModel(uuid);
        }
        if (tempModel != null && complexModel != null) {
            getMapErrorMsg().clear();
            // Passing empty strings for the stored and old password makes checkCodeAndPassword
            // skip its password comparison, which needs a non-empty stored value, so only the code
            // and the contact are verified.
            boolean flag = checkCodeAndPassword(tempModel.getValidateCode(), code, "", "")
                           && isCodeSentToOwnContact(tempModel, complexModel.getStoreEmployee());
            if (!flag) {
                request.setAttribute("ShowMsgs", getMapErrorMsg());
                model.addAttribute("m", complexModel);
                return "store/storeback/storeaccount/StoreSetVirtualAccountPassword";
            }
            // The finance account is loaded only after validation, and only its virtualPasswd
            // column is written, as an MD5Util.md5 digest.
            StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive.getStoreFinanceAccountModelByAccount(uuid);
            String password = MD5Util.md5(newPwd);
            accountModel.setVirtualPasswd(password);
            // fixme 并没有更新temp表中的验证时间
            storeFinanceAccountInteractive.updateCell(accountModel, "virtualPasswd");
        }
        return "store/storeback/storeaccount/StoreUpdateVirtualAccountSuccess";
    }

    /**
     * 修改虚拟账户支付密码
     * 
     * @param model
     * @param oldPwd
     * @param newPwd
     * @param code
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateVirtualAccountPassword", method = RequestMethod.POST)
    public String updateVirtualAccountPassword(Model model, @RequestParam("selectType") String type, @RequestParam("oldPassword") String oldPwd, @RequestParam("password") String newPwd,
                                               @RequestParam("shortcode") String code, HttpServletRequest request) {
        // 验证用户填入的code和dbcode以及老密码和当前密码
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        StoreInfoModifyTempModel tempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuid(uuid);
        StoreComplexModel complexModel = new StoreComplexModel();
        if (!StringUtil.isEmpty(uuid)) {
            complexModel = myService.getStoreComplexModel(uuid);
        }
        if (tempModel != null && complexModel != null) {
            getMapErrorMsg().clear();
            // The old password is compared against the account's stored virtual password; if that
            // is empty the comparison is skipped and only the code and contact decide. Without a
            // finance account nothing is changed.
            StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive.getStoreFinanceAccountModelByAccount(uuid);
            if (accountModel != null) {
                boolean flag = checkCodeAndPassword(tempModel.getValidateCode(), code, accountModel.getVirtualPasswd(), oldPwd)
                               && isCodeSentToOwnContact(tempModel, complexModel.getStoreEmployee());
                if (!flag) {
                    request.setAttribute("ShowMsgs", getMapErrorMsg());
                    model.addAttribute("m", complexModel);
                    return "store/storeback/storeaccount/StoreUpdateVirtualAccountPassword";
                }
                String password = MD5Util.md5(newPwd);
                accountModel.setVirtualPasswd(password);
                storeFinanceAccountInteractive.updateCell(accountModel, "virtualPasswd");
            }
        }
        return "store/storeback/storeaccount/StoreUpdateVirtualAccountSuccess";

    }

    /**
     * 绑定手机 第二步
     * 
     * @param model
     * @param code
     * @param newMobile
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateBondMobile", method = RequestMethod.POST)
    public String updateBondMobile(Model model, @RequestParam("shortcode") String code, @RequestParam("mobile") String newMobile, HttpServletRequest request) {
        // 只检查临时表中记录的验证码是否正确
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // checkCodeByMobile looks the temp record up by uuid and the new mobile together, so the
        // code passes only if the last getCode call sent it to this same number; a code sent to
        // number A fails when number B is submitted.
        boolean flag = checkCodeByMobile(code, newMobile);
        StoreComplexWebModel webModel = new StoreComplexWebModel();
        if (!flag) {
            // On failure the entered number and code are put back in webModel so step two can be
            // shown again filled in.
            webModel.setMobile(newMobile);
            webModel.setCode(code);
            model.addAttribute("webModel", webModel);
            return "store/storeback/storeaccount/StoreUpdateMobileStepTwo";
        }
        // 这里更新该员工的手机号码
        if (!StringUtil.isEmpty(uuid)) {
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            if (null != complexModel) {
                StoreEmployeeModel employeeModel = complexModel.getStoreEmployee();
                if (null != employeeModel) {
                    employeeModel.setMobile(newMobile);
                    employeeService.updateCell(employeeModel, "mobile");
                    // The bind type tells the shared success page what changed: "2" here, "email"
                    // in updateBondEmail.
                    webModel.setBongType("2");
                    model.addAttribute("webModel", webModel);
                }
            }

        }
        return "store/storeback/storeaccount/StoreSettingSuccess";
    }

    /**
     * 绑定邮箱 第二步
     * 
     * @param model
     * @param code
     * @param newEmail
     * @param request
     * @return
     */
    @RequestMapping(value = "/updateBondEmail", method = RequestMethod.POST)
    public String updateBondEmail(Model model, @RequestParam("bondCode") String code, @RequestParam("email") String newEmail, HttpServletRequest request) {
        // 只检查临时表中记录的验证码是否正确
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // Same flow as updateBondMobile, but the temp record is matched by uuid and the new email.
        boolean flag = checkCodeByEmail(code, newEmail);
        StoreComplexWebModel webModel = new StoreComplexWebModel();
        if (!flag) {
            webModel.setEmail(newEmail);
            webModel.setCode(code);
            model.addAttribute("webModel", webModel);
            return "store/storeback/storeaccount/StoreUpdateEmailStepTwo";
        }
        // 这里更新该员工的邮箱
        if (!StringUtil.isEmpty(uuid)) {
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            if (null != complexModel) {
                StoreEmployeeModel employeeModel = complexModel.getStoreEmployee();
                if (null != employeeModel) {
                    employeeModel.setEmail(newEmail);
                    employeeService.updateCell(employeeModel, "email");
                    webModel.setBongType("email");
                    model.addAttribute("webModel", webModel);
                }
            }
        }
        return "store/storeback/storeaccount/StoreSettingSuccess";
    }

    /**
     * 修改手机保护 0 关闭 1 开启
     * 
     * @param value
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/updateOpenMobileProtect")
    @ResponseBody
    public String updateOpenMobileProtect(@RequestParam("value") String value, HttpServletRequest request, HttpServletResponse response) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        String reStr = "fail";
        // accountService decides the result; value is passed on unchanged, and the reply body is
        // the plain text success or fail.
        boolean flag = accountService.updateOpenMobileProtect(uuid, value);
        if (flag) {
            reStr = "success";
            return reStr;
        } else {
            return reStr;
        }

    }

    /**
     * 获取code
     * 
     * @param type
     * @param mobile
     * @param email
     * @param request
     * @param response
     * @return
     */
    @RequestMapping("/getCode")
    @ResponseBody
    public String getCode(@RequestParam("type") String type, @RequestParam("mobile") String mobile, @RequestParam("email") String email, HttpServletRequest request,
                          HttpServletResponse response) {
        // A fresh six-digit code is made on each call and overwrites the one in the temp record,
        // so only the latest code can be verified.
        String code = CodeManager.getRandomNum(6);
        String reStr = "fail";
        boolean flag = false;
        // Type 0 sends an SMS to mobile and blanks email, so the temp record then names only the
        // mobile; type 1 does the reverse. Any other type sends nothing, saves nothing and returns
        // fail.
        if ("0".equals(type)) {
            // 发送手机验证码
            smsService.sendSms(mobile, "您好！示例商城会员，您的验证码为" + code + "，示例商城，最专业的电子商务解决方案及服务提供商 【示例商城】");
            email = "";
            flag = true;

        } else if ("1".equals(type)) {
            // 发动邮箱验证码
            String title = "欢迎进入示例商城平台";
            String content = "尊敬的用户您好：您的邮箱修改验证码为：" + code;
            emailService.send(email, content, title);
            mobile = "";
            flag = true;
        }

        // The temp record is written after the send call, so a code becomes checkable only once a
        // send was made for it.
        if (flag) {
            reStr = "success";
            // 更新storeinfomodifytemp表中的code、手机和邮箱
            createOrUpdateStoreInfoModifyTempModel(mobile, email, code);
        }

        return reStr;
    }

    /**
     * 检查验证码以及密码
     * 
     * @param model
     * @param type
     * @param mobile
     * @param code
     * @param request
     * @return
     */
    @RequestMapping("/checkValidateCodeAjax")
    @ResponseBody
    public String checkValidateCodeAjax(Model model, @RequestParam("type") String type, @RequestParam("mobile") String mobile, @RequestParam("code") String code,
                                        @RequestParam("email") String email, @RequestParam("password") String password, @RequestParam("validateCode") String validateCode,
                                        // secode的类型：1 手机 2 密码
                                        @RequestParam("checkType") String checkType, HttpServletRequest request, HttpServletResponse response) {
        String reStr = "fail";
        boolean flag = false;
        // checkType 1 checks the code against the temp record for the given mobile; 2 checks the
        // payment password and the session captcha. Any other value leaves flag false and the
        // reply is fail.
        if ("1".equals(checkType)) {
            // 手机验证
            flag = checkCodeByMobile(code, mobile);
        } else if ("2".equals(checkType)) {
            // 密码验证
            flag = checkCodeByPassword(password, validateCode, request);
        }
        if (flag) {
            reStr = "success";
            return reStr;
        } else {
            return reStr;
        }

    }

    /**
     * 修改手机或邮箱 第一步：验证交易密码提交 or 验证手机验证码提交 第二步：设置新号码
     * 
     * @param model
     * @param type
     * @param mobile
     * @param code
     * @param request
     * @return
     */
    @RequestMapping("/checkValidateCode")
    public String checkValidateCode(Model model, @RequestParam("type") String type, @RequestParam("mobile") String mobile, @RequestParam("shortcode") String code,
                                    @RequestParam("email") String email, @RequestParam("password") String password, @RequestParam("validateCode") String validateCode,
                                    // secode的类型：1 手机 2 密码
                                    @RequestParam("checkType") String checkType, HttpServletRequest request, HttpServletResponse response) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        boolean flag = false;
        // type 0 leads to the mobile change pages, any other value to the email ones; within each,
        // checkType picks code or password verification as in checkValidateCodeAjax.
        if ("0".equals(type)) {
            if ("1".equals(checkType)) {
                // 手机验证
                flag = checkCodeByMobile(code, mobile);
                if (!flag) {
                    if (!StringUtil.isEmpty(uuid)) {
                        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
                        model.addAttribute("m", complexModel);
                    }
                    // The errors shown come from the check just run, which cleared the map before
                    // filling it.
                    request.setAttribute("ShowMsgs", getMapErrorMsg());
                    return "store/storeback/storeaccount/StoreUpdateMobileStepOne";
                } else {
                    return "store/storeback/storeaccount/StoreUpdateMobileStepTwo";
                }
            } else if ("2".equals(checkType)) {
                // 密码验证
                flag = checkCodeByPassword(password, validateCode, request);
                if (!flag) {
                    if (!StringUtil.isEmpty(uuid)) {
                        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
                        model.addAttribute("m", complexModel);
                    }
                    // Only the password failure path passes checkType back to the view.
                    model.addAttribute("checkType", checkType);
                    request.setAttribute("ShowMsgs", getMapErrorMsg());
                    return "store/storeback/storeaccount/StoreUpdateMobileStepOne";
                } else {
                    return "store/storeback/storeaccount/StoreUpdateMobileStepTwo";
                }
            }

        } else {
            // 邮箱验证
            if ("1".equals(checkType)) {
                // 手机验证
                flag = checkCodeByMobile(code, mobile);
                // Even on the email path, step one verifies a code sent to the mobile when
                // checkType is 1.
                if (!flag) {
                    if (!StringUtil.isEmpty(uuid)) {
                        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
                        model.addAttribute("m", complexModel);
                    }
                    request.setAttribute("ShowMsgs", getMapErrorMsg());
                    return "store/storeback/storeaccount/StoreUpdateEmailStepOne";
                } else {
                    return "store/storeback/storeaccount/StoreUpdateEmailStepTwo";
                }
            } else if ("2".equals(checkType)) {
                // 密码验证
                flag = checkCodeByPassword(password, validateCode, request);
                // Password path for the email change, with the same error handling as the mobile
                // branch.
                if (!flag) {
                    if (!StringUtil.isEmpty(uuid)) {
                        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
                        model.addAttribute("m", complexModel);
                    }
                    model.addAttribute("checkType", checkType);
                    request.setAttribute("ShowMsgs", getMapErrorMsg());
                    return "store/storeback/storeaccount/StoreUpdateEmailStepOne";
                } else {
                    return "store/storeback/storeaccount/StoreUpdateEmailStepTwo";
                }
            }

        }
        // Reached only when checkType is neither 1 nor 2, leaving the view choice to Spring MVC
        // with a null view name.
        return null;
    }

    /**
     * 开始修改手机
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdateMobile", method = RequestMethod.GET)
    public String toUpdateMobile(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            // Step one page; its form goes to checkValidateCode and the new number is then saved
            // by updateBondMobile.
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
        }
        return "store/storeback/storeaccount/StoreUpdateMobileStepOne";
    }

    /**
     * 修改邮箱
     * 
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdateEmail", method = RequestMethod.GET)
    public String toUpdateEmail(Model model, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        if (!StringUtil.isEmpty(uuid)) {
            // Step one of the email change; the new address is saved later by updateBondEmail.
            StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
            model.addAttribute("m", complexModel);
        }
        return "store/storeback/storeaccount/StoreUpdateEmailStepOne";
    }

    /**
     * 创建或更新验证码临时记录
     * 
     * @param mobile
     * @param email
     * @param code
     */
    private void createOrUpdateStoreInfoModifyTempModel(String mobile, String email, String code) {
        // Keeps one temp record per account: an existing one is overwritten with the new code and
        // contacts, otherwise a new one is created and tied to the uuid. Because getCode blanks
        // the other contact, sending a mobile code clears a stored email and the reverse.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        StoreInfoModifyTempModel tempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuid(uuid);
        if (tempModel != null) {
            tempModel.setMobile(mobile);
            tempModel.setValidateCode(code);
            tempModel.setEmail(email);
            infoModifyTempService.update(tempModel);
        } else {
            tempModel = new StoreInfoModifyTempModel();
            tempModel.setMobile(mobile);
            tempModel.setValidateCode(code);
            tempModel.setEmail(email);
            tempModel.setAccountUuid(uuid);
            infoModifyTempService.create(tempModel);

        }
    }

    /**
     * 获取分数值
     * 
     * @param complexModel
     */
    private int figureAccountSafeScore(StoreComplexModel complexModel) {
        // Reads the finance account again by the login uuid, independently of the model passed in.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        int score = 0;
        StoreAccountModel account = complexModel.getStoreAccount();
        // 财务账户设置了支付密码才计分
        StoreFinanceAccountModel accountModel = storeFinanceAccountInteractive.getStoreFinanceAccountModelByAccount(uuid);
        // 分数计算：手机保护+1分 设置支付密码+1分
        if (account != null && account.isOpenMobileProtect()) {
            score++;
        }
        // 如果账户不为空 并且 virtual密码不为空 +1分
        if (accountModel != null && !StringUtil.isEmpty(accountModel.getVirtualPasswd())) {
            score++;
        }
        return score;
    }

    /**
     * 验证验证码和密码
     * 
     * @param inputCode
     * @param code
     * @param dbPassword
     * @param oldPassword
     * @return
     */
    private boolean checkCodeAndPassword(String inputCode, String code, String dbPassword, String oldPassword) {
        // The old password is hashed with MD5Util.md5 and compared with the stored digest only
        // when both are non-empty, so an empty stored password never produces an oldPassword
        // error.
        String password = MD5Util.md5(oldPassword);
        // 验证密码
        if (!StringUtil.isEmpty(password) && !StringUtil.isEmpty(dbPassword) && !dbPassword.equals(password)) {
            putErrorMsg("oldPassword", MessageHelper.getMessage("storeaccount.oldPassword.Error"));
        }
        // 验证验证码
        if (StringUtil.isEmpty(code) || StringUtil.isEmpty(inputCode) || !inputCode.equals(code)) {
            putErrorMsg("shortcode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
        }
        // 如果没有错误，直接返回成功
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 验证码是否发送到当前员工已绑定的手机或邮箱
     * 
     * @param tempModel
     * @param employeeModel
     * @return
     */
    private boolean isCodeSentToOwnContact(StoreInfoModifyTempModel tempModel, StoreEmployeeModel employeeModel) {
        // Passes if the record's mobile is non-empty and equals the employee's, or its email is
        // non-empty and equals the employee's. Example: a code sent to mobile X while the employee
        // is bound to Y, with a blank record email, fails; a missing record or employee also
        // fails.
        boolean owned = tempModel != null && employeeModel != null
                        && ((!StringUtil.isEmpty(tempModel.getMobile()) && tempModel.getMobile().equals(employeeModel.getMobile()))
                            || (!StringUtil.isEmpty(tempModel.getEmail()) && tempModel.getEmail().equals(employeeModel.getEmail())));
        if (!owned) {
            putErrorMsg("shortcode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
        }
        return owned;
    }

    /**
     * 验证手机验证码
     * 
     * @param inputCode
     * @param mobile
     * @return
     */
    private boolean checkCodeByMobile(String inputCode, String mobile) {
        // The login uuid and the given mobile together select the temp record.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // 修改时需要和tempmobile表中的email,mobile对比，确保修改的员工身份不变
        StoreInfoModifyTempModel infoModifyTempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuidAndMobile(uuid, mobile);
        getMapErrorMsg().clear();
        // 验证后台存储的验证码
        if (infoModifyTempModel == null || StringUtil.isEmpty(inputCode) || !inputCode.equals(infoModifyTempModel.getValidateCode())) {
            putErrorMsg("shortcode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
        }
        // 如果没有错误，直接返回成功
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * 验证邮箱验证码
     * 
     * @param inputCode
     * @param email
     * @return
     */
    private boolean checkCodeByEmail(String inputCode, String email) {
        // Same as checkCodeByMobile, but the record is selected by uuid and email.
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // 修改时需要和tempmobile表中的email,mobile对比，确保修改的员工身份不变
        StoreInfoModifyTempModel infoModifyTempModel = infoModifyTempService.getStoreInfoModifyTempModelByAccountUuidAndEmail(uuid, email);
        // 先清空错误信息 然后验证
        getMapErrorMsg().clear();
        // 验证后台存储的验证码
        if (infoModifyTempModel == null || StringUtil.isEmpty(inputCode) || !inputCode.equals(infoModifyTempModel.getValidateCode())) {
            putErrorMsg("shortcode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
        }
        // 如果没有错误，直接返回成功
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * 验证密码
     * 
     * @param password
     * @param validateCode
     * @param request
     * @return
     */
    private boolean checkCodeByPassword(String password, String validateCode, HttpServletRequest request) {
        String uuid = LoginUserHelper.getStoreLoginUserUuid();
        // The payment password is checked before the map is cleared, and its error is added
        // afterwards.
        boolean flag = storeFinanceAccountInteractive.checkPassword(password, uuid);
        getMapErrorMsg().clear();
        if (!flag) {
            putErrorMsg("password", MessageHelper.getMessage("storeaccount.paypassword.Error"));
        }

        // 得到session中保存的验证码
        Object code = request.getSession().getAttribute(STOREBONDCODE);
        if (code == null || !code.toString().equalsIgnoreCase(validateCode)) {
            putErrorMsg("validateCode", MessageHelper.getMessage("storeaccount.shortcode.Error"));
        }
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 校验文件
     * 
     * @return
     */
    private boolean checkuploadPic(MultipartFile[] files) {
        // Errors are cleared first; null files, an empty array or an empty first file pass with no
        // checks.
        getMapErrorMsg().clear();
        // 只校验第一个上传的文件
        if (files != null) {
            if (files.length > 0) {
                // Only the first file is checked; any further files are not validated here.
                MultipartFile file = files[0];
                if (!file.isEmpty()) {
                    // 如果不为空
                    if (file.getOriginalFilename().endsWith("jpg") || file.getOriginalFilename().endsWith("jpeg") || file.getOriginalFilename().endsWith("bmp")
                        || file.getOriginalFilename().endsWith("png")) {
                        if (!file.isEmpty()) {
                            // 1 * 1024 * 1024 = 1,048,576 bytes; a file of exactly that size
                            // passes, one byte more gets uploadPic.toBig.
                            if (file.getSize() > 1 * 1024 * 1024) {
                                putErrorMsg("file", MessageHelper.getMessage("uploadPic.toBig"));
                            }

                        }
                    } else {
                        putErrorMsg("file", MessageHelper.getMessage("uploadPic.note"));
                    }
                }

            }
        }
        // The result follows the error map, so either the type or the size error makes the upload
        // fail.
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            return false;
        } else {
            return true;
        }

    }
}
