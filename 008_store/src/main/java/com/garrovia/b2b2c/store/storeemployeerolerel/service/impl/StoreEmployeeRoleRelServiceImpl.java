/*
 * Spring service for employee-role links, run inside a transaction. Create, update and delete
 * stamp the flag, operator and time before delegating to the base service. Delete keeps the row
 * and rewrites it as an update. saveRelatedRole first wipes an employee's links through the DAO,
 * then calls create once per selected role.
 */
package com.garrovia.b2b2c.store.storeemployeerolerel.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeemployeerolerel.dao.StoreEmployeeRoleRelDAO;
import com.garrovia.b2b2c.store.storeemployeerolerel.service.StoreEmployeeRoleRelService;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelModel;
import com.garrovia.b2b2c.store.storeemployeerolerel.vo.StoreEmployeeRoleRelQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreEmployeeRoleRelServiceImpl
		extends
		BaseServiceImpl<StoreEmployeeRoleRelModel, StoreEmployeeRoleRelQueryModel>
		implements StoreEmployeeRoleRelService {

	private StoreEmployeeRoleRelDAO myDao = null;

	/**
	 * Stores the typed DAO so the bulk delete is reachable, and hands the same instance to the
	 * base class so the inherited CRUD uses it too.
	 */
	@Autowired
	public void setMyDao(StoreEmployeeRoleRelDAO dao) {
		this.myDao = dao;
		super.setDao(myDao);
	}

    @Autowired
    private UuidService us;
    @Override
    public String create(StoreEmployeeRoleRelModel m) {
        // A fresh uuid is assigned here, so any uuid already set by the caller is overwritten.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(StoreEmployeeRoleRelModel m) {
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public void delete(StoreEmployeeRoleRelModel m) {
        // Sets flag "2" and calls super.update rather than a delete, so the row stays in the table
        // with the changed flag.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

	@Override
	public void saveRelatedRole(String employeeUuid, String[] selectedRoleUuids) {
		// This step must come first: the old links are deleted by the HQL bulk delete, which
		// ignores the flag that single deletes set. Because the class is transactional, a runtime
		// failure later in the loop rolls back this delete as well.
		myDao.removeReledRelsByEmoloyeeUuid(employeeUuid);
		// An empty array leaves the employee with no roles. A null array throws here, after the
		// delete. The loop does not skip repeated uuids, so each repeat creates its own row.
		for (String roleUuid : selectedRoleUuids) {
			StoreEmployeeRoleRelModel smrrm = new StoreEmployeeRoleRelModel();
			smrrm.setRoleUuid(roleUuid);
			smrrm.setEmployeeUuid(employeeUuid);
			create(smrrm);
		}
	}
}
