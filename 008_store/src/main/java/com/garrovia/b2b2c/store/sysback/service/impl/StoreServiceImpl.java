/*
 * Manages a store's composite record: it creates the account, admin employee, company info, basic
 * parameter set and finance account together, updates selected parts of them, loads them back into
 * one composite model, and deletes accounts. Create and update paths take one StoreComplexModel,
 * pull each sub-model out, stamp it with the account's uuid and store uuid, and pass it to that
 * entity's own service. Upload paths first name and store the files through FileUploadHelper and
 * write the generated names into the company info sub-model. Only then do they copy fields onto
 * the persisted company info. The class-level @Transactional makes each public call one
 * transaction, which a RuntimeException rolls back.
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
import com.garrovia.b2b2c.store.sysback.service.StoreService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商家综合信息处理类
 */
@Service
@Transactional
public class StoreServiceImpl extends BaseServiceImpl<StoreComplexModel, StoreComplexQueryModel> implements StoreService {
    private StoreComplexDAO myDao = null;

    /**
     * Spring calls this setter during wiring. Passing the same DAO to super.setDao lets the
     * inherited BaseServiceImpl operations work on StoreComplexDAO.
     */
    @Autowired
    public void setMyDao(StoreComplexDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }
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
     * Builds the stored-name part of each uploaded file in getNewName and writes the files in the
     * two upload helpers.
     */
    @Autowired
    private FileUploadHelper fileUpload = null;
    /**
     * Finance-module service for the store's finance account. It is used to create the record,
     * look it up by account uuid and update its bank fields.
     */
    @Autowired
    private StoreFinanceAccountInteractive accountInteractive;
    /**
     * Turns the province, city and region codes into an address name whenever company info is
     * saved.
     */
    @Autowired
    private AreasInteractiveService  areasInteractiveService;


    /**
     * Creates the account first, then the helpers read the uuid and store uuid from that same
     * account object after accountService.create has run. Employee, company info, parameter set
     * and finance records all expect the account sub-model to be present. A null model does
     * nothing.
     */
    @Override
    public String create(StoreComplexModel model) {
        if(model!=null){
            StoreAccountModel accountModel = model.getStoreAccount();
            if(accountModel!=null){
                // Every account created here is stored with audit status "1", whatever the caller
                // sent.
                accountModel.setAuditStatus("1");
                accountService.create(accountModel);
            }
            createEmpoyee(model);
            createStoreCompanyInfo(model);
            initStoreBasicParamSet(model);
            createStoreFinanceAccountModel(model);
        }
        // Always returns an empty string, so callers get no key back from this create.
        return "";
    }

    /**
     * Each step looks up the persisted record by the account uuid and copies only chosen fields
     * onto it, so every other stored column keeps its value. A missing record makes that step a
     * no-op.
     */
    @Override
    public void updateEmployee(StoreComplexModel model) {
        if(model!=null){
            updateStoreEmployee(model);
            updateStoreAccount(model);
            updateStoreFinanceAccount(model);
        }
    }

    /**
     * The upload must run before the update. Upload writes the new file names into the company
     * info sub-model, and updateStoreCompanyInfo then copies legalIdCard1 and legalIdCard2 from
     * it. files[0] maps to legalIdCard1 and files[1] to legalIdCard2.
     */
    @Override
    public void updateCompanyInfo(StoreComplexModel model,MultipartFile[] files) {
        if(model!=null){
            upLoadIdCard(model,files);
            updateStoreCompanyInfo(model);
        }
    }

    /**
     * Same upload-then-copy order as updateCompanyInfo. files[0] maps to organizationPhoto,
     * files[1] to taxCertificate and files[2] to bussinessLicensePhoto.
     */
    @Override
    public void updateCompanyInfoPic(StoreComplexModel model,MultipartFile[] files) {
        if(model!=null){
            upLoadBussinessLicence(model,files);
            updateStoreCompanyInfoPIc(model);
        }


    }


