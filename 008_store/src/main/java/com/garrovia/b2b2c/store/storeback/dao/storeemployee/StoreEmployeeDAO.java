/*
 * Data access contract for store employees: inherits the generic CRUD operations of BaseDAO and
 * adds lookup of one employee, or just its uuid, by a single identifier that may be a login name,
 * mobile or email.
 */
package com.garrovia.b2b2c.store.storeback.dao.storeemployee;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

public interface StoreEmployeeDAO extends BaseDAO<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * 通过登录账号，手机号码或者邮箱查询员工信息 (店铺登录)
     *
     * @param loginNameOrMobileOrEmail loginName/mobile/email
     * @return StoreEmployee
     */
    StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail);

    /**
     * 通过登录账号，手机号码或者邮箱查询员工uuid信息 (店铺登录,此方法无缓存,供缓存方法调用)
     *
     * @param loginNameOrMobileOrEmail loginName/mobile/email
     * @return uuid
     */
    String getStoreEmployeeUuidByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail);
}
