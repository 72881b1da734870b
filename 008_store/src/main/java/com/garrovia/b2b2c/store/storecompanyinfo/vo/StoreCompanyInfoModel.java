/*
 * Holds one merchant's company record, persisted as an entity in the store_company_info table,
 * with plain getters and setters for its text and numeric fields. String fields start as empty
 * strings, so a new instance reads "" rather than null until a setter stores something else.
 * Several fields hold file identifiers rather than images, and the getters ending in Path turn
 * each identifier into a remote path by asking the file service on every call. That service sits
 * in a static field that Spring fills when it builds this class as a component, so every instance
 * shares it, including ones loaded by the persistence layer.
 */
package com.garrovia.b2b2c.store.storecompanyinfo.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 商家信息: 实体对象
 */
@Entity
@Component
@Table(name = "store_company_info")
public class StoreCompanyInfoModel extends BaseModel {
    /**文件服务*/
    @Transient
    private static FileService fileService;
    /**
     * Injection goes through an instance setter into a static field because instances created by
     * the persistence layer or with new are not Spring-managed and would otherwise have no
     * service. The path getters rely on this setter having run once before any of them is called.
     */
    @Autowired
    public void setFileService(FileService fileService) {
        StoreCompanyInfoModel.fileService = fileService;
    }
    /**商家外键*/
    private String storeUuid = "";
    /**商家法人*/
    private String legalPerson = "";
    /**客服电话*/
    private String customerService = "";
    /**销售商品*/
    private String saleProducts="";
    /**注册资金*/
    private double registerMoney = 0;
    /**企业名称*/
    private String companyName = "";
    /**法人身份证(正面 )*/
    private String legalIdCard1 = "";
    /**图片路径*/
    @Transient
    private String legalIdCard1Path="";
    /**法人身份证(反面)*/
    private String legalIdCard2 = "";
    /**图片路径*/
    @Transient
    private String legalIdCard2Path="";
    /**组织结构代码*/
    private String organizationCode = "";
    /**组织结构照片*/
    private String organizationPhoto = "";
    /**图片路径*/
    @Transient
    private String organizationPhotoPath="";
    /**企业LOGO*/
    private String logo = "";
    /**图片路径*/
    @Transient
    private String logoPath="";
    /**省份*/
    private String province = "";
    /**城市*/
    private String city = "";
    /**区域*/
    private String region = "";
    /**街道地址名称*/
    private String addressName ="";
    /**企业地址*/
    private String companyAddress = "";
    /**企业链接*/
    private String websiteUrl = "";
    /**联系人手机*/
    private String contactMobile = "";
    /**联系人邮箱*/
    private String contactEmail = "";
    /**联系人传真*/
    private String contactFax = "";
    /**联系人电话*/
    private String contactTel = "";
    /**联系人*/
    private String contactMan = "";
    /**企业营业执照照片*/
    private String bussinessLicensePhoto = "";
    /**图片路径*/
    @Transient
    private String bussinessLicensePhotoPath="";
    /**企业税务登记证照片*/
    private String taxCertificate = "";
    /**图片路径*/
    @Transient
    private String taxCertificatePath="";
    /**经营范围*/
    private String bussinessLicenseScope = "";
    /**营业执照*/
    private String bussinessLicense = "";


    /**企业介绍*/
    private String companyIntroduct = "";
    /**
     * 商家账号id
     *
     */
    private String accountUuid = "";


    /**
     * Links this company record to a store account: the merchant query in StoreComplexH4Impl
     * matches it with c.accountUuid = o.uuid, so a record whose value matches no account uuid
     * never appears in those results.
     */
    public String getAccountUuid() {
        return accountUuid;
    }

    public void setAccountUuid(String accountUuid) {
        this.accountUuid = accountUuid;
    }

