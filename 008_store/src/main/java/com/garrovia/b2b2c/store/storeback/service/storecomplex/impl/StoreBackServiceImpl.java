/*
 * Combines a store's account, admin employee, company info, basic parameter set and category links
 * into one StoreComplexModel for back-office screens, delegating each part to its own service.
 * Creation writes the account first and then attaches the other records to it, by the account's
 * storeUuid for the employee and by the account uuid for the rest. Updates reload each persisted
 * record by the account uuid from the request and copy over only selected fields, so fields not
 * listed are left as stored. The two upload paths first store the incoming files and put their
 * generated names on the request's company info, and only then copy those names into the persisted
 * record.
 */
package com.garrovia.b2b2c.store.storeback.service.storecomplex.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.product.productcategoryplatform.service.ProductCategoryPlatformService;
import com.garrovia.b2b2c.product.productcategoryplatform.vo.ProductCategoryPlatformModel;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeback.service.storecomplex.StoreBackService;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * Being transactional at class level, each public method runs in one Spring transaction, so a
 * RuntimeException, such as the one the upload helpers rethrow, rolls back the database writes
 * made earlier in that call.
 */
@Service
@Transactional
public class StoreBackServiceImpl extends BaseServiceImpl<StoreComplexModel, StoreComplexQueryModel> implements StoreBackService {
    /**
     * 此对象的Dao层接口
     */
    private StoreComplexDAO myDao = null;

    /**
     * 注入此对象的Dao层接口
     */
    @Autowired
    public void setMyDao(StoreComplexDAO myDao) {
        // The same DAO is kept locally and handed to the base class so the inherited CRUD methods
        // run against it.
        this.myDao = myDao;
        super.setDao(myDao);
    }

    /**
     * Each of these services owns one part of the combined model; this class only reads and writes
     * through them.
     */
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
     * Used both to derive a stored file name from an upload and to store the file under that name.
     */
    @Autowired
    private FileUploadHelper fileUpload =null;

    /**
     * Turns the province, city and region values into the address name saved on the company info.
     */
    @Autowired
    private AreasInteractiveService areasInteractiveService;

    /**
     * @param model
     * @Title: create
     * @Description: 创建 商家账号和员工
     */
    public String create(StoreComplexModel model) {
        // A null model writes nothing; the same empty string is returned either way, so callers
        // cannot tell from the result whether anything was created.
        if (model != null) {
            //添加 商家信息
            accountService.create(model.getStoreAccount());
            // 商家员工信息
            createEmpoyee(model);
            //商家公司信息
            createStoreCompanyInfo(model);
            //基础参数设置
            initStoreBasicParamSet(model);
        }
        // The result never carries an id or status.
        return "";
    }

    /**
     * @param model
     * @Title: updateEmployee
     * @Description: 更新商家员工及商家信息
     */
    public void updateEmployee(StoreComplexModel model) {
        // The employee is updated before the account; both steps look records up by the uuid of
        // model.getStoreAccount(), so that account must be present.
        if (model != null) {
            //修改商家 员工信息
            updateStoreEmployee(model);
            //修改商家信息
            updateStoreAccount(model);

        }
    }

    /**
     * Uploading comes first because it writes the new identity card file names onto the request's
     * company info, which the update step then copies into the stored record; reversed, the stored
     * names would be whatever the request already carried.
     */
    public void updateCompanyInfo(StoreComplexModel model, MultipartFile[] file) {
        if (model != null) {
            //上传 身份证文件
            upLoadIdCard(model, file);
            //更新商家证件执照
            updateStoreCompanyInfo(model);
        }
    }

    /**
     * As with updateCompanyInfo, the upload sets the organization photo, tax certificate and
     * licence photo names before the update copies them, and the update also marks the account
     * with audit status "1".
     */
    public void updateCompanyInfoPic(StoreComplexModel model, MultipartFile[] file) {
        if (model != null) {
            //上传企业证件资质文件
            upLoadBussinessLicence(model, file);
            //更新商家
            updateStoreCompanyInfoPIc(model);
        }
    }