    /**
     * The uuid is the store account's uuid. If no account exists, the result is an empty composite
     * with a null account. Otherwise each sub-model is fetched by the account uuid and set as
     * returned, null included.
     */
    @Override
    public StoreComplexModel getStoreComplexModel(String uuid) {
        StoreComplexModel complexModel = new StoreComplexModel();
        StoreAccountModel accountModel = accountService.getByUuid(uuid);
        complexModel.setStoreAccount(accountModel);
        if (accountModel == null) {
            return complexModel;
        }
        StoreEmployeeModel storeEmployee = getStoreEmployeeByStoreAccountUuid(accountModel);
        complexModel.setStoreEmployee(storeEmployee);

        StoreCompanyInfoModel companyInfoModel = getStoreCompanyInfoByStoreAccountUuid(accountModel);
        complexModel.setStoreCompanyInfo(companyInfoModel);

        // Lifts the region codes to the top level of the composite. These are the same top-level
        // fields updateStoreCompanyInfo reads back on save.
        if(companyInfoModel!=null){
            complexModel.setProvince(companyInfoModel.getProvince());
            complexModel.setCity(companyInfoModel.getCity());
            complexModel.setRegion(companyInfoModel.getRegion());
        }

        StoreBasicParamSetModel basicParamSetModel = getStoreBasicParamSetByStoreAccountUuid(accountModel);
        complexModel.setBasicParamSet(basicParamSetModel);

        StoreFinanceAccountModel storeFinanceAccountModel = getStoreFinanceAccountModelAccountUuid(accountModel);
        complexModel.setStoreFinanceAccount(storeFinanceAccountModel);

        // The category relation is kept as one display string of joined names, not as a list of
        // uuids.
        String categoryName =getReledCategoryName(accountModel);
        complexModel.setCategoryRel(categoryName);


        return  complexModel;
    }


    /**
     * Only account records are deleted here. Uuids with no matching account are skipped without
     * error.
     */
    @Override
    public void delete(List<String> uuids) {
        for(String uuid:uuids){
            StoreAccountModel model = accountService.getByUuid(uuid);
            if(model!=null){
                accountService.delete(model);
            }
        }
    }
    //创建商家管理员员工
    private void createEmpoyee(StoreComplexModel model){
        // The employee sent with a new store is bound to that store and account and gets
        // adminemployee "1".
        StoreEmployeeModel employeeModel = model.getStoreEmployee();
        if(employeeModel!=null){
            employeeModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            employeeModel.setAdminemployee("1");
            employeeModel.setAccountUuid(model.getStoreAccount().getUuid());
            // The login password is hashed with MD5Util.md5. The hash replaces the submitted value
            // only when the result is non-empty.
            String password =  MD5Util.md5(employeeModel.getLoginPasswd());
            if(!StringUtil.isEmpty(password))
                employeeModel.setLoginPasswd(password);
            employeeService.create(employeeModel);
        }

    }

    //创建商家基础信息
    private void createStoreCompanyInfo(StoreComplexModel model){
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        if(companyInfoModel!=null){
            companyInfoModel.setAccountUuid(model.getStoreAccount().getUuid());
            companyInfoModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            companyInfoService.create(companyInfoModel);
        }
    }

    //初始化基础信息
    private void initStoreBasicParamSet(StoreComplexModel model){
        StoreBasicParamSetModel storeBasicParamSetModel = model.getBasicParamSet();
        if(storeBasicParamSetModel!=null){
            storeBasicParamSetModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            storeBasicParamSetModel.setAccountUuid(model.getStoreAccount().getUuid());
            basicParamSetService.create(storeBasicParamSetModel);
        }

    }

    //初始化店铺金融账户
    private void createStoreFinanceAccountModel(StoreComplexModel model){
        // The finance account is linked to the store only through the account uuid, not the store
        // uuid.
        StoreFinanceAccountModel accountModel =  model.getStoreFinanceAccount();
        if(model.getStoreAccount()!=null){
            accountModel.setAccountUuid(model.getStoreAccount().getUuid());
            accountInteractive.createStoreFinanceAccountModel(accountModel);
        }
    }

    /**
     * 更新账户信息
     * @param complexModel 包含商家账户信息的复合信息
     */
    private void updateStoreAccount(StoreComplexModel complexModel){
        StoreAccountModel model =complexModel.getStoreAccount();
        // Loads the stored account and overwrites just storeDomain and storeName. Audit status and
        // the other fields stay as persisted.
        StoreAccountModel storeAccountModel =accountService.getByUuid(model.getUuid());
        if(storeAccountModel!=null){
            storeAccountModel.setStoreDomain(model.getStoreDomain());
            storeAccountModel.setStoreName(model.getStoreName());
            accountService.update(storeAccountModel);
        }
    }

