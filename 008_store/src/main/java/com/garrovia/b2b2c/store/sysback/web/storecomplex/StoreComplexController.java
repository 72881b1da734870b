/*
 * Drives the back-office flow that creates and maintains a store step by step. addStore checks
 * that the employee login name, mobile and email are not already taken, and checks the domain when
 * a store name is given. It then creates the store, seeds its template and navigation files, and
 * redirects to toUpdateStore with the new uuid. The later posts save employee data, company info
 * or licence pictures, then show the success page once a business licence is recorded or else go
 * back to the step page. judgeStep picks that step from the company name and licence fields.
 * Validation errors collect in the error map inherited from BaseController.
 */
package com.garrovia.b2b2c.store.sysback.web.storecomplex;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.FileHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.decorateplatform.back.templates.service.TemplatesInteractiveService;
import com.garrovia.b2b2c.decorateplatform.back.templates.vo.TemplatesModel;
import com.garrovia.b2b2c.product.productcategoryplatform.service.ProductCategoryPlatformService;
import com.garrovia.b2b2c.shipment.storeaddress.service.StoreAddressInteractive;
import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelService;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.sysback.service.StoreService;
import com.garrovia.b2b2c.store.sysback.web.storecomplex.vo.StoreComplexWebModel;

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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping(value = "/sysback/storecomplex")
public class StoreComplexController extends BaseController<StoreComplexModel, StoreComplexQueryModel> {

    /**
     * Not autowired as a field: setMyService fills it, so this controller and BaseController share
     * the same StoreService instance.
     */
    private StoreService myService;
    @Autowired
    private StoreAddressInteractive storeAddressInteractive;

    @Autowired
    private StoreAccountService accountService;

    @Autowired
    private StoreEmployeeService employeeService;

    @Autowired
    private StoreCompanyInfoService companyInfoService;

    @Autowired
    private UuidService us;

    @Autowired
    private StoreCategoryRelService categoryRelService;

    @Autowired
    private ProductCategoryPlatformService categoryPlatformService;

    @Autowired
    private StoreDomainApplyService domainApplyService;

    @Autowired
    private TemplatesInteractiveService templatesInteractiveService;


    @Autowired
    public void setMyService(StoreService bs) {
        myService = bs;
        // Hands the same service to BaseController so the inherited CRUD handlers use it too.
        super.setBs(bs);
    }

    public StoreComplexController() {
        // The first argument is the same view directory that every view name returned below starts
        // with.
        super("store/sysback/storeaccount", "StoreAccount", StoreComplexController.class);
    }

    /**
     * This handler and the next two only return a view name and put nothing into the model.
     */
    @RequestMapping(value = "/toFreezeList", method = RequestMethod.GET)
    public String toFreezeList(Model model, HttpServletRequest request) {
        return "store/sysback/storeaccount/StoreFreezeList";
    }

    @RequestMapping(value = "/toNoPassList", method = RequestMethod.GET)
    public String toNoPassList(Model model, HttpServletRequest request) {
        return "store/sysback/storeaccount/StoreNoPassList";
    }

    @RequestMapping(value = "/toUnCheckList", method = RequestMethod.GET)
    public String toUnCheckList(Model model, HttpServletRequest request) {
        return "store/sysback/storeaccount/StoreUncheckedList";
    }

    @Override
    protected boolean checkAdd(Model model, StoreComplexModel m,HttpServletRequest request ) {
        // 判断登录名
        checkName( m);
        // 手机号
        checkMobile( m);
        // 电子邮箱
        checkEmail( m);
        // 店铺域名 赋值之后，再进行判断
        if (m.getStoreAccount()!=null&&!StringUtil.isEmpty(m.getStoreAccount().getStoreName())){
            // Needs a non-null storeAccount, which the guard above ensures; without a store name
            // the domain is not checked at all.
            checkDomain( m);
        }
        if (getMapErrorMsg() != null && getMapErrorMsg().size() > 0){
            return false;
        };
        return true;
    }