    /**
     * 获取法人身份证(正面 )图片路径
     */
    public String getLegalIdCard1Path(){
        // Starts as an empty string so callers get "" rather than null, both when no front-side ID
        // card file is set and when the lookup finds nothing.
        String path="";
        // A blank identifier skips the service call entirely; StringUtil.isEmpty decides what
        // counts as blank.
        if(!StringUtil.isEmpty(legalIdCard1)){
            // Each call asks the file service again, and nothing is cached on the instance, so
            // reading the path repeatedly repeats the lookup.
            FileModel fileModel=fileService.getOneFileModel(legalIdCard1);
            if(fileModel!=null){
                // The remote path is returned exactly as FileModel supplies it, with no further
                // formatting here.
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }
    /**
     * 获取法人身份证(反面)图片路径
     */
    public String getLegalIdCard2Path(){
        // Same lookup as the front-side getter, keyed by legalIdCard2: "" for a blank identifier
        // or an unknown file, otherwise that file's remote path.
        String path="";
        if(!StringUtil.isEmpty(legalIdCard2)){
            FileModel fileModel=fileService.getOneFileModel(legalIdCard2);
            if(fileModel!=null){
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }
    /**
     * 获取组织结构照片图片路径
     */
    public String getOrganizationPhotoPath(){
        // For example, organizationPhoto "" returns "" without touching fileService, while a set
        // identifier with no stored FileModel also returns "", so callers cannot tell these two
        // cases apart from the result.
        String path="";
        if(!StringUtil.isEmpty(organizationPhoto)){
            FileModel fileModel=fileService.getOneFileModel(organizationPhoto);
            if(fileModel!=null){
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }

    /**
     * 获取企业LOGO图片路径
     */
    public String getLogoPath(){
        // Resolves the logo identifier on each call. The result is "" when no logo is set or the
        // file record is missing, so views can show a fallback by testing for an empty string.
        String path="";
        if(!StringUtil.isEmpty(logo)){
            FileModel fileModel=fileService.getOneFileModel(logo);
            if(fileModel!=null){
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }
    /**
     * 获取企业营业执照照片图片路径
     */
    public String getBussinessLicensePhotoPath(){
        // Resolves the business licence photo identifier through the file service. The
        // empty-identifier check avoids a service call for merchants who have not uploaded the
        // photo yet.
        String path="";
        if(!StringUtil.isEmpty(bussinessLicensePhoto)){
            FileModel fileModel=fileService.getOneFileModel(bussinessLicensePhoto);
            if(fileModel!=null){
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }

    /**
     * 获取企业税务登记证照片图片路径
     */
    public String getTaxCertificatePath(){
        // Resolves the tax certificate identifier the same way. A null FileModel is treated like a
        // missing upload and yields "".
        String path="";
        if(!StringUtil.isEmpty(taxCertificate)){
            FileModel fileModel=fileService.getOneFileModel(taxCertificate);
            if(fileModel!=null){
                path=fileModel.getRemotePaths();
            }
        }
        return path;
    }


    /**商家外键*/
    public String getStoreUuid() { return storeUuid; }
    /**
     * storeUuid is kept separately from accountUuid. The merchant query joins on accountUuid, not
     * on this field.
     */
    public void setStoreUuid(String storeUuid) { this.storeUuid = storeUuid; }

    /**街道地址名称*/
    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }
    /**省份*/
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    /**城市*/
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
    /**区域*/
    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }


    /**商家法人*/
    public void setLegalPerson(String legalPerson) {
        this.legalPerson = legalPerson;
    }
    /**商家法人*/
    public String getLegalPerson() {
        return this.legalPerson;
    }
    /**客服电话*/
    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }
    /**客服电话*/
    public String getCustomerService() {
        return this.customerService;
    }
    /**销售商品*/
    public void setSaleProducts(String saleProducts) {
        this.saleProducts = saleProducts;
    }
    /**销售商品*/
    public String getSaleProducts() {
        return this.saleProducts;
    }
    /**注册资金*/
    public void setRegisterMoney(double registerMoney) {
        // registerMoney is a primitive double defaulting to 0, so an unset amount reads as 0
        // rather than null and cannot be told apart from an entered zero.
        this.registerMoney = registerMoney;
    }
    /**注册资金*/
    public double getRegisterMoney() {
        return this.registerMoney;
    }
    /**企业名称*/
    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }
    /**企业名称*/
    public String getCompanyName() {
        return this.companyName;
    }
    /**法人身份证(正面 )*/
    public void setLegalIdCard1(String legalIdCard1) {
        // Stores a file identifier, not a path; getLegalIdCard1Path resolves it when a path is
        // needed.
        this.legalIdCard1 = legalIdCard1;
    }
    /**法人身份证(正面 )*/
    public String getLegalIdCard1() {
        return this.legalIdCard1;
    }
    /**法人身份证(反面)*/
    public void setLegalIdCard2(String legalIdCard2) {
        this.legalIdCard2 = legalIdCard2;
    }
    /**法人身份证(反面)*/
    public String getLegalIdCard2() {
        return this.legalIdCard2;
    }
    /**组织结构代码*/
    public void setOrganizationCode(String organizationCode) {
        this.organizationCode = organizationCode;
    }
    /**组织结构代码*/
    public String getOrganizationCode() {
        return this.organizationCode;
    }
    /**组织结构照片*/
    public void setOrganizationPhoto(String organizationPhoto) {
        // Holds the identifier that getOrganizationPhotoPath looks up; changing it changes the
        // path returned by the next call to that getter.
        this.organizationPhoto = organizationPhoto;
    }
    /**组织结构照片*/
    public String getOrganizationPhoto() {
        return this.organizationPhoto;
    }
    /**企业LOGO*/
    public void setLogo(String logo) {
        // Holds the logo's file identifier, which getLogoPath resolves to a remote path.
        this.logo = logo;
    }
    /**企业LOGO*/
    public String getLogo() {
        return this.logo;
    }
    /**企业地址*/
    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
    /**企业地址*/
    public String getCompanyAddress() {
        return this.companyAddress;
    }
    /**企业链接*/
    public void setWebsiteUrl(String websiteUrl) {
        this.websiteUrl = websiteUrl;
    }
    /**企业链接*/
    public String getWebsiteUrl() {
        return this.websiteUrl;
    }
    /**联系人手机*/
    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }
    /**联系人手机*/
    public String getContactMobile() {
        return this.contactMobile;
    }
    /**联系人邮箱*/
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }
    /**联系人邮箱*/
    public String getContactEmail() {
        return this.contactEmail;
    }
    /**联系人传真*/
    public void setContactFax(String contactFax) {
        this.contactFax = contactFax;
    }
    /**联系人传真*/
    public String getContactFax() {
        return this.contactFax;
    }
    /**联系人电话*/
    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }
    /**联系人电话*/
    public String getContactTel() {
        return this.contactTel;
    }
    /**联系人*/
    public void setContactMan(String contactMan) {
        this.contactMan = contactMan;
    }
    /**联系人*/
    public String getContactMan() {
        return this.contactMan;
    }

    /**企业营业执照照片*/
    public void setBussinessLicensePhoto(String bussinessLicensePhoto) {
        // Holds the identifier that getBussinessLicensePhotoPath resolves.
        this.bussinessLicensePhoto = bussinessLicensePhoto;
    }
    /**企业营业执照照片*/
    public String getBussinessLicensePhoto() {
        return this.bussinessLicensePhoto;
    }
    /**企业税务登记证照片*/
    public void setTaxCertificate(String taxCertificate){
        // Holds the identifier that getTaxCertificatePath resolves.
        this.taxCertificate = taxCertificate;
    }
    /**企业税务登记证照片*/
    public String getTaxCertificate() {
        return this.taxCertificate;
    }
    /**经营范围*/
    public void setBussinessLicenseScope(String bussinessLicenseScope) {
        this.bussinessLicenseScope = bussinessLicenseScope;
    }
    /**经营范围*/
    public String getBussinessLicenseScope() {
        return this.bussinessLicenseScope;
    }
    /**营业执照*/
    public void setBussinessLicense(String bussinessLicense) {
        this.bussinessLicense = bussinessLicense;
    }
    /**营业执照*/
    public String getBussinessLicense() {
        return this.bussinessLicense;
    }

    /**企业介绍*/
    public void setCompanyIntroduct(String companyIntroduct) {
        this.companyIntroduct = companyIntroduct;
    }
    /**企业介绍*/
    public String getCompanyIntroduct() {
        return this.companyIntroduct;
    }

    /**
     * 重写toString
     *
     * @return String
     */
    @Override
    public String toString() {
        // Builds on the base model's text, then the runtime class name, then a bracketed
        // name=value list. It reads the document fields such as legalIdCard1 through their plain
        // getters, so printing a record never triggers file-service lookups.
        StringBuilder sb=new StringBuilder();
        sb.append(super.toString())
                .append(" , Model")
                .append(this.getClass().getName())
                .append("[legalPerson=")
                .append(this.getLegalPerson())
                .append(",customerService=")
                .append(this.getCustomerService())
                .append(",saleProducts=")
                .append(this.getSaleProducts())
                .append(",registerMoney=")
                .append(this.getRegisterMoney())
                .append(",companyName=")
                .append(this.getCompanyName())
                .append(",legalIdCard1=")
                .append(this.getLegalIdCard1())
                .append(",legalIdCard2=")
                .append(this.getLegalIdCard2())
                .append(",organizationCode=")
                .append(this.getOrganizationCode())
                .append(",organizationPhoto=")
                .append(this.getOrganizationPhoto())
                .append(",logo=")
                .append(this.getLogo())
                .append(",companyAddress=")
                .append(this.getCompanyAddress())
                .append(",websiteUrl=")
                .append(this.getWebsiteUrl())
                .append(",contactMobile=")
                .append(this.getContactMobile())
                .append(",contactEmail=")
                .append(this.getContactEmail())
                .append(",contactFax=")
                .append(this.getContactFax())
                .append(",contactTel=")
                .append(this.getContactTel())
                .append(",contactMan=")
                .append(this.getContactMan())
                .append(",bussinessLicensePhoto=")
                .append(this.getBussinessLicensePhoto())
                .append(",taxCertificate=")
                .append(this.getTaxCertificate())
                .append(",bussinessLicenseScope=")
                .append(this.getBussinessLicenseScope())
                .append(",bussinessLicense=")
                .append(this.getBussinessLicense())
                .append(",companyIntroduct=")
                .append(this.getCompanyIntroduct())
                .append(",]");
        return sb.toString();
    }
}
