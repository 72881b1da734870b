package com.garrovia.b2b2c.store.storeback.service.storeemployee;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import javax.annotation.Resource;

/**
 * 	商家端员工的交互接口
 *
 */
@Resource(name = "StoreEmployeeInteractive")
public interface StoreEmployeeInteractive extends BaseService<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * 通过登录名、手机号或邮箱获取商家员工信息
     * @param loginNameOrMobileOrEmail	登录名、手机号或邮箱
     * @return	商家员工信息
     */
    StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail);

    /**
     * 在前台员工登录错误时，更新Model的错误时间和错误次数
     * @param m	员工Model
     */
    void updateLoginErrorTime(StoreEmployeeModel m);
}