    /**
     * 添加
     * @param m
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/addstore", method = RequestMethod.POST)
    public String addStore(StoreComplexModel m, Model model, HttpServletRequest request ) {
        // Without this clear, errors left in the map from an earlier call would still count and
        // reject a valid form.
        getMapErrorMsg().clear();
        if (!checkAdd(model, m, request)) {
            // On failure the add form is shown again with the messages under ShowMsgs and the
            // submitted data under m, so the user can correct the form without retyping it.
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            model.addAttribute("m", m);
            return "store/sysback/storeaccount/StoreAccountAdd";
        }
        // 创建店铺
        myService.create(m);
        // Relies on create having set the uuid on the storeAccount of the same model object.
        String storeUuid = m.getStoreAccount().getUuid();
        // The redirect below needs this uuid, because toUpdateStore requires it as a request
        // parameter. Spring passes a simple model attribute along on a redirect by default.
        model.addAttribute("uuid",storeUuid);

        // 为新开店铺初始化页面模板
        TemplatesModel tm = templatesInteractiveService.getShopDefaultTemplate();
        // With no default template the store is still created; only the template copy and the two
        // navigation files are skipped.
        if (tm != null){
            // Copies the template directory into a per-store directory. For example, uuid "abc"
            // and dirName "t1" give source sys_templates/store/t1/ and target
            // user_useTemplates/abc/t1/.
            String srcPath = request.getServletContext().getRealPath(
                    "/WEB-INF/jsp/decorateplatform/sys_templates/store/" + tm.getDirName() + "/");
            String distPath = request.getServletContext().getRealPath(
                    "/WEB-INF/jsp/decorateplatform/user_useTemplates/" + storeUuid + "/" + tm.getDirName() + "/");
            templatesInteractiveService.useShopDefaultTemplates(storeUuid,srcPath,distPath);
            // 为新开店铺初始化顶部和底部导航
            String createPath = request.getServletContext().getRealPath(
                    "/WEB-INF/jsp/usershops/" + storeUuid + "/");
            String shopSignsPath = createPath + "/shopSigns.jsp";
            String detailPath = createPath + "/detail.jsp";
            // Creates empty shopSigns.jsp and detail.jsp under usershops/<uuid>/ as the store's
            // top and bottom navigation pages.
            FileHelper.writeFile(shopSignsPath,"",true);
            FileHelper.writeFile(detailPath,"",true);
        }


        return "redirect:toUpdateStore";
    }



    /**
     * 创建店铺的时候用到的跳转详情：跳转第二步
     * @param uuid
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdateStore", method = RequestMethod.GET)
    public String toUpdateStore(@RequestParam("uuid")String uuid,Model model, HttpServletRequest request) {
        // Loads the store with its employee and company info so judgeStep can pick the form step
        // to show.
        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
        model.addAttribute("m", complexModel);
        // 判断进行到哪一步了
        judgeStep(complexModel,model);
        return "store/sysback/storeaccount/StoreAccountAddNext";
    }

    /**
     * 修改跳转
     * @param uuid
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toUpdate/{uuid}", method = RequestMethod.GET)
    public String toUpdate(@PathVariable("uuid")String uuid,Model model, HttpServletRequest request) {
        // Same loading and step choice as toUpdateStore, plus the data the edit form needs.
        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
        model.addAttribute("m", complexModel);
        // 判断进行到哪一步了
        judgeStep(complexModel,model);
        // 准备修改页面显示的数据
        preparedUpdateData(model,request);

        return "store/sysback/storeaccount/StoreAccountUpdate";
    }

    /**
     * 详情页跳转，并回显信息
     * @param uuid
     * @param model
     * @param request
     * @return
     */
    @RequestMapping(value = "/toInfo/{uuid}", method = RequestMethod.GET)
    public String toInfo(@PathVariable("uuid")String uuid,Model model, HttpServletRequest request) {
        // Detail view only, so no step is chosen and no form data is prepared.
        StoreComplexModel complexModel = myService.getStoreComplexModel(uuid);
        model.addAttribute("m", complexModel);
        return "store/sysback/storeaccount/StoreAccountInfo";
    }



    /**
     * 添加经营人员信息
     * @param m
     * @param request
     * @param model
     * @return
     */
    @RequestMapping(value = "/updateEmployee", method = RequestMethod.POST)
    public String updateStoreEmployee(StoreComplexModel m, MultipartHttpServletRequest request, Model model) {
        // Saves first, then reads the company info back from storage to choose the next page. The
        // success page appears only when a stored business licence exists; otherwise the browser
        // goes back to the step page with the uuid.
        myService.updateEmployee(m);
        model.addAttribute("uuid",m.getStoreAccount().getUuid());
        StoreCompanyInfoModel companyInfoModel = companyInfoService
                                                    .getStoreCompanyInfoByStoreAccountUuid(m.getStoreAccount().getUuid());
        // 判断公司资质信息是否填写，如果未填写，跳到填写页面，如果已填写，跳到成功页面
        if (companyInfoModel != null && !StringUtil.isEmpty(companyInfoModel.getBussinessLicense()) ){
            return "store/sysback/storeaccount/StoreAccountSuccess";
        }
        return "redirect:toUpdateStore";

    }

