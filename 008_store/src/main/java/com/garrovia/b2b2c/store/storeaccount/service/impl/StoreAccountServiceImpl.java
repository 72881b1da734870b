/*
 * Store account service for management actions. create, update and delete stamp the operator uuid
 * and the time before saving; delete is a soft delete that flags the row instead of removing it.
 * freeze, unFreeze and checkStore load the account and save its new state through the DAO
 * directly. freeze and unFreeze then add a row to the freeze log. A uuid with no account makes
 * each of these three do nothing. All of it runs in the class-level transaction, so a runtime
 * exception from the log write or the email rolls back the state change too.
 */
package com.garrovia.b2b2c.store.storeaccount.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeaccount.dao.StoreAccountDAO;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storefreezelog.service.StoreFreezeLogService;
import com.garrovia.b2b2c.store.storefreezelog.vo.StoreFreezeLogModel;
import com.garrovia.b2b2c.thirdinterface.emailmessagesend.service.SendEmailService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Title: StoreAccountServiceImpl
 * @Description: 帐号MODEL服务层实现类
 */
@Service
@Transactional
public class StoreAccountServiceImpl extends BaseServiceImpl<StoreAccountModel, StoreAccountQueryModel> implements StoreAccountService {

    private StoreAccountDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private StoreFreezeLogService freezeLogService;
    @Autowired
    private StoreEmployeeService employeeService;

    @Autowired
    private SendEmailService sendEmailService;

    /**
     * The DAO is kept here for the store-specific calls and also given to the base service, which
     * uses it for inherited CRUD.
     */
    @Autowired
    public void setMyDao(StoreAccountDAO dao) {
        myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(StoreAccountModel m) {
        m.setUuid(us.getNextUuid());

        //生成并设置店铺uuid
        m.setStoreUuid(this.us.getNextUuid("account", 10));

        //把账户是否删除标识置为1
        m.setDelFlag("1");
        //获取当前登录用户uuid
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //获取当前时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        //设置是否冻结为否
        m.setFrozenSate("0");
        //创建时间
        m.setCreateTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }


    /**
     * delFlag is always forced to 1, so saving a soft-deleted account through this method restores
     * it.
     */
    @Override
    public void update(StoreAccountModel m) {
        //把账户是否删除标识置为1
        m.setDelFlag("1");
        //获取当前登录用户uuid
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //获取当前时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(StoreAccountModel m) {
        //把账户是否删除标识置为2
        m.setDelFlag("2");
        //获取当前登录用户uuid
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //获取当前时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // This calls the base update and not the override above, which would reset delFlag to 1.
        super.update(m);
    }

    @Override
    public void freeze(String uuid, String note, String breakUuid) {
        StoreAccountModel model = this.getByUuid(uuid);
        if (model != null) {
            //标记为冻结状态
            model.setFrozenSate("1");
            model.setFreezeReason(note);
            model.setFreezeTime(DateFormatHelper.getNowTimeStr());
            // The save goes through the DAO, so the update override's operator, time and delFlag
            // stamps are skipped.
            this.myDao.update(model);
            //记录冻结日志
            StoreFreezeLogModel freezeLog = new StoreFreezeLogModel();
            freezeLog.setBreakUuid(breakUuid);
            freezeLog.setFreezeReason(note);
            freezeLog.setAccountUuid(uuid);
            this.freezeLogService.create(freezeLog);
        }
    }

    @Override
    public void unFreeze(String uuid, String note) {
        StoreAccountModel model = this.getByUuid(uuid);
        if (model != null) {
            //标记为:未冻结标识
            model.setFrozenSate("0");
            // Unfreezing clears the reason but keeps the earlier freezeTime, and its log row holds
            // only the note and the account uuid, with no breakUuid.
            model.setFreezeReason("");
            this.myDao.update(model);
            //记录冻结日志
            StoreFreezeLogModel freezeLog = new StoreFreezeLogModel();
            freezeLog.setFreezeReason(note);
            freezeLog.setAccountUuid(uuid);
            this.freezeLogService.create(freezeLog);
        }
    }

    @Override
    public void checkStore(String uuid, String note, boolean isPass) {
        StoreAccountModel model = this.getByUuid(uuid);
        if (model != null) {
            if (isPass) {
                //审核状态为通过
                model.setAuditStatus("1");
                String content="恭喜您注册成功";
                String title="尊敬的用户您好：恭喜您成功注册成为全网数商平台商家会员！";
                // The email goes to the store's admin employee (the account's own email field is not
                // stored). It is sent before the status is saved, so a failure in send stops the
                // update and rolls back the transaction.
                this.sendEmailService.send(employeeService.getStoreEmployeeByStoreAccountUuid(uuid).getEmail(),content,title);
            } else {
                //审核状态为不通过
                model.setAuditStatus("2");
            }
            // The note is saved as notPassReason for both outcomes, so a passing audit also stores
            // whatever note was given.
            model.setNotPassReason(note);
            this.myDao.update(model);
        }
    }
    @Override
    public boolean isStoreNameExist(String storeName) {
        return this.myDao.isStoreNameExist(storeName);
    }

    @Override
    public void setDomain(String uuid, String domain) {
        this.myDao.setDomain(uuid, domain);
    }

    @Override
    public boolean updateOpenMobileProtect(String accountUuid, String openType) {

        // Only the exact strings true and false have any effect; any other value, or an unknown
        // account, returns false and changes nothing. The save goes through this class's update,
        // so the operator, the time and delFlag are stamped again.
        if ("true".equals(openType)) {
            StoreAccountModel accountModel = this.getByUuid(accountUuid);
            if (accountModel != null) {
                accountModel.setOpenMobileProtect(true);
                this.update(accountModel);
                return true;
            }
        }
        if ("false".equals(openType)) {
            StoreAccountModel accountModel = this.getByUuid(accountUuid);
            if (accountModel != null) {
                accountModel.setOpenMobileProtect(false);
                this.update(accountModel);
                return true;
            }
        }
        return false;
    }
}
