/*
 * Carries out a merchant's self-registration. create writes the account, its admin employee,
 * company info, basic parameters and finance account in that order inside one transaction, and
 * later registration steps fill in the company record and its photos. Each update method reloads
 * the stored company record and overwrites only the fields its form step owns. Uploaded photos are
 * stored through the private upload helper under names built from the record uuid.
 */
package com.garrovia.b2b2c.store.frontshow.service.storecomplex.impl;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.finance.storefinanceaccount.service.StoreFinanceAccountInteractive;
import com.garrovia.b2b2c.finance.storefinanceaccount.vo.StoreFinanceAccountModel;
import com.garrovia.b2b2c.store.frontshow.service.storecomplex.StoreRegisterService;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storebasicparamset.service.StoreBasicParamSetService;
import com.garrovia.b2b2c.store.storebasicparamset.vo.StoreBasicParamSetModel;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.dao.StoreComplexDAO;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

/**
 * 商家自助入驻 服务实现类。入驻的商家为待审核状态，由平台审核（checkStore）
 */
@Service
@Transactional
public class StoreRegisterServiceImpl extends BaseServiceImpl<StoreComplexModel, StoreComplexQueryModel> implements StoreRegisterService {

    @Autowired
    private StoreAccountService accountService;
    @Autowired
    private StoreEmployeeService employeeService;
    @Autowired
    private StoreCompanyInfoService companyInfoService;
    @Autowired
    private StoreBasicParamSetService basicParamSetService;
    @Autowired
    private StoreFinanceAccountInteractive financeAccountInteractive;
    @Autowired
    private AreasInteractiveService areasInteractiveService;
    @Autowired
    private FileUploadHelper fileUpload;

    @Autowired
    public void setMyDao(StoreComplexDAO dao) {
        super.setDao(dao);
    }

    @Override
    public String create(StoreComplexModel m) {
        StoreAccountModel account = m.getStoreAccount();
        account.setAuditStatus(StoreAccountModel.UNDONE);
        // Must run before the other creates, because the uuid and storeUuid read from account
        // below are the values it holds once this call returns.
        accountService.create(account);

        StoreEmployeeModel employee = m.getStoreEmployee();
        employee.setStoreUuid(account.getStoreUuid());
        employee.setAccountUuid(account.getUuid());
        // Marks the registering employee as the store's administrator. That flag is what lets the
        // password-recovery lookup find this employee by mobile or email.
        employee.setAdminemployee("1");
        employee.setCreateTime(DateFormatHelper.getNowTimeStr());
        // The password submitted with the form is replaced by its MD5 digest before the employee
        // is saved, so the typed text itself is not stored.
        employee.setLoginPasswd(MD5Util.md5(employee.getLoginPasswd()));
        employeeService.create(employee);

        StoreCompanyInfoModel companyInfo = m.getStoreCompanyInfo();
        companyInfo.setAccountUuid(account.getUuid());
        companyInfo.setStoreUuid(account.getStoreUuid());
        companyInfoService.create(companyInfo);

        StoreBasicParamSetModel paramSet = m.getBasicParamSet();
        paramSet.setAccountUuid(account.getUuid());
        paramSet.setStoreUuid(account.getStoreUuid());
        basicParamSetService.create(paramSet);

        StoreFinanceAccountModel financeAccount = m.getStoreFinanceAccount();
        financeAccount.setAccountUuid(account.getUuid());
        // The finance account is linked only by account uuid, unlike the company info and
        // parameters, which also receive the storeUuid.
        financeAccountInteractive.createStoreFinanceAccountModel(financeAccount);
        return account.getUuid();
    }

    @Override
    public void updateCompanyInfo(StoreCompanyInfoModel m, MultipartFile[] files) {
        // Returns without error when the uuid matches no record, so a stale form changes nothing.
        StoreCompanyInfoModel stored = companyInfoService.getByUuid(m.getUuid());
        if (stored == null) {
            return;
        }
        // Copies form fields onto the loaded entity instead of saving m directly, so account
        // links, photos and other columns the form doesn't carry keep their stored values.
        stored.setCompanyName(m.getCompanyName());
        stored.setRegisterMoney(m.getRegisterMoney());
        stored.setLegalPerson(m.getLegalPerson());
        stored.setContactMan(m.getContactMan());
        stored.setCompanyAddress(m.getCompanyAddress());
        stored.setWebsiteUrl(m.getWebsiteUrl());
        stored.setContactMobile(m.getContactMobile());
        stored.setContactEmail(m.getContactEmail());
        stored.setContactFax(m.getContactFax());
        stored.setContactTel(m.getContactTel());
        stored.setCompanyIntroduct(m.getCompanyIntroduct());
        stored.setProvince(m.getProvince());
        stored.setCity(m.getCity());
        stored.setRegion(m.getRegion());
        // The display address name is rebuilt from the three submitted area values on every save,
        // so after this call it matches them.
        stored.setAddressName(areasInteractiveService.getAreaName(m.getProvince(), m.getCity(), m.getRegion()));
        // A missing or empty upload leaves the stored photo unchanged. For example, sending only
        // the front side keeps the old back-side picture.
        String card1 = upload(files, 0, stored.getUuid() + "legalIdCard1");
        if (card1 != null) {
            stored.setLegalIdCard1(card1);
        }
        String card2 = upload(files, 1, stored.getUuid() + "legalIdCard2");
        if (card2 != null) {
            stored.setLegalIdCard2(card2);
        }
        companyInfoService.update(stored);
        // Hands the computed address name back on the caller's model, the only change this method
        // makes to m.
        m.setAddressName(stored.getAddressName());
    }

    @Override
    public void updateCompanyInfoPic(StoreCompanyInfoModel m, MultipartFile[] files) {
        StoreCompanyInfoModel stored = companyInfoService.getByUuid(m.getUuid());
        if (stored == null) {
            return;
        }
        // Only the certificate numbers and the license scope come from the form; every other
        // column keeps what was already stored.
        stored.setOrganizationCode(m.getOrganizationCode());
        stored.setBussinessLicenseScope(m.getBussinessLicenseScope());
        stored.setBussinessLicense(m.getBussinessLicense());
        String organization = upload(files, 0, stored.getUuid() + "organizationPhoto");
        if (organization != null) {
            stored.setOrganizationPhoto(organization);
        }
        String tax = upload(files, 1, stored.getUuid() + "taxCertificate");
        if (tax != null) {
            stored.setTaxCertificate(tax);
        }
        String license = upload(files, 2, stored.getUuid() + "bussinessLicensePhoto");
        if (license != null) {
            stored.setBussinessLicensePhoto(license);
        }
        companyInfoService.update(stored);
    }

    /**
     * 上传 files[i]，存储名为 name 加原文件的扩展名；没有该文件时为null
     */
    private String upload(MultipartFile[] files, int i, String name) {
        // Covers every way slot i can be absent. For example, with two files and i = 2, the check
        // 2 <= 2 returns null before files[2] is read.
        if (files == null || files.length <= i || files[i] == null || files[i].isEmpty()) {
            return null;
        }
        String fileName = name + fileUpload.getFileName(files[i]);
        // Uploads just that one file under the built name, so each record and slot gets its own
        // fixed prefix, such as the record uuid followed by legalIdCard1.
        fileUpload.uploadFiles(new MultipartFile[] { files[i] }, new String[] { fileName });
        return fileName;
    }
}
