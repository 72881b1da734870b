/*
 * Declares the back-office staff service: the shared create, read, update and delete operations
 * for store employees, plus lookup by one login identifier, recording of failed logins, and
 * disabling or re-enabling an employee by uuid.
 */
package com.garrovia.b2b2c.store.storeback.service.storeemployee;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import javax.annotation.Resource;

@Resource(name = "StoreBackEmployeeService")
public interface StoreEmployeeService extends BaseService<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * The one string argument is matched as a login name, mobile number or email.
     */
    StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginName);

    /**
     * 在前台员工登录错误时，更新Model的错误时间和错误次数
     * @param m	员工Model
     */
    void updateLoginErrorTime(StoreEmployeeModel m);

    /**
     * 后台禁用某个用户
     * @param employeeUuid
     */
    void frooze(String employeeUuid);

    /**
     * 后台启用某个用户
     * @param employeeUuid
     */
    void unfrooze(String employeeUuid);
}
