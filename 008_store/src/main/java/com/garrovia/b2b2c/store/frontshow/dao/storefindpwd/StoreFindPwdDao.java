package com.garrovia.b2b2c.store.frontshow.dao.storefindpwd;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;

/**
 * 店铺找回密码 DAO接口
 */
public interface StoreFindPwdDao extends BaseDAO<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * 该登录名（管理员也可用手机、邮箱）的员工是否存在
     */
    boolean checkAccountName(String loginName);

    /**
     * 根据登录名（管理员也可用手机、邮箱）查找员工，没有时为null
     */
    StoreEmployeeModel getStoreEmployeeModelByCondition(String accountName);

    /**
     * 账户的验证码临时记录，没有时为null
     */
    StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(String accountUuid);

    /**
     * 输入的验证码是否与发给该账户的一致
     */
    boolean checkMobileCode(String accountUuid, String inputCode);
}
