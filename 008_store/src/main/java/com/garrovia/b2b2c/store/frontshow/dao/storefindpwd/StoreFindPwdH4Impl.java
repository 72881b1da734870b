/*
 * Hibernate DAO behind store password recovery. It resolves an account name to a single live
 * employee, reads the verification-code record kept for that account and compares a typed code
 * with it. Saving goes through the cached employee DAO, while lookups query StoreEmployeeModel
 * directly through this class's session.
 */
package com.garrovia.b2b2c.store.frontshow.dao.storefindpwd;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeemployee.dao.StoreEmployeeDAO;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.dao.StoreInfoModifyTempDAO;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;

import org.hibernate.Query;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 店铺找回密码 DAO实现：员工的查找与商家登录相同（管理员可用登录名、手机或邮箱，其他员工只用登录名）
 */
@Repository
public class StoreFindPwdH4Impl extends BaseH4Impl<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreFindPwdDao {

    /** 员工DAO（带缓存）：找回的密码经它保存，缓存中的员工随之更新，登录读到的就是新密码 */
    @Autowired
    private StoreEmployeeDAO employeeDao;

    /**
     * Supplies the per-account verification-code record that checkMobileCode reads through
     * getStoreInfoModifyTempModelByAccountUuid.
     */
    @Autowired
    private StoreInfoModifyTempDAO tempDao;

    @Override
    public void update(StoreEmployeeModel m) {
        employeeDao.update(m);
    }

    @Override
    public boolean checkAccountName(String loginName) {
        // An empty name short-circuits to null in the lookup, so it counts as not found.
        return getStoreEmployeeModelByCondition(loginName) != null;
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeModelByCondition(String accountName) {
        if (StringUtil.isEmpty(accountName)) {
            return null;
        }
        // Any live employee (delFlag "1") matches on login name, but mobile and email match only
        // when adminemployee is "1", so a non-admin's phone number finds nothing.
        Query q = getH4Session().createQuery("from StoreEmployeeModel e where e.delFlag =:delFlag and (e.loginName =:name"
                + " or ((e.mobile =:name or e.email =:name) and e.adminemployee =:adminemployee))");
        q.setString("delFlag", "1");
        q.setString("name", accountName);
        q.setString("adminemployee", "1");
        // Caps the result at one row, so uniqueResult returns a single employee instead of failing
        // when, say, an admin's mobile equals another employee's login name.
        q.setMaxResults(1);
        return (StoreEmployeeModel) q.uniqueResult();
    }

    @Override
    public StoreInfoModifyTempModel getStoreInfoModifyTempModelByAccountUuid(String accountUuid) {
        return tempDao.getStoreInfoModifyTempModelByAccountUuid(accountUuid);
    }

    @Override
    public boolean checkMobileCode(String accountUuid, String inputCode) {
        StoreInfoModifyTempModel temp = getStoreInfoModifyTempModelByAccountUuid(accountUuid);
        // False when no record exists, when the input is empty or when it differs from the stored
        // code. The match is exact and case-sensitive, and a null stored code never matches.
        return temp != null && !StringUtil.isEmpty(inputCode) && inputCode.equals(temp.getValidateCode());
    }
}