    /**
     * The uuid is an account uuid. A model is returned even when no account exists, holding a null
     * account and no other parts.
     */
    public StoreComplexModel getStoreComplexModel(String uuid) {
        StoreComplexModel complexModel = new StoreComplexModel();
        StoreAccountModel accountModel = (StoreAccountModel) accountService.getByUuid(uuid);
        complexModel.setStoreAccount(accountModel);
        if (accountModel != null) {
            //获取员工信息
            StoreEmployeeModel storeEmployee = getStoreEmployeeByStoreAccountUuid(accountModel);
            complexModel.setStoreEmployee(storeEmployee);
            //获取商家信息
            StoreCompanyInfoModel companyInfoModel = getStoreCompanyInfoByStoreAccountUuid(accountModel);
            complexModel.setStoreCompanyInfo(companyInfoModel);
            // Province, city and region are lifted to the top level of the model because
            // updateStoreCompanyInfo reads them from there, not from the nested company info.
            if (companyInfoModel != null) {
                complexModel.setProvince(companyInfoModel.getProvince());
                complexModel.setCity(companyInfoModel.getCity());
                complexModel.setRegion(companyInfoModel.getRegion());
            }
            //获取基础参数设置
            StoreBasicParamSetModel basicParamSetModel = getStoreBasicParamSetByStoreAccountUuid(accountModel);
            complexModel.setBasicParamSet(basicParamSetModel);
            //获取类目
            String categoryName = getReledCategoryName(accountModel);
            complexModel.setCategoryRel(categoryName);
        }

        return complexModel;
    }

    /**
     * Each uuid is looked up first and unknown ones are skipped, so duplicates or stale ids do not
     * fail; a null list throws in the loop. Only accountService.delete is called here.
     */
    public void delete(List<String> uuids) {
        for (String uuid : uuids) {
            StoreAccountModel model = (StoreAccountModel) accountService.getByUuid(uuid);
            if (model != null) {
                accountService.delete(model);
            }
        }

    }


    /**
     * @param model
     * @Title: createEmpoyee
     * @Description: 创建商家员工
     */
    private void createEmpoyee(StoreComplexModel model) {
        // No employee in the request means no employee is created; the account must still be set,
        // since its ids are read.
        StoreEmployeeModel employeeModel = model.getStoreEmployee();
        if (employeeModel != null) {
            // The employee is tied to the account in two ways: storeUuid comes from the account's
            // storeUuid and accountUuid from its uuid.
            employeeModel.setStoreUuid(model.getStoreAccount().getStoreUuid());
            employeeModel.setAccountUuid(model.getStoreAccount().getUuid());
            // Every employee created through this path gets adminemployee "1".
            employeeModel.setAdminemployee("1");
            employeeService.create(employeeModel);
        }
    }

    /**
     * @param model
     * @Title: createStoreCompanyInfo
     * @Description: 创建执照信息
     */
    private void createStoreCompanyInfo(StoreComplexModel model) {
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        if (companyInfoModel != null) {
            // Unlike the employee, the company info's storeUuid receives the account uuid, which
            // is the key later passed to getStoreCompanyInfoByStoreAccountUuid.
            companyInfoModel.setStoreUuid(model.getStoreAccount().getUuid());
            companyInfoService.create(companyInfoModel);
        }
    }

    /**
     * @param model
     * @Title: initStoreBasicParamSet
     * @Description: 创建基础参数设置
     */
    private void initStoreBasicParamSet(StoreComplexModel model) {
        StoreBasicParamSetModel storeBasicParamSetModel = model.getBasicParamSet();
        if (storeBasicParamSetModel != null) {
            // The parameter set is keyed the same way as the company info, by the account uuid.
            storeBasicParamSetModel.setStoreUuid(model.getStoreAccount().getUuid());
            basicParamSetService.create(storeBasicParamSetModel);
        }
    }

