package com.garrovia.b2b2c.store.frontshow.service.storecomplex;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;

import org.springframework.web.multipart.MultipartFile;

/**
 * 商家自助入驻：create 建立账户、管理员员工、企业信息、基础参数和财务账户，返回账户uuid
 */
public interface StoreRegisterService extends BaseService<StoreComplexModel, StoreComplexQueryModel> {

    /**
     * 入驻第三步：企业信息、所在地区与法人身份证照片（files[0] 正面，files[1] 反面）
     */
    void updateCompanyInfo(StoreCompanyInfoModel m, MultipartFile[] files);

    /**
     * 入驻第四步：证件资质照片（files[0] 组织机构代码证，files[1] 税务登记证，files[2] 营业执照）
     */
    void updateCompanyInfoPic(StoreCompanyInfoModel m, MultipartFile[] files);
}
