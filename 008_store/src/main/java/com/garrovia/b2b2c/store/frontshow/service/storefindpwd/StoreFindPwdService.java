package com.garrovia.b2b2c.store.frontshow.service.storefindpwd;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

/**
 * 店铺找回密码服务层接口类
 */
public interface StoreFindPwdService extends BaseService<StoreEmployeeModel, StoreEmployeeQueryModel> {
    /**
     * 根据输入的登录名 查找员工
     *
     * @param loginName
     * @return
     */
    boolean checkAccountName(String loginName);

    /**
     * 根据输入的登录名 查找员工信息
     *
     * @param accountName
     * @return
     */
    StoreEmployeeModel getStoreEmployeeModelByCondition(String accountName);

    /**
     * 修改验证码
     *
     * @param accountUUID
     * @param mobile      更新手机号码，取要找回密码客户本身的手机号码
     * @param email       更新邮箱，取要找回密码客户本身的邮箱号
     * @param rand        更新验证码
     */
    void updateCode(String accountUUID, String mobile, String email, String rand);

    /**
     * 判断验证码是否一致
     *
     * @return
     */
    boolean checkMobileCode(String accountUUID, String inputCode);
}
