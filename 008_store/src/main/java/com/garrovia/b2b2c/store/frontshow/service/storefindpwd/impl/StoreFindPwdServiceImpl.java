/*
 * Backs the store password-recovery flow: it looks up store employees by login name through
 * StoreFindPwdDao and keeps a verification-code record per account in the store-info modification
 * temp data. updateCode reads any existing temp record for the account and either updates it or
 * creates one through StoreInfoModifyTempService, and checkMobileCode later asks the DAO to match
 * an input code against that account. As a Spring transactional service, each public method runs
 * inside a transaction.
 */
package com.garrovia.b2b2c.store.frontshow.service.storefindpwd.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.frontshow.dao.storefindpwd.StoreFindPwdDao;
import com.garrovia.b2b2c.store.frontshow.service.storefindpwd.StoreFindPwdService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.store.storeinfomodifytemp.service.StoreInfoModifyTempService;
import com.garrovia.b2b2c.store.storeinfomodifytemp.vo.StoreInfoModifyTempModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreFindPwdServiceImpl extends BaseServiceImpl<StoreEmployeeModel, StoreEmployeeQueryModel> implements StoreFindPwdService {
    private StoreFindPwdDao myDao;
    @Autowired
    private UuidService us;
    @Autowired
    private StoreInfoModifyTempService tempService;

    /**
     * Keeps a typed reference for the lookup calls and also registers the DAO with
     * BaseServiceImpl, so the inherited CRUD methods use the same DAO.
     */
    @Autowired
    public void setMyDao(StoreFindPwdDao myDao) {
        this.myDao = myDao;
        super.setDao(myDao);
    }

    /**
     * 根据输入的登录名 查找员工
     *
     * @param loginName
     * @return
     */
    @Override
    public boolean checkAccountName(String loginName) {
        return myDao.checkAccountName(loginName);
    }

    /**
     * 根据输入的登录名 查找员工
     *
     * @param accountName
     * @return
     */
    @Override
    public StoreEmployeeModel getStoreEmployeeModelByCondition(String accountName) {

        return myDao.getStoreEmployeeModelByCondition(accountName);
    }

    /**
     * 更新验证码
     *
     * @param accountUUID
     * @param mobile
     * @param email
     * @param rand
     */
    @Override
    public void updateCode(String accountUUID, String mobile, String email, String rand) {
        //获取数据库已保存的
        StoreInfoModifyTempModel tempModel = myDao.getStoreInfoModifyTempModelByAccountUuid(accountUUID);
        // Acts as an upsert keyed on the account UUID: an existing record has its mobile, email
        // and code overwritten, so a second request replaces the earlier code; with no record, a
        // new one is created.
        if (tempModel != null) {
            //更新
            tempModel.setAccountUuid(accountUUID);
            tempModel.setMobile(mobile);
            tempModel.setEmail(email);
            tempModel.setValidateCode(rand);
            // Writes go through StoreInfoModifyTempService, while the lookup above and
            // checkMobileCode read through myDao.
            tempService.update(tempModel);
        } else {
            //新增
            StoreInfoModifyTempModel model = new StoreInfoModifyTempModel();
            model.setAccountUuid(accountUUID);
            model.setMobile(mobile);
            model.setEmail(email);
            model.setValidateCode(rand);
            tempService.create(model);
        }
    }


    /**
     * 判断验证码是否一致
     *
     * @return
     */
    @Override
    public boolean checkMobileCode(String accountUUID, String inputCode) {
        return myDao.checkMobileCode(accountUUID, inputCode);
    }
}
