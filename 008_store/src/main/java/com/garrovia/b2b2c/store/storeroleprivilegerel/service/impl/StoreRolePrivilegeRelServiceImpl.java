/*
 * Service for role-to-privilege links that fills in bookkeeping fields before delegating to the
 * generic base service, and passes the role and employee queries straight to its DAO. Writes run
 * inside a Spring transaction. When called from the menu link service's save, they join that
 * caller's transaction, so clearing and recreating a role's privileges commit together.
 */
package com.garrovia.b2b2c.store.storeroleprivilegerel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.dao.StoreRolePrivilegeRelDAO;
import com.garrovia.b2b2c.store.storeroleprivilegerel.service.StoreRolePrivilegeRelService;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelModel;
import com.garrovia.b2b2c.store.storeroleprivilegerel.vo.StoreRolePrivilegeRelQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreRolePrivilegeRelServiceImpl extends BaseServiceImpl<StoreRolePrivilegeRelModel, StoreRolePrivilegeRelQueryModel> implements StoreRolePrivilegeRelService {
    private StoreRolePrivilegeRelDAO myDao = null;

    @Autowired
    private UuidService us;

    /**
     * One setter feeds both the typed field used by the custom queries and the base class DAO used
     * by create and update.
     */
    @Autowired
    public void setMyDao(StoreRolePrivilegeRelDAO dao){
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Every created link gets a new uuid from the uuid service, flag "1", the current store login
     * user as operator and the current time string.
     */
    @Override
    public String create(StoreRolePrivilegeRelModel m) {
        m.setUuid(us.getNextUuid());

        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);

        return ret;
    }

    @Override
    public void update(StoreRolePrivilegeRelModel m) {

        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    /**
     * Soft delete: the row is kept and saved through update with flag "2"; only
     * removeAllRelPermitsByRoleUuid actually deletes rows.
     */
    @Override
    public void delete(StoreRolePrivilegeRelModel m) {

        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);

    }

    @Override
    public List<StoreRolePrivilegeRelModel> getAllPermitRelsByRoleUuid(String roleUuid) {
        return myDao.getAllPermitRelsByRoleUuid(roleUuid);
    }

    @Override
    public void removeAllRelPermitsByRoleUuid(String roleUuid) {
        myDao.removeAllRelPermitsByRoleUuid(roleUuid);
    }

    @Override
    public List<StoreRolePrivilegeRelModel> getStoreRolePrivilegeRelModelsByEmployeeUuid(String employeeUuid) {
        return myDao.getStoreRolePrivilegeRelModelsByEmployeeUuid(employeeUuid);
    }
}
