/*
 * Assembles and maintains a store's full back-office record, which is spread across several
 * services: the store account, its admin employee, company info, basic parameter set, finance
 * account and category links. create writes the account first and then each child record keyed by
 * that account's uuid and storeUuid; getStoreComplexModel works the other way, loading the account
 * and then each child by the account uuid. The update methods load each stored record, copy a
 * chosen subset of submitted fields onto it and save it. The two company-info updates first upload
 * the attached images and put the generated names on the submitted model. The class-level
 * @Transactional runs every public method in a Spring transaction.
 */
package com.garrovia.b2b2c.store.sysback.service.impl;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.product.productcategoryplatform.service.ProductCategoryPlatformService;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storebasicparamset.service.StoreBasicParamSetService;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storecategoryrel.service.StoreCategoryRelService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.dao.StoreComplexDAO;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.sysback.service.StoreComplexInteractive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class StoreComplexInteractiveImpl extends BaseServiceImpl<StoreComplexModel, StoreComplexQueryModel> implements StoreComplexInteractive {
    /**
     * Holds the same DAO that setMyDao hands to the base class; it is assigned only there.
     */
    private StoreComplexDAO myDao = null;

    @Autowired
    private StoreAccountService accountService;

    @Autowired
    private StoreEmployeeService employeeService;

    @Autowired
    private StoreCompanyInfoService companyInfoService;

    @Autowired
    private StoreBasicParamSetService basicParamSetService;

    @Autowired
    private StoreCategoryRelService categoryRelService;

    @Autowired
    private ProductCategoryPlatformService categoryPlatformService;

    /**
     * myDao注入
     *
     * @param dao
     */
    @Autowired
    public void setMyDao(StoreComplexDAO dao) {
        // Passing the DAO to the base class is what lets the inherited CRUD methods work on store
        // complex records.
        this.myDao = dao;
        super.setDao(myDao);
    }

    /**
     * Produces the stored file names and writes the uploaded files; used by getNewName and the two
     * upload helpers.
     */
    @Autowired
    private FileUploadHelper fileUpload = null;

    @Autowired
    private StoreFinanceAccountInteractive accountInteractive;

    @Autowired
    private AreasInteractiveService areasInteractiveService;

    @Override
    public String create(StoreComplexModel model) {
        // A null model does nothing. Both paths return an empty string, so the result never
        // carries an id.
        if (model == null) {
            return "";
        } else {
            // The account has to be handled first, because each later step copies the uuid and
            // storeUuid from this same account model onto its own record.
            accountService.create(model.getStoreAccount());
            createEmpoyee(model);
            createStoreCompanyInfo(model);
            initStoreBasicParamSet(model);
            createStoreFinanceAccountModel(model);
        }
        return "";
    }

    @Override
    public void updateEmployee(StoreComplexModel model) {
        // Runs employee, then account, then finance account. Each step loads the stored record by
        // the submitted account uuid and does nothing if none is found, so the submitted model
        // must carry a store account.
        if (model != null) {
            updateStoreEmployee(model);
            updateStoreAccount(model);
            updateStoreFinanceAccount(model);
        }
    }

    @Override
    public void updateCompanyInfo(StoreComplexModel model, MultipartFile[] files) {
        if (model != null) {
            // The upload has to come first. It writes the new ID card file names onto the
            // submitted company info, and updateStoreCompanyInfo then copies them onto the stored
            // record. A slot with no file keeps whatever legalIdCard value was submitted.
            upLoadIdCard(model,files);
            updateStoreCompanyInfo(model);
        }
    }

    @Override
    public void updateCompanyInfoPic(StoreComplexModel model, MultipartFile[] files) {
        if (model != null) {
            // Same order as updateCompanyInfo: the three generated image names are put on the
            // submitted info before updateStoreCompanyInfoPIc copies them.
            upLoadBussinessLicence(model, files);
            updateStoreCompanyInfoPIc(model);
        }
    }

    @Override
    public StoreComplexModel getStoreComplexModel(String uuid) {
        // The complex model is returned even when no account matches the uuid. In that case its
        // store account is set to null and every other part stays unset.
        StoreComplexModel complexModel = new StoreComplexModel();
        StoreAccountModel accountModel  = (StoreAccountModel) accountService.getByUuid(uuid);
        complexModel.setStoreAccount(accountModel);
        if (accountModel != null) {
            StoreEmployeeModel storeEmployee = getStoreEmployeeByStoreAccountUuid(accountModel);
            complexModel.setStoreEmployee(storeEmployee);

            StoreCompanyInfoModel companyInfoModel =  getStoreCompanyInfoByStoreAccountUuid(accountModel);
            complexModel.setStoreCompanyInfo(companyInfoModel);
            // Province, city and region are mirrored on the complex model because
            // updateStoreCompanyInfo reads them from there, not from the company info.
            if (companyInfoModel != null) {
                complexModel.setProvince(companyInfoModel.getProvince());
                complexModel.setCity(companyInfoModel.getCity());
                complexModel.setRegion(companyInfoModel.getRegion());
            }

            StoreBasicParamSetModel  basicParamSetModel =  getStoreBasicParamSetByStoreAccountUuid(accountModel);
            complexModel.setBasicParamSet(basicParamSetModel);

            StoreFinanceAccountModel storeFinanceAccountModel =  getStoreFinanceAccountModelAccountUuid(accountModel);
            complexModel.setStoreFinanceAccount(storeFinanceAccountModel);

            // Stores the joined category names, e.g. "Food | Toys", rather than the relation
            // records.
            String categoryName = getReledCategoryName(accountModel.getUuid());
            complexModel.setCategoryRel(categoryName);
        }
        return complexModel;
    }

    @Override
    public void delete(List<String> uuids) {
        // Only store accounts are deleted here, each looked up by uuid; uuids that match no
        // account are skipped.
        for (String uuid : uuids) {
            StoreAccountModel model = (StoreAccountModel) accountService.getByUuid(uuid);
            if (model != null) {
                accountService.delete(model);
            }
        }
    }

    private void createEmpoyee(StoreComplexModel model) {
        StoreEmployeeModel employeeModel = model.getStoreEmployee();
        // If no employee was submitted, this step is skipped. Otherwise the employee is tied to
        // the new account's storeUuid and uuid and flagged as the admin.
        if (employeeModel != null) {
            employeeModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            employeeModel.setAdminemployee("1"); //是否为管理员账号(1:是:0:否)
            employeeModel.setAccountUuid(model.getStoreAccount().getUuid());
            // The saved password is the MD5Util hash of the submitted one. If the hash comes back
            // empty, the submitted value is saved unchanged.
            String password = MD5Util.md5(employeeModel.getLoginPasswd());
            if (!StringUtil.isEmpty(password)) {
                employeeModel.setLoginPasswd(password);
            }
            employeeService.create(employeeModel);
        }
    }

    private void createStoreCompanyInfo(StoreComplexModel model) {
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        // Skipped when no company info was submitted; otherwise the record is keyed to the account
        // uuid and storeUuid before it is created.
        if (companyInfoModel != null) {
            companyInfoModel.setAccountUuid(model.getStoreAccount().getUuid());
            companyInfoModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            companyInfoService.create(companyInfoModel);
        }
    }

    private void initStoreBasicParamSet(StoreComplexModel model) {
        StoreBasicParamSetModel storeBasicParamSetModel = model.getBasicParamSet();
        // Keyed the same way as the company info: the parameter set is stored under the account's
        // storeUuid and uuid.
        if (storeBasicParamSetModel != null) {
            storeBasicParamSetModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            storeBasicParamSetModel.setAccountUuid(model.getStoreAccount().getUuid());
            basicParamSetService.create(storeBasicParamSetModel);
        }
    }

    private void createStoreFinanceAccountModel(StoreComplexModel model) {
        StoreFinanceAccountModel accountModel = model.getStoreFinanceAccount();
        // The only guard is on the store account; the finance model taken from the complex model
        // gets the account uuid and is then created.
        if (model.getStoreAccount() != null) {
            accountModel.setAccountUuid(model.getStoreAccount().getUuid());
            accountInteractive.createStoreFinanceAccountModel(accountModel);
        }
    }

    private void updateStoreAccount(StoreComplexModel complexModel) {
        StoreAccountModel model = complexModel.getStoreAccount();
        // Loads the stored account by the submitted uuid and changes only its domain and name;
        // every other account field keeps its stored value.
        StoreAccountModel storeAccountModel = (StoreAccountModel) accountService.getByUuid(model.getUuid());
        if (storeAccountModel != null) {
            storeAccountModel.setStoreDomain(model.getStoreDomain());
            storeAccountModel.setStoreName(model.getStoreName());
            accountService.update(storeAccountModel);
        }
    }

    private void updateStoreFinanceAccount(StoreComplexModel complexModel) {
        StoreAccountModel model = complexModel.getStoreAccount();
        StoreFinanceAccountModel accountModel = complexModel.getStoreFinanceAccount();
        // The stored finance account is found by the store account uuid, and only the five bank
        // fields below are overwritten from the submitted model.
        StoreFinanceAccountModel financeAccountModel = accountInteractive.getStoreFinanceAccountModelByAccount(model.getUuid());
        if (financeAccountModel != null) {
            financeAccountModel.setBankNo(accountModel.getBankNo()); //帐号
            financeAccountModel.setBankArea(accountModel.getBankArea());//开户行所在地
            financeAccountModel.setOpenAccountBankName(accountModel.getOpenAccountBankName());// 开户行名称
            financeAccountModel.setOpenAccountName(accountModel.getOpenAccountName());//开户名
            financeAccountModel.setCompanyAccountNo(accountModel.getCompanyAccountNo());//公司对公账号
            accountInteractive.update(financeAccountModel);
        }
    }

    private void updateStoreCompanyInfo(StoreComplexModel complexModel) {
        // Loads the stored company info by account uuid and overwrites its contact, legal and ID
        // card fields. Nothing happens if none is stored.
        StoreCompanyInfoModel storeCompanyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (storeCompanyInfoModel != null) {
            StoreCompanyInfoModel info   = complexModel.getStoreCompanyInfo();
            storeCompanyInfoModel.setCompanyName(info.getCompanyName());//公司名称
            storeCompanyInfoModel.setRegisterMoney(info.getRegisterMoney()); //注册资金
            storeCompanyInfoModel.setLegalPerson(info.getLegalPerson()); //法人名
            storeCompanyInfoModel.setContactMan(info.getContactMan()); // 联系人
            storeCompanyInfoModel.setCompanyAddress(info.getCompanyAddress()); // 公司地址
            storeCompanyInfoModel.setWebsiteUrl(info.getWebsiteUrl()); // 官网地址
            storeCompanyInfoModel.setContactMobile(info.getContactMobile()); //联系人电话
            storeCompanyInfoModel.setContactEmail(info.getContactEmail()); //邮箱
            storeCompanyInfoModel.setContactFax(info.getContactFax()); //传真
            storeCompanyInfoModel.setContactTel(info.getContactTel()); //座机
            storeCompanyInfoModel.setCompanyIntroduct(info.getCompanyIntroduct()); //公司简介
            storeCompanyInfoModel.setLegalIdCard1(info.getLegalIdCard1()); //身份证正面照
            storeCompanyInfoModel.setLegalIdCard2(info.getLegalIdCard2());//身份证反面照
            storeCompanyInfoModel.setProvince(complexModel.getProvince());
            storeCompanyInfoModel.setCity(complexModel.getCity());
            storeCompanyInfoModel.setRegion(complexModel.getRegion());
            // The address name is rebuilt from the three area values on every update, so it
            // matches the province, city and region just set.
            String addressname = areasInteractiveService.getAreaName(complexModel.getProvince(), complexModel.getCity(), complexModel.getRegion());
            storeCompanyInfoModel.setAddressName(addressname);
            companyInfoService.update(storeCompanyInfoModel);
        }
    }

    private void updateStoreCompanyInfoPIc(StoreComplexModel complexModel) {
        // Touches only the organization, tax and licence fields, so the fields that
        // updateStoreCompanyInfo writes keep their stored values.
        StoreCompanyInfoModel storeCompanyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (storeCompanyInfoModel != null) {
            StoreCompanyInfoModel info   = complexModel.getStoreCompanyInfo();
            storeCompanyInfoModel.setOrganizationCode(info.getOrganizationCode()); // 组织机构代码
            storeCompanyInfoModel.setOrganizationPhoto(info.getOrganizationPhoto()); // 组织机构代码照片
            storeCompanyInfoModel.setTaxCertificate(info.getTaxCertificate()); //税务登记证
            storeCompanyInfoModel.setBussinessLicenseScope(info.getBussinessLicenseScope()); //营业执照经营范围
            storeCompanyInfoModel.setBussinessLicense(info.getBussinessLicense()); //营业执照
            storeCompanyInfoModel.setBussinessLicensePhoto(info.getBussinessLicensePhoto()); //营业执照照片
            companyInfoService.update(storeCompanyInfoModel);
        }
    }

    private void updateStoreEmployee(StoreComplexModel complexModel) {
        // Only login name, mobile and email change; the password and admin flag set at creation
        // stay as stored.
        StoreEmployeeModel employeeModel = employeeService.getStoreEmployeeByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (employeeModel != null) {
            StoreEmployeeModel storeEmployeeModel = complexModel.getStoreEmployee();
            employeeModel.setLoginName(storeEmployeeModel.getLoginName());
            employeeModel.setMobile(storeEmployeeModel.getMobile());
            employeeModel.setEmail(storeEmployeeModel.getEmail());
            employeeService.update(employeeModel);
        }
    }

    /**
     * These lookups are keyed by the account uuid and pass whatever they get, null included,
     * straight back to getStoreComplexModel.
     */
    private StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(StoreAccountModel model) {
        StoreEmployeeModel storeEmployee = employeeService.getStoreEmployeeByStoreAccountUuid(model.getUuid());
        return storeEmployee;
    }

    private StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(StoreAccountModel model) {
        StoreCompanyInfoModel companyInfoModel =  companyInfoService.getStoreCompanyInfoByStoreAccountUuid(model.getUuid());
        return companyInfoModel;
    }

    private StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(StoreAccountModel model) {
        StoreBasicParamSetModel basicParamSetModel =  basicParamSetService.getStoreBasicParamSetByStoreAccountUuid(model.getUuid());
        return basicParamSetModel;
    }

    private StoreFinanceAccountModel getStoreFinanceAccountModelAccountUuid(StoreAccountModel model) {
        StoreFinanceAccountModel storeFinanceAccountModel = accountInteractive.getStoreFinanceAccountModelByAccount(model.getUuid());
        return storeFinanceAccountModel;
    }

    private void upLoadIdCard(StoreComplexModel model, MultipartFile[] files) {
        // names collects the generated name for each slot: files[0] is the ID card front and
        // files[1] the back.
        String[] names = new String[2];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        try {
            // getNewName indexes files directly. If files has only one entry, the index exception
            // for slot 1 lands in the catch below after slot 0 has already been handled.
            String fileName1 = getNewName(files,names,companyInfoModel.getUuid(),0);
            if (!StringUtil.isEmpty(fileName1)){
                companyInfoModel.setLegalIdCard1(fileName1);
                String[] name = new String[1];
                name[0] = names[0];
                MultipartFile[] newFile = new MultipartFile[1];
                // uploadFiles receives one-element arrays holding only this slot's file and its
                // generated name.
                newFile[0] = files[0];
                if (newFile[0] != null && !newFile[0].isEmpty()) {
                    fileUpload.uploadFiles(newFile, name);
                }
            }
            String fileName2 = getNewName(files,names,companyInfoModel.getUuid(),1);
            if (!StringUtil.isEmpty(fileName2)){
                companyInfoModel.setLegalIdCard2(fileName2);
                String[] name = new String[1];
                name[0] = names[1];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0] = files[1];
                if (newFile[0] != null && !newFile[0].isEmpty()) {
                    fileUpload.uploadFiles(newFile, name);
                }
            }
        }catch (Exception e){
            // A failure is printed and not rethrown. Names set before it stay on the model, and
            // the caller goes on to save.
            e.printStackTrace();
        }

        model.setStoreCompanyInfo(companyInfoModel);
    }

    private void upLoadBussinessLicence(StoreComplexModel model, MultipartFile[] files) {
        // Three slots: files[0] is the organization code photo, files[1] the tax certificate and
        // files[2] the business licence photo. Each is handled with the same per-slot upload as in
        // upLoadIdCard.
        String[] names = new String[3];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        try {
            String fileName1 = getNewName(files,names,companyInfoModel.getUuid(),0);
            if (!StringUtil.isEmpty(fileName1)){
                companyInfoModel.setOrganizationPhoto(fileName1);
                String[] name = new String[1];
                name[0] = names[0];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0] = files[0];
                if (newFile[0] != null && !newFile[0].isEmpty()) {
                    fileUpload.uploadFiles(newFile, name);
                }
            }
            String fileName2 = getNewName(files,names,companyInfoModel.getUuid(),1);
            if (!StringUtil.isEmpty(fileName2)){
                companyInfoModel.setTaxCertificate(fileName2);
                String[] name = new String[1];
                name[0] = names[1];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0] = files[1];
                if (newFile[0] != null && !newFile[0].isEmpty()) {
                    fileUpload.uploadFiles(newFile, name);
                }
            }
            String fileName3 = getNewName(files,names,companyInfoModel.getUuid(),2);
            if (!StringUtil.isEmpty(fileName3)){
                companyInfoModel.setBussinessLicensePhoto(fileName3);
                String[] name = new String[1];
                name[0] = names[2];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0] = files[2];
                if (newFile[0] != null && !newFile[0].isEmpty()) {
                    fileUpload.uploadFiles(newFile, name);
                }
            }
        }catch (Exception e){
            // As in upLoadIdCard, a failure in one slot skips the later slots but keeps the names
            // already set.
            e.printStackTrace();
        }
        model.setStoreCompanyInfo(companyInfoModel);
    }

    /**
     * Builds the stored name as the company info uuid followed by whatever fileUpload.getFileName
     * returns, e.g. uuid u1 and a.png give u1a.png, and records it in names[i] for the caller.
     * Returns an empty string for a null or empty file or when getFileName throws, and callers
     * treat that as no upload for the slot.
     */
    private String getNewName(MultipartFile[] files, String[] names, String uuid, int i) {
        MultipartFile file =  files[i];
        if(file != null && !file.isEmpty()){
            try{
                String fileName = uuid + fileUpload.getFileName(file);
                names[i] = fileName;
                return fileName;
            }catch (Exception e){
                e.printStackTrace();
            }

        }
        return  "";
    }


    private String getReledCategoryName(String accountUuid) {
        // Gathers the category uuids linked to the account, skipping blank ones, then fetches all
        // their names in one batch call.
        StringBuffer buffer = new StringBuffer();
        List<String> categoryList = new ArrayList<>();
        List<StoreCategoryRelModel>  list = categoryRelService.getStoreCategoryRelsByStoreAccountUuid(accountUuid);
        if (list != null && list.size() > 0) {
            for (StoreCategoryRelModel relModel : list) {
                String categoryUuid = relModel.getCategoryUuid();
                if (!StringUtil.isEmpty(categoryUuid)) {
                    categoryList.add(categoryUuid);
                }
            }
        }

        if (categoryList != null && categoryList.size() > 0) {
            Map<String, ProductCategoryPlatformModel> cagegoryMap =  categoryPlatformService.getCategorysByUuids(categoryList);
            int i = 0;
            // A separator follows every name except the last, so three categories give "A | B |
            // C". The order follows the map's key order, and with no linked categories the result
            // is an empty string.
            for(String key : cagegoryMap.keySet()) {
                i ++;
                if ( i == cagegoryMap.keySet().size()) {
                    buffer.append(cagegoryMap.get(key).getCategoryName());
                }else {
                    buffer.append(cagegoryMap.get(key).getCategoryName()).append(" | ");
                }
            }
        }
        return  buffer.toString();
    }

    @Override
    public String getReledProductCategoryName(String accountUuid) {
       // Public entry to the same joined names that getStoreComplexModel puts on the complex
       // model.
       return getReledCategoryName(accountUuid);
    }

    @Override
    public List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid) {
        // Returns the raw relation records rather than category names.
        return categoryRelService.getStoreCategoryRelsByStoreAccountUuid(accountUuid);
    }
}