    /**
     * 跟新商家金融账户信息
     * @param complexModel 包含商家账户信息的复合信息
     */
    private void updateStoreFinanceAccount(StoreComplexModel complexModel){
        StoreAccountModel model =complexModel.getStoreAccount();
        StoreFinanceAccountModel accountModel =complexModel.getStoreFinanceAccount();
        // The persisted finance record is found by account uuid. Its five bank fields are replaced
        // with the submitted ones.
        StoreFinanceAccountModel financeAccountModel =accountInteractive.getStoreFinanceAccountModelByAccount(model.getUuid());
        if(financeAccountModel!=null){
            financeAccountModel.setBankNo(accountModel.getBankNo());
            financeAccountModel.setBankArea(accountModel.getBankArea());
            financeAccountModel.setOpenAccountBankName(accountModel.getOpenAccountBankName());
            financeAccountModel.setOpenAccountName(accountModel.getOpenAccountName());
            financeAccountModel.setCompanyAccountNo(accountModel.getCompanyAccountNo());
            accountInteractive.update(financeAccountModel);
        }
    }

    /**
     * 更新商家基本信息
     * @param complexModel 包含商家基本信息的复合信息
     */
    private void updateStoreCompanyInfo(StoreComplexModel complexModel){
        // Company info is found by the account uuid. Province, city and region come from the
        // composite's top-level fields, not from the info sub-model.
        StoreCompanyInfoModel storeCompanyInfoModel =companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if(storeCompanyInfoModel!=null){
            StoreCompanyInfoModel info =complexModel.getStoreCompanyInfo();
            storeCompanyInfoModel.setCompanyName(info.getCompanyName());
            storeCompanyInfoModel.setRegisterMoney(info.getRegisterMoney());
            storeCompanyInfoModel.setLegalPerson(info.getLegalPerson());
            storeCompanyInfoModel.setContactMan(info.getContactMan());
            storeCompanyInfoModel.setCompanyAddress(info.getCompanyAddress());
            storeCompanyInfoModel.setWebsiteUrl(info.getWebsiteUrl());
            storeCompanyInfoModel.setContactMobile(info.getContactMobile());
            storeCompanyInfoModel.setContactEmail(info.getContactEmail());
            storeCompanyInfoModel.setContactFax(info.getContactFax());
            storeCompanyInfoModel.setContactTel(info.getContactTel());
            storeCompanyInfoModel.setCompanyIntroduct(info.getCompanyIntroduct());
            // These hold the new stored names when upLoadIdCard received a file for that slot.
            // Otherwise they hold whatever the form submitted.
            storeCompanyInfoModel.setLegalIdCard1(info.getLegalIdCard1());
            storeCompanyInfoModel.setLegalIdCard2(info.getLegalIdCard2());
            storeCompanyInfoModel.setProvince(complexModel.getProvince());
            storeCompanyInfoModel.setCity(complexModel.getCity());
            storeCompanyInfoModel.setRegion(complexModel.getRegion());
            // The address name is recomputed from the three codes on every save, so it always
            // matches them.
            String addressname =areasInteractiveService.getAreaName(complexModel.getProvince(),complexModel.getCity(),complexModel.getRegion());
            storeCompanyInfoModel.setAddressName(addressname);
            companyInfoService.update(storeCompanyInfoModel);
        }
    }

    /**
     * 更新商家证照信息
     * @param complexModel 包含商家基本信息的复合信息
     */
    private void updateStoreCompanyInfoPIc(StoreComplexModel complexModel){
        // Copies the six licence and certificate fields. The three photo fields carry the names
        // set by upLoadBussinessLicence when files were sent.
        StoreCompanyInfoModel storeCompanyInfoModel =companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if(storeCompanyInfoModel!=null){
            StoreCompanyInfoModel info =complexModel.getStoreCompanyInfo();
            storeCompanyInfoModel.setOrganizationCode(info.getOrganizationCode());
            storeCompanyInfoModel.setOrganizationPhoto(info.getOrganizationPhoto());
            storeCompanyInfoModel.setTaxCertificate(info.getTaxCertificate());
            storeCompanyInfoModel.setBussinessLicenseScope(info.getBussinessLicenseScope());
            storeCompanyInfoModel.setBussinessLicense(info.getBussinessLicense());
            storeCompanyInfoModel.setBussinessLicensePhoto(info.getBussinessLicensePhoto());
            companyInfoService.update(storeCompanyInfoModel);
        }
    }