    /**
     * 添加企业资质信息
     * @param m
     * @param request
     * @param files
     * @param model
     * @return
     */
    @RequestMapping(value = "/updateCompanyInfo", method = RequestMethod.POST)
    public String updateCompanyInfo(StoreComplexModel m, MultipartHttpServletRequest request, @RequestParam(value = "myfiles",required = false)MultipartFile[] files, Model model) {
        // After saving, re-reads the stored company info and copies its contact and address into a
        // new store address. The contact man becomes the consignee, addressName becomes area and
        // companyAddress becomes address.
        myService.updateCompanyInfo(m, files);
        model.addAttribute("uuid",m.getStoreAccount().getUuid());

        /*创建地址*/
        StoreCompanyInfoModel companyInfoModel = companyInfoService
                .getStoreCompanyInfoByStoreAccountUuid(m.getStoreAccount().getUuid());
        // No address is created when no company info is stored for this store.
        if (companyInfoModel != null) {

            StoreAddressModel sdm = new StoreAddressModel();
            sdm.setStoreUuid(m.getStoreAccount().getUuid());
            sdm.setConsignee(companyInfoModel.getContactMan());
            sdm.setMobile(companyInfoModel.getContactMobile());
            sdm.setTelephone(companyInfoModel.getContactTel());
            sdm.setArea(companyInfoModel.getAddressName());
            sdm.setProvince(companyInfoModel.getProvince());
            sdm.setCity(companyInfoModel.getCity());
            sdm.setRegion(companyInfoModel.getRegion());
            sdm.setAddress(companyInfoModel.getCompanyAddress());
            storeAddressInteractive.createStoreAddress(sdm);
        }

        // Same rule as in updateStoreEmployee, checked against the stored record, not the
        // submitted form.
        if (companyInfoModel != null && !StringUtil.isEmpty(companyInfoModel.getBussinessLicense()) ){
            return "store/sysback/storeaccount/StoreAccountSuccess";
        }
        return "redirect:toUpdateStore";

    }

    /**
     * 添加企业资质图片
     * @param m
     * @param request
     * @param files
     * @param model
     * @return
     */
    @RequestMapping(value = "/updateCompanyInfoPic", method = RequestMethod.POST)
    public String updateCompanyInfoPic(StoreComplexModel m, MultipartHttpServletRequest request, @RequestParam(value = "myfiles",required = false)MultipartFile[] files, Model model) {
        myService.updateCompanyInfoPic(m, files);
        model.addAttribute("uuid",m.getStoreAccount().getUuid());
        // Unlike the two handlers above, this checks the licence in the submitted model rather
        // than the stored record. A blank licence field in the request therefore leads back to the
        // step page.
        if (!StringUtil.isEmpty(m.getStoreCompanyInfo().getBussinessLicense()) ){
            return "store/sysback/storeaccount/StoreAccountSuccess";
        }
        return "redirect:toUpdateStore";

    }

    /**
     * 删除
     * @param uuids
     * @return
     */
    @RequestMapping(value = "/deleteStore", method = RequestMethod.POST)
    @ResponseBody
    public String deleteStore(@RequestParam("selectOne") List<String> uuids) {
        // Returns the literal body "success" for an AJAX caller.
        myService.delete(uuids);
        return "success";
    }
    /**
     * 验证登录名称
     */
    private void checkName(StoreComplexModel m) {
        // Skipped when the form has no employee part. The error key is the form field path, so the
        // view can show the message beside that field.
        StoreEmployeeModel  employeeModel = m.getStoreEmployee();
        if (employeeModel != null){
            boolean isNameExist = employeeService.isNameExist(employeeModel.getLoginName());
            if (isNameExist){
                putErrorMsg("storeEmployee.loginName", MessageHelper.getMessage("storeemployee.loginName.existed"));
            }
        }

    }

    /**
     * 验证手机号
     */
    private void checkMobile(StoreComplexModel m) {
        // Same pattern as checkName, applied to the mobile number.
        StoreEmployeeModel  employeeModel = m.getStoreEmployee();
        if (employeeModel != null){
            boolean isMobileExist = employeeService.isMobileExist(employeeModel.getMobile());
            if (isMobileExist){
                putErrorMsg("storeEmployee.mobile", MessageHelper.getMessage("storeemployee.mobile.existed"));
            }
        }
    }

    /**
     * 验证邮箱
     */
    private void checkEmail(StoreComplexModel m) {
        // Same pattern as checkName, applied to the email address.
        StoreEmployeeModel  employeeModel = m.getStoreEmployee();
        if (employeeModel != null){
            boolean isEmailExist = employeeService.isEmailExist(employeeModel.getEmail());
            if (isEmailExist){
                putErrorMsg("storeEmployee.email", MessageHelper.getMessage("storeemployee.meail.existed"));
            }
        }
    }

    /**
     * 验证域名
     */
    private void checkDomain(StoreComplexModel m) {
        // Does not null-check storeAccount; checkAdd calls it only after confirming that
        // storeAccount and the store name are present.
        boolean isDomainExist = domainApplyService.isDomainExisted(m.getStoreAccount().getStoreDomain());
        if (isDomainExist){
            putErrorMsg("storeAccount.storeDomain", MessageHelper.getMessage("storeAccount.storeDomain.existed"));
        }
    }

    /**
     * 判断进行到了哪一步
     * @param m
     * @param model
     */
    private void judgeStep(StoreComplexModel m, Model model) {
        // 回显页面第二步，：如果没有填写店铺/公司名称，停留在第二步，显示公司信息界面
        StoreComplexWebModel webModel =new StoreComplexWebModel();
        // 判断进行到了哪一步
        if (StringUtil.isEmpty(m.getStoreCompanyInfo().getCompanyName())){
            webModel.setStep("2");
            model.addAttribute("webModel", webModel);
        } else if (StringUtil.isEmpty(m.getStoreCompanyInfo().getBussinessLicense())){
            webModel.setStep("3");
            model.addAttribute("webModel", webModel);
        }

    }

}
