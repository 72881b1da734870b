/*
 * Manages store domain-change applications on top of the generic CRUD base class. create, update
 * and delete stamp the logged-in operator and the current time before delegating, and delete only
 * flips the flag. createDomainApply looks up the logged-in store account's existing application
 * and reuses it, or creates one, putting it back into pending audit either way. checkDomain
 * records an auditor's verdict and, on a pass, copies the requested domain onto the store account.
 * The class is @Transactional, so the account write and the application write in checkDomain
 * commit or roll back together.
 */
package com.garrovia.b2b2c.store.storedomainapply.service.impl;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storedomainapply.dao.StoreDomainApplyDAO;
import com.garrovia.b2b2c.store.storedomainapply.service.StoreDomainApplyService;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyModel;
import com.garrovia.b2b2c.store.storedomainapply.vo.StoreDomainApplyQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreDomainApplyServiceImpl extends BaseServiceImpl<StoreDomainApplyModel, StoreDomainApplyQueryModel> implements StoreDomainApplyService {

    /**
     * Typed reference to the same DAO the base class gets, kept so the domain-specific queries
     * below can be called.
     */
    private StoreDomainApplyDAO myDao = null;

    /**
     * Setter injection stores the DAO here and also hands it to the base class, which the
     * inherited getByUuid, create and update rely on.
     */
    @Autowired
    public void setMyDao(StoreDomainApplyDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Autowired
    private UuidService us;

    @Autowired
    private StoreAccountService accountService;

    @Override
    public String create(StoreDomainApplyModel m) {
        // uuid
        m.setUuid(us.getNextUuid());
        // 启用
        m.setDelFlag("1");
        // 操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        // 操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 待审核
        m.setAuditState(StoreDomainApplyModel.NOT_CHECK);
        // 申请时间
        m.setApplyTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }

    /**
     * Every update is treated as a resubmission: the row is forced back to enabled and pending
     * audit with a fresh apply time, whatever state the caller's model carried.
     */
    @Override
    public void update(StoreDomainApplyModel m) {
        // 启用
        m.setDelFlag("1");
        // 操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        // 操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 待审核
        m.setAuditState(StoreDomainApplyModel.NOT_CHECK);
        // 申请时间
        m.setApplyTime(DateFormatHelper.getNowTimeStr());
        // The previous apply reason is cleared, so a caller cannot carry it through update.
        m.setApplyReason("");
        super.update(m);
    }

    /**
     * Soft delete: the row is kept and flag 2 is written through update.
     */
    @Override
    public void delete(StoreDomainApplyModel m) {
        // 删除
        m.setDelFlag("2");
        // 操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        // 操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void checkDomain(StoreDomainApplyModel m) {
        // Reloads the stored row so that only the audit reason and state from the request are
        // applied; other fields in m are ignored, and an unknown uuid does nothing.
        StoreDomainApplyModel domainApplyModel = this.getByUuid(m.getUuid());
        if (domainApplyModel != null) {
            // 操作人
            domainApplyModel.setOper(LoginUserHelper.getLoginUserUuid());
            // 操作时间
            domainApplyModel.setOpeTime(DateFormatHelper.getNowTimeStr());
            // 审核理由
            domainApplyModel.setAuditReason(m.getAuditReason());
            // 审核状态
            domainApplyModel.setAuditState(m.getAuditState());

            // 审核人
            SysManagerModel managerModel = (SysManagerModel) LoginUserHelper.getLoginUserModel();
            // If there is no login model the auditor name stays as stored; the cast expects the
            // logged-in user to be a system manager.
            if (managerModel != null) {
                domainApplyModel.setAuditMan(managerModel.getName());
            }

            // 审核通过
            if (StoreDomainApplyModel.PASS.equals(m.getAuditState())) {
                // On a pass the new domain is written to the store account; if the account is not
                // found the application is still saved with its new state.
                StoreAccountModel accountModel = accountService.getByUuid(domainApplyModel.getAccountUuid());
                if (accountModel != null) {
                    accountModel.setStoreDomain(domainApplyModel.getStoreDomain());
                    accountService.update(accountModel);
                }
            }
            // The application is saved after the account update, inside the same transaction.
            super.update(domainApplyModel);
        }
    }

    @Override
    public StoreDomainApplyModel getDomainApplyByAccountUuid(String accountUuid) {
        return myDao.getDomainApplyByAccountUuid(accountUuid);
    }

    @Override
    public boolean isDomainExisted(String domain) {
        return myDao.isDomainExisted(domain);
    }

    @Override
    public StoreDomainApplyModel createDomainApply(String domain) {

        // The applicant is always the logged-in store user, never a caller-supplied account.
        String accountUuid = LoginUserHelper.getStoreLoginUserUuid();

        StoreDomainApplyModel model = getDomainApplyByAccountUuid(accountUuid);

        if (model != null) {
            // Only an approved domain is moved into oldDomain: for example, approved shop-a
            // followed by a request for shop-b gives oldDomain shop-a and storeDomain shop-b,
            // while resubmitting over a pending or rejected row leaves oldDomain as it was.
            if (StoreDomainApplyModel.PASS.equals(model.getAuditState())) {
                model.setOldDomain(model.getStoreDomain());
            }
            model.setStoreDomain(domain);
            // update resets the row to pending, so the account keeps its current domain until
            // checkDomain passes the new one.
            update(model);
        } else {
            model = new StoreDomainApplyModel();
            model.setStoreDomain(domain);
            model.setAccountUuid(accountUuid);
            // create fills in the uuid, flags and times on this same object, so the returned model
            // carries them.
            create(model);
        }

        return model;
    }
}