    /**
     * @Title: updateStoreAccount
     * @Description: 跟新商家信息
     */
    private void updateStoreAccount(StoreComplexModel complexModel) {
        StoreAccountModel model = complexModel.getStoreAccount();
        // The stored account is reloaded and only domain and name are taken from the request, so
        // other request fields such as audit status cannot be changed here; an unknown uuid
        // silently updates nothing.
        StoreAccountModel storeAccountModel = (StoreAccountModel) accountService.getByUuid(model.getUuid());
        if (storeAccountModel != null) {
            storeAccountModel.setStoreDomain(model.getStoreDomain());
            storeAccountModel.setStoreName(model.getStoreName());
            accountService.update(storeAccountModel);
        }
    }

    /**
     * @Title: updateStoreCompanyInfo
     * @Description: 更新商家执照
     */
    private void updateStoreCompanyInfo(StoreComplexModel complexModel) {
        // Only the text fields, identity card names and area values below are copied; the
        // qualification fields handled by updateStoreCompanyInfoPIc stay as stored. Nothing
        // happens if no company info exists for the account.
        StoreCompanyInfoModel storeCompanyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (storeCompanyInfoModel != null) {
            StoreCompanyInfoModel info = complexModel.getStoreCompanyInfo();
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
            storeCompanyInfoModel.setLegalIdCard1(info.getLegalIdCard1());
            storeCompanyInfoModel.setLegalIdCard2(info.getLegalIdCard2());
            // Area values come from the top-level model, matching how getStoreComplexModel exposes
            // them.
            storeCompanyInfoModel.setProvince(complexModel.getProvince());
            storeCompanyInfoModel.setCity(complexModel.getCity());
            storeCompanyInfoModel.setRegion(complexModel.getRegion());

            // The address name is recomputed from the three area values on every update so it
            // cannot drift from them.
            String addressname = areasInteractiveService.getAreaName(complexModel.getProvince(),
                            complexModel.getCity(), complexModel.getRegion());

            storeCompanyInfoModel.setAddressName(addressname);
            companyInfoService.update(storeCompanyInfoModel);
        }
    }

    /**
     * @Title: updateStoreCompanyInfoPIc
     * @Description: 更新执照资质文件（无个人身份证）
     */
    private void updateStoreCompanyInfoPIc(StoreComplexModel complexModel) {
        // Only qualification fields are copied here; contact, legal person and identity card
        // fields are left as stored.
        StoreCompanyInfoModel storeCompanyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (storeCompanyInfoModel != null) {
            StoreCompanyInfoModel info = complexModel.getStoreCompanyInfo();
            storeCompanyInfoModel.setOrganizationCode(info.getOrganizationCode());
            storeCompanyInfoModel.setOrganizationPhoto(info.getOrganizationPhoto());
            storeCompanyInfoModel.setTaxCertificate(info.getTaxCertificate());
            storeCompanyInfoModel.setBussinessLicenseScope(info.getBussinessLicenseScope());
            storeCompanyInfoModel.setBussinessLicense(info.getBussinessLicense());
            storeCompanyInfoModel.setBussinessLicensePhoto(info.getBussinessLicensePhoto());

            companyInfoService.update(storeCompanyInfoModel);

            // The account is reloaded after the company info update and its audit status set to
            // "1", so each qualification upload that finds company info puts the account into that
            // status.
            StoreAccountModel accountModel = (StoreAccountModel) accountService.getByUuid(complexModel.getStoreAccount().getUuid());
            accountModel.setAuditStatus("1");
            accountService.update(accountModel);
        }
    }

    /**
     * @Title: updateStoreEmployee
     * @Description: 更新商家员工信息
     */
    private void updateStoreEmployee(StoreComplexModel complexModel) {
        // Only login name, mobile and email are taken from the request; an account without an
        // employee record updates nothing.
        StoreEmployeeModel employeeModel = employeeService.getStoreEmployeeByStoreAccountUuid(complexModel.getStoreAccount().getUuid());
        if (employeeModel != null) {
            StoreEmployeeModel storeEmployeeModel = complexModel.getStoreEmployee();
            employeeModel.setLoginName(storeEmployeeModel.getLoginName());
            employeeModel.setMobile(storeEmployeeModel.getMobile());
            employeeModel.setEmail(storeEmployeeModel.getEmail());
            employeeService.update(employeeModel);
        }
    }