    /**
     * 更新商家员工信息
     * @param complexModel 包含商家基本信息的复合信息
     */
    private void updateStoreEmployee(StoreComplexModel complexModel){
        // Only loginName, mobile and email are replaced. The stored password and admin flag are
        // left as they are.
        StoreEmployeeModel employeeModel =employeeService.getStoreEmployeeByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if(employeeModel!=null){
            StoreEmployeeModel storeEmployeeModel = complexModel.getStoreEmployee();
            employeeModel.setLoginName(storeEmployeeModel.getLoginName());
            employeeModel.setMobile(storeEmployeeModel.getMobile());
            employeeModel.setEmail(storeEmployeeModel.getEmail());
            employeeService.update(employeeModel);
        }

    }


    /**
     * 通过账户编号得到 员工信息
     * @param model  商家账户信息
     * @return
     */
    private StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(StoreAccountModel model) {
        StoreEmployeeModel storeEmployee = employeeService.getStoreEmployeeByStoreAccountUuid(model.getUuid());
        return storeEmployee;
    }

    /**
     * 通过账户编号得到 基础信息
     * @param model  商家账户信息
     * @return
     */
    private StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(StoreAccountModel model) {
        StoreCompanyInfoModel companyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(model.getUuid());
        return companyInfoModel;
    }

    /**
     * 通过账户编号得到 基本参数信息
     * @param model  商家账户信息
     * @return
     */
    private StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(StoreAccountModel model) {
        StoreBasicParamSetModel basicParamSetModel = basicParamSetService.getStoreBasicParamSetByStoreAccountUuid(model.getUuid());
        return basicParamSetModel;
    }

    /**
     * 通过账户编号得到 财务信息
     * @param model  商家账户信息
     * @return
     */
    private StoreFinanceAccountModel getStoreFinanceAccountModelAccountUuid(StoreAccountModel model) {
        StoreFinanceAccountModel storeFinanceAccountModel = accountInteractive.getStoreFinanceAccountModelByAccount(model.getUuid());
        return storeFinanceAccountModel;

    }

