package com.garrovia.b2b2c.store.storeback.service.storecomplex;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

/**
 * @Title: StoreBackService
 * @Package com.garrovia.b2b2c.store.storeback.service.storecomplex
 * @Description: 商家account employee companyinfo 综合提供的操作
 */
public interface StoreBackService extends BaseService<StoreComplexModel, StoreComplexQueryModel> {

    /**
     * @param model
     * @Title: create
     * @Description: 创建 商家账号和员工
     */
    String create(StoreComplexModel model);

    /**
     * @param model
     * @Title: updateEmployee
     * @Description: 更新商家员工及商家信息
     */
    void updateEmployee(StoreComplexModel model);

    /**
     * @param model , file
     * @Title: updateCompanyInfo
     * @Description: 更新执照证件（上传到服务器）
     */
    void updateCompanyInfo(StoreComplexModel model, MultipartFile[] file);

    /**
     * @param model
     * @Title: updateCompanyInfoPic
     * @Description: 更新证件资质
     * @param: file
     */
    void updateCompanyInfoPic(StoreComplexModel model, MultipartFile[] file);

    /**
     * @param uuid
     * @Title: getStoreComplexModel
     * @Description: 获取storeComplexModel
     */
    StoreComplexModel getStoreComplexModel(String uuid);

    /**
     * @param uuids
     * @Title: delete
     * @Description: 根据listUuid 批量删除
     */
    void delete(List<String> uuids);
}
