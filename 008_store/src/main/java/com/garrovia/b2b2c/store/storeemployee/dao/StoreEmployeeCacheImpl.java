/*
 * Memcached layer for store employees; as the primary StoreEmployeeDAO bean it is the one injected
 * wherever that type is requested. Calls it does not cache go to the dao field. Employees are
 * cached under the prefix plus their uuid. The account's admin employee is also cached under the
 * prefix plus the account uuid, and every update, single-field update and delete drops that second
 * key. Existence checks and uuid lookups always reach the database, while whole objects go through
 * getByUuid so cached copies are reused.
 */
package com.garrovia.b2b2c.store.storeemployee.dao;

import com.garrovia.b2b2c.baseframework.cache.BaseMemcachedCache;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.danga.MemCached.MemCachedClient;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Repository;

@Primary
@Repository
public class StoreEmployeeCacheImpl extends BaseMemcachedCache<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreEmployeeDAO {
    @Resource(name = "memCachedClient")
    private MemCachedClient mcc;

    @Autowired
    private StoreEmployeeDAO dao;

    /**
     * Hands the client and DAO to the base class once field injection has finished; the
     * constructor cannot do this, because both fields are still null when it runs.
     */
    @PostConstruct
    public void init() {
        super.setMcc(mcc);
        super.setDao(dao);
    }

    /**
     * This prefix is the same literal used for the account-uuid keys below, so uuid keys and
     * account-uuid keys share one key space.
     */
    public StoreEmployeeCacheImpl() {
        super("store/storeemployee");
    }

    /**
     * Besides the base entry, drops the copy kept under the account uuid (the account's admin
     * employee): the next lookup by account reads it again. Setting it to m would put any employee
     * of the account there.
     */
    @Override
    protected void updateCache(StoreEmployeeModel m) {
        super.updateCache(m);
        if (m != null) {
            mcc.delete("store/storeemployee" + m.getAccountUuid());
        }
    }

    /**
     * A single-field update (password, mobile, e-mail) also drops the copy under the account uuid.
     */
    @Override
    protected void updateCacheByDeleteAndGet(StoreEmployeeModel m) {
        super.updateCacheByDeleteAndGet(m);
        if (m != null) {
            mcc.delete("store/storeemployee" + m.getAccountUuid());
        }
    }

    /**
     * Delete also drops the account-uuid copy, as both update hooks do.
     */
    @Override
    protected void deleteCache(StoreEmployeeModel m) {
        super.deleteCache(m);
        if (m != null) {
            mcc.delete("store/storeemployee" + m.getAccountUuid());
        }
    }

    /**
     * Uniqueness checks are never cached, so each one reflects the database at call time.
     */
    @Override
    public boolean isNameExist(String loginName) {
        return dao.isNameExist(loginName);
    }

    @Override
    public boolean isStoreNameExist(String storeName) {
        return dao.isStoreNameExist(storeName);
    }

    @Override
    public boolean isMobileExist(String mobile) {
        return dao.isMobileExist(mobile);
    }

    @Override
    public boolean isEmailExist(String email) {
        return dao.isEmailExist(email);
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByStoreUuid(String storeUuid) {
        // 先读店铺员工UUID
        String uuid = this.getStoreEmployeeUuidByStoreUuid(storeUuid);
        // When no uuid is found the method returns null without reading any object.
        if (!StringUtil.isEmpty(uuid)) {
            // 再从缓存中或数据库中读店铺员工的详细对象
            StoreEmployeeModel employeeModel = this.getByUuid(uuid);
            if (employeeModel != null) {
                return employeeModel;
            }
        }
        return null;
    }

    @Override
    public StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(String accountUuid) {
        // 先从缓存中读店铺员工详细信息
        Object obj = mcc.get("store/storeemployee" + accountUuid);
        if (obj != null) {
            return (StoreEmployeeModel) obj;
        }

        // 再读店铺员工UUID
        String uuid = this.getStoreEmployeeUuidByStoreAccountUuid(accountUuid);
        if (!StringUtil.isEmpty(uuid)) {
            StoreEmployeeModel employeeModel = this.getByUuid(uuid);
            if (employeeModel != null) {
                // 把详细信息放入缓存
                mcc.set("store/storeemployee" + accountUuid, employeeModel);
                return employeeModel;
            }
        }

        return null;
    }

    @Override
    public void resetPassword(String accountUuid, String newPassword) {
        // 重置密码
        dao.resetPassword(accountUuid, newPassword);

        // Looks the employee up after the database write only to get its uuid and account uuid for
        // the deletes; the object returned may come from the cache.
        StoreEmployeeModel model = this.getStoreEmployeeByStoreAccountUuid(accountUuid);

        // 删除缓存
        if (model != null) {
            // Dropping both keys makes the next read by uuid or by account load the new password
            // from the database.
            mcc.delete("store/storeemployee" + model.getUuid());
            mcc.delete("store/storeemployee" + model.getAccountUuid());
        }

    }

    @Override
    public String getStoreEmployeeLoginNameByUuid(String uuid) {
        // Reads the prefix-plus-uuid key and fills it from the DAO on a miss; an unknown uuid
        // gives an empty string.
        StoreEmployeeModel model = (StoreEmployeeModel) mcc.get("store/storeemployee" + uuid);
        if (model == null) {
            model = dao.getByUuid(uuid);
            if (model != null) {
                mcc.set("store/storeemployee" + uuid, model);
            }
        }
        if (model == null) {
            return "";
        }

        return model.getLoginName();
    }

    @Override
    public String getStoreEmployeeUuidByStoreAccountUuid(String accountUuid) {
        // 读店铺员工UUID
        return dao.getStoreEmployeeUuidByStoreAccountUuid(accountUuid);
    }

    @Override
    public String getStoreEmployeeUuidByStoreUuid(String storeUuid) {
        // 读店铺员工UUID
        return dao.getStoreEmployeeUuidByStoreUuid(storeUuid);
    }

    /**
     * The uuid list is read from the database on every call.
     */
    @Override
    public List<String> getFroozeStoreEmployeeUuids() {
        return dao.getFroozeStoreEmployeeUuids();
    }

    @Override
    public List<StoreEmployeeModel> getFroozeStoreEmployee() {
        // Each uuid is resolved through getByUuid so cached objects are reused. Uuids with no
        // object are skipped, and an empty or null uuid list gives an empty list, never null.
        List<StoreEmployeeModel> eList = new ArrayList<StoreEmployeeModel>();
        List<String> uuids = this.getFroozeStoreEmployeeUuids();
        if (uuids != null && uuids.size() > 0) {
            for (String uuid : uuids) {
                StoreEmployeeModel model = this.getByUuid(uuid);
                if (model != null)
                    eList.add(model);
            }

            return eList;
        }

        return eList;
    }
}