    /**
     * 上传证件
     * @param model  商家账户信息
     *  @param files   文件消息
     */
    private void  upLoadIdCard(StoreComplexModel model,MultipartFile[] files){
        // Slot i of names receives the stored name generated for files[i] by getNewName.
        String[] names = new String[2];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        try {
            // The stored name is the composite's uuid followed by the name from
            // fileUpload.getFileName. For example, uuid "u1" and a helper result "a.png" give
            // "u1a.png". An empty result means no file was sent for slot 0, and the field is left
            // unchanged.
            String fileName1 = getNewName(files, names, model.getUuid(), 0);
            if(!StringUtil.isEmpty(fileName1)){
                companyInfoModel.setLegalIdCard1(fileName1);
                String[] name = new String[1];
                name[0]=names[0];
                // Each file is uploaded on its own as a one-element array with a matching
                // one-element name array, so uploadFiles pairs the file and its name by position.
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0]=files[0];
                if(newFile[0]!=null&&!newFile[0].isEmpty())
                     fileUpload.uploadFiles(newFile,name);
            }
            // Slot 1 follows the same flow, feeding legalIdCard2 from files[1] and names[1].
            String fileName2 = getNewName(files, names, model.getUuid(), 1);
            if(!StringUtil.isEmpty(fileName2)){
                companyInfoModel.setLegalIdCard2(fileName2);
                String[] name = new String[1];
                name[0]=names[1];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0]=files[1];
                if(newFile[0]!=null&&!newFile[0].isEmpty())
                    fileUpload.uploadFiles(newFile,name);
            }
        } catch (Exception e) {
            // Any failure is printed and rethrown unchecked. Under @Transactional this rolls back
            // the call before updateStoreCompanyInfo runs.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        model.setStoreCompanyInfo(companyInfoModel);
    }

    /**
     * 证件上传
     * @param model  商家账户信息
     *  @param files   文件消息
     */
    private void upLoadBussinessLicence(StoreComplexModel model,MultipartFile[] files){
        // Three slots are used, matching the three licence images.
        String[] names = new String[3];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        try {
            String fileName1 = getNewName(files, names, model.getUuid(), 0);
            if(!StringUtil.isEmpty(fileName1)){
                companyInfoModel.setOrganizationPhoto(fileName1);
                String[] name = new String[1];
                name[0]=names[0];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0]=files[0];
                if(newFile[0]!=null&&!newFile[0].isEmpty())
                    fileUpload.uploadFiles(newFile,name);
            }
            // Slot 1 feeds taxCertificate from files[1].
            String fileName2 = getNewName(files, names, model.getUuid(), 1);
            if(!StringUtil.isEmpty(fileName2)){
                companyInfoModel.setTaxCertificate(fileName2);
                String[] name = new String[1];
                name[0]=names[1];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0]=files[1];
                if(newFile[0]!=null&&!newFile[0].isEmpty())
                    fileUpload.uploadFiles(newFile,name);
            }
            // Slot 2 feeds bussinessLicensePhoto from files[2].
            String fileName3 = getNewName(files, names, model.getUuid(), 2);
            if(!StringUtil.isEmpty(fileName3)){
                companyInfoModel.setBussinessLicensePhoto(fileName3);
                String[] name = new String[1];
                name[0]=names[2];
                MultipartFile[] newFile = new MultipartFile[1];
                newFile[0]=files[2];
                if(newFile[0]!=null&&!newFile[0].isEmpty())
                    fileUpload.uploadFiles(newFile,name);
            }
        } catch (Exception e) {
            // An upload failure aborts the whole call and rolls back the transaction, so no
            // licence fields are written.
            e.printStackTrace();
            throw new RuntimeException(e);
        }

        model.setStoreCompanyInfo(companyInfoModel);
    }

    /**
     * 获取新的文件名称
     * @param files
     * @param uuid
     * @param i
     * @return
     */
    private String getNewName(MultipartFile[] files ,String[] names,String uuid,int i){
        // No file sent for this place: nothing to store.
        if (files == null || i >= files.length) {
            return "";
        }
        // A null or empty file returns an empty string and leaves names[i] unset. Callers read the
        // empty string as "keep the current value".
        MultipartFile file = files[i];
        if(file!=null&&!file.isEmpty()){
            try {
                // String.valueOf turns a null uuid into the prefix "null" instead of throwing.
                String fileName = new StringBuilder(String.valueOf(uuid)).append(fileUpload.getFileName(file)).toString();
                names[i]=fileName;
                return fileName;
            } catch (Exception e) {
                // If getFileName throws, the error is printed and an empty string is returned, so
                // that slot is skipped rather than failing the whole update.
                e.printStackTrace();
            }
        }
        return "";
    }
    /**
     * 通过对象编号 获取关联的的分类名称
     * @param accountModel 商家账户信息
     * @return
     */
    private String getReledCategoryName(StoreAccountModel accountModel){

        StringBuffer buffer = new StringBuffer();
        List<String>  categoryList = new ArrayList<>();
        // Related categories are found by the account uuid. Relations whose category uuid is empty
        // are dropped before the name lookup.
        List<StoreCategoryRelModel> list = categoryRelService.getStoreCategoryRelsByStoreAccountUuid(accountModel.getUuid());
        if(list!=null&&list.size()>0){
            for(StoreCategoryRelModel relModel:list){
                String categoryUuid = relModel.getCategoryUuid();
                if(!StringUtil.isEmpty(categoryUuid)){
                    categoryList.add(categoryUuid);
                }
            }
        }
        if(categoryList!=null&&categoryList.size()>0){
            // Category models are fetched in one call for all the uuids. The names then appear in
            // the key order of the returned map.
            Map<String,ProductCategoryPlatformModel> cagegoryMap = categoryPlatformService.getCategorysByUuids(categoryList);
            int i = 0;
            for(String key:cagegoryMap.keySet()){
                // The counter marks the last key so no separator follows it. For example, three
                // categories A, B and C give "A | B | C", and a single category gives just "A".
                i++;
                if(i==cagegoryMap.keySet().size())
                    buffer.append(cagegoryMap.get(key).getCategoryName());
                else
                    buffer.append(cagegoryMap.get(key).getCategoryName()).append(" | ");
            }
        }
        // With no relations or no usable category uuids, the result is an empty string.
        return buffer.toString();
}



}