    //private methods
    private StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(StoreAccountModel model) {
        // These three helpers each fetch one part by the account's uuid and may return null, which
        // getStoreComplexModel passes through unchanged.
        StoreEmployeeModel storeEmployee = employeeService.getStoreEmployeeByStoreAccountUuid(model.getUuid());
        return storeEmployee;
    }

    private StoreCompanyInfoModel getStoreCompanyInfoByStoreAccountUuid(StoreAccountModel model) {
        StoreCompanyInfoModel companyInfoModel = companyInfoService.getStoreCompanyInfoByStoreAccountUuid(model.getUuid());
        return companyInfoModel;
    }

    private StoreBasicParamSetModel getStoreBasicParamSetByStoreAccountUuid(StoreAccountModel model) {
        StoreBasicParamSetModel basicParamSetModel = basicParamSetService.getStoreBasicParamSetByStoreAccountUuid(model.getUuid());
        return basicParamSetModel;
    }

    /**
     * @param model , files
     * @Title: upLoadIdCard
     * @Description: 上传身份证照片
     */
    private void upLoadIdCard(StoreComplexModel model, MultipartFile[] files) {
        // Two name slots match the two identity card files expected at index 0 and index 1 of
        // files.
        String[] names= new String[2];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        // A failed upload is rethrown, so no name is saved for a file that was not stored.
        try {
            //是否包含 身份证照片
            String fileName1 = getNewName(files, names,model.getUuid(),0);
            // The name is built from the complex model's own uuid, not the account uuid; if that
            // uuid is U and the helper names the file N, U followed by N is saved to legalIdCard1
            // and used as the upload name.
            if (!StringUtil.isEmpty(fileName1)) {
                companyInfoModel.setLegalIdCard1(fileName1);

                // The upload helper takes parallel arrays, so the single file and its name are
                // wrapped in one-element arrays.
                String[] name=new String[1];
                name[0]=names[0];
                MultipartFile[] newFile=new MultipartFile[1];
                newFile[0]=files[0];
                if(newFile[0]!=null && !newFile[0].isEmpty() ){
                    fileUpload.uploadFiles(newFile,name);
                }

            }

            String fileName2 = getNewName(files, names,model.getUuid(),1);
            // Same pattern for the second card: file slot 1, name slot 1, stored in legalIdCard2.
            if (!StringUtil.isEmpty(fileName2)) {
                companyInfoModel.setLegalIdCard2(fileName2);

                String[] name=new String[1];
                name[0]=names[1];
                MultipartFile[] newFile=new MultipartFile[1];
                newFile[0]=files[1];
                if(newFile[0]!=null && !newFile[0].isEmpty() ){
                    fileUpload.uploadFiles(newFile,name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // The mutated company info is put back on the model, which updateStoreCompanyInfo reads
        // next.
        model.setStoreCompanyInfo(companyInfoModel);
    }


    /**
     * @param model , files
     * @Title: upLoadBussinessLicence
     * @Description: 上传执照资质
     */
    private void upLoadBussinessLicence(StoreComplexModel model, MultipartFile[] files) {
        // Three name slots match the three qualification files: organization photo at 0, tax
        // certificate at 1, licence photo at 2.
        String[] names= new String[3];
        StoreCompanyInfoModel companyInfoModel = model.getStoreCompanyInfo();
        // A failed upload is rethrown, so no name is saved for a file that was not stored.
        try {
            //是否包含 资质照片
            String fileName1 = getNewName(files, names,model.getUuid(),0);
            // A missing or empty file at a slot leaves the stored name for that field unchanged,
            // because the field is only set when a name was produced.
            if (!StringUtil.isEmpty(fileName1)) {
                companyInfoModel.setOrganizationPhoto(fileName1);

                String[] name=new String[1];
                name[0]=names[0];
                MultipartFile[] newFile=new MultipartFile[1];
                newFile[0]=files[0];
                if(newFile[0]!=null && !newFile[0].isEmpty() ){
                    fileUpload.uploadFiles(newFile,name);
                }
            }

            String fileName2 = getNewName(files, names,model.getUuid(),1);
            if (!StringUtil.isEmpty(fileName2)) {
                // The second file's name goes to taxCertificate.
                companyInfoModel.setTaxCertificate(fileName2);

                String[] name=new String[1];
                name[0]=names[1];
                MultipartFile[] newFile=new MultipartFile[1];
                newFile[0]=files[1];
                if(newFile[0]!=null && !newFile[0].isEmpty() ){
                    fileUpload.uploadFiles(newFile,name);
                }
            }

            //营业执照照片

            String fileName3= getNewName(files, names,model.getUuid(), 2);
            // The third file's name goes to bussinessLicensePhoto, and it is uploaded under
            // names[2].
            if (!StringUtil.isEmpty(fileName3)) {
                companyInfoModel.setBussinessLicensePhoto(fileName3);

                String[] name=new String[1];
                name[0]=names[2];
                MultipartFile[] newFile=new MultipartFile[1];
                newFile[0]=files[2];
                if(newFile[0]!=null && !newFile[0].isEmpty() ){
                    fileUpload.uploadFiles(newFile,name);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        }
        // The company info carrying the new file names is put back for updateStoreCompanyInfoPIc
        // to copy.
        model.setStoreCompanyInfo(companyInfoModel);
    }

    /**
     * Builds the stored name as the model uuid plus the helper's file name and records it in
     * names[i], so the caller can upload under the same name. Returns "" when slot i is null or
     * empty, or when the helper throws; callers treat "" as nothing to store. So does a slot that
     * files does not hold.
     */
    private String getNewName(MultipartFile[] files, String[] names, String uuid, int i) {
        // An index beyond the array is treated like an absent file, so callers may pass fewer
        // files than slots.
        if (files == null || i >= files.length) {
            return "";
        }
        MultipartFile file = files[i];
        if (file != null && !file.isEmpty()) {
            try {
                String fileName = uuid + fileUpload.getFileName(file);
                // names[i] is written only on success, so a slot whose naming failed stays null.
                names[i] = fileName;
                return fileName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * @param accountModel
     * @Title: getReledCategoryName
     * @Description: 获取类目名
     */
    private String getReledCategoryName(StoreAccountModel accountModel) {
        // Joins the names of the account's linked categories with "、" and no separator after the
        // last; for names A, B and C the result is "A、B、C", and with no links it is "".
        StringBuffer buffer = new StringBuffer();
        List<String> categoryList = new ArrayList<String>();

        List<StoreCategoryRelModel> list = categoryRelService.getStoreCategoryRelsByStoreAccountUuid(accountModel.getUuid());

        if (list != null && list.size() > 0) {
            for (StoreCategoryRelModel relModel : list) {
                String categoryUuid = relModel.getCategoryUuid();
                // Links without a category uuid are dropped before the lookup.
                if (!StringUtil.isEmpty(categoryUuid)) {
                    categoryList.add(categoryUuid);
                }
            }
        }
        if (categoryList != null && categoryList.size() > 0) {
            // Names are appended in the returned map's key iteration order, one per key.
            Map<String, ProductCategoryPlatformModel> cagegoryMap = categoryPlatformService.getCategorysByUuids(categoryList);
            int i = 0;
            for (String key : cagegoryMap.keySet()) {
                i++;
                // The counter detects the last key so no separator is appended after it; with
                // three keys, the first two get "、" and the third does not.
                if (i == cagegoryMap.keySet().size()) {
                    buffer.append(cagegoryMap.get(key).getCategoryName());
                } else {
                    buffer.append(cagegoryMap.get(key).getCategoryName()).append("、");
                }
            }
        }
        return buffer.toString();
    }
}
