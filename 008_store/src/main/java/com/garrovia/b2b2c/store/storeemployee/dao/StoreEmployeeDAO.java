package com.garrovia.b2b2c.store.storeemployee.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import java.util.List;

/**
 * Queries for store employees; "default employee" means the row with adminemployee = 1.
 */
public interface StoreEmployeeDAO extends BaseDAO<StoreEmployeeModel, StoreEmployeeQueryModel> {

    /**
     * 登录名是否已在使用
     *
     * @param loginName
     * @return
     */
    public boolean isNameExist(String loginName);

    /**
     * 门店名称是否已在使用
     *
     * @param storeName
     * @return
     */
    public boolean isStoreNameExist(String storeName);

    /**
     * 店铺手机号是否已在使用
     *
     * @param mobile
     * @return
     */
    public boolean isMobileExist(String mobile);

    /**
     * 店铺邮箱是否已在使用
     *
     * @param email
     * @return
     */
    public boolean isEmailExist(String email);

    /**
     * 根据店铺编号获取当前店铺默认员工信息
     *
     * @param storeUuid
     * @return
     */
    public StoreEmployeeModel getStoreEmployeeByStoreUuid(String storeUuid);

    /**
     * 根据店铺账户编号获取当前店铺默认员工信息
     *
     * @param accountUuid
     * @return
     */
    public StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(String accountUuid);

    /**
     * 重置密码
     *
     * @param accountUuid
     * @param newPassword
     */
    public void resetPassword(String accountUuid, String newPassword);

    /**
     * 根据店铺员工UUID查询登录名称
     *
     * @param uuid
     * @return
     */
    public String getStoreEmployeeLoginNameByUuid(String uuid);

    /**
     * 根据店铺账户编号获取当前店铺默认员工编号
     *
     * @param accountUuid
     * @return
     */
    public String getStoreEmployeeUuidByStoreAccountUuid(String accountUuid);

    /**
     * 根据店铺编号获取当前店铺默认员工编号
     *
     * @param storeUuid
     * @return
     */
    public String getStoreEmployeeUuidByStoreUuid(String storeUuid);

    /**
     * 获取所有被冻结的店铺默认员工
     *
     * @return
     */
    public List<StoreEmployeeModel> getFroozeStoreEmployee();

    /**
     * 获取所有被冻结的店铺默认员工编号
     *
     * @return
     */
    public List<String> getFroozeStoreEmployeeUuids();
}
