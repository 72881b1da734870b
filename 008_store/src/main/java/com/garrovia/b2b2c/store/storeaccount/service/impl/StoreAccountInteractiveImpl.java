/*
 * Service for read queries on store accounts. Each method delegates to the injected
 * StoreAccountDAO. The setter also passes that DAO to the base service, so inherited CRUD uses the
 * same DAO. Two of the methods add small rules of their own on top of the delegation.
 */
package com.garrovia.b2b2c.store.storeaccount.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.store.storeaccount.dao.StoreAccountDAO;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountInteractive;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Title: StoreAccountInteractiveImpl
 * @Description: 帐号MODEL服务层实现类
 */
@Service
@Transactional
public class StoreAccountInteractiveImpl extends BaseServiceImpl<StoreAccountModel, StoreAccountQueryModel> implements StoreAccountInteractive {

    private StoreAccountDAO myDao = null;

    @Autowired
    public void setMyDao(StoreAccountDAO dao) {
        myDao = dao;
        super.setDao(dao);
    }

    @Override
    public List<StoreAccountModel> getStoreAccountModelByStoreNoOrStoreName(String storeNoOrStoreName) {
        return myDao.getStoreAccountModelByStoreNoOrStoreName(storeNoOrStoreName);
    }

    @Override
    public List<StoreAccountModel> getByCondition(StoreAccountQueryModel qm, int iDisplayStart, int iDisplayLength) {
        // iDisplayStart and iDisplayLength go to the DAO unchanged; getCount takes a query model
        // as well, so a page and its total can use the same filter.
        return this.myDao.getByCondition(qm, iDisplayStart, iDisplayLength);
    }

    @Override
    public int getCount(StoreAccountQueryModel qm) {
        return this.myDao.getCount(qm);
    }

    @Override
    public String getStoreNameByAccountUuid(String accountUuid) {
        // A missing account gives an empty string rather than null.
        StoreAccountModel accountModel = (StoreAccountModel) this.myDao.getByUuid(accountUuid);
        if (accountModel != null) {
            return accountModel.getStoreName();
        }
        return "";
    }

    @Override
    public int getStoreNumByAuditStatu(String auditStatus) {
        StoreAccountQueryModel qm = new StoreAccountQueryModel();
        qm.setAuditStatus(auditStatus);
        // The EQ operator code for auditStatus is registered in the model's condition map, next to
        // the value set above, before the count is taken.
        qm.getMapCondition().put("auditStatus", ConditionOpTypeEnum.EQ.getCode());
        return this.myDao.getCount(qm);
    }
}
