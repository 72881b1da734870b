/*
 * Implements the staff interaction service on the shared base service and writes employee rows
 * through one DAO. Create and update stamp the current store login user as operator and the
 * current time as operation time. Update and the failed-login update both load the stored record
 * by uuid and copy only chosen fields onto it. Delete sets a flag instead of removing the row.
 * Passwords are stored exactly as given here.
 */
package com.garrovia.b2b2c.store.storeback.service.storeemployee.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeback.dao.storeemployee.StoreEmployeeDAO;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeInteractive;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("StoreEmployeeInteractiveImpl")
@Transactional
public class StoreEmployeeInteractiveImpl extends BaseServiceImpl<StoreEmployeeModel, StoreEmployeeQueryModel>
		implements StoreEmployeeInteractive {
    /**
     * The same DAO goes to the base class through setDao, so the inherited CRUD and the lookup
     * query use one DAO.
     */
    private StoreEmployeeDAO myDao = null;
    
    @Autowired
    public void setMyDao(StoreEmployeeDAO dao){
        this.myDao = dao;
        super.setDao(dao);
    }

    @Autowired
	private UuidService us;
    
	@Override
	public String create(StoreEmployeeModel m) {

		// The record uuid and the employee number come from two separate calls to the uuid
		// service, so the two values are unrelated.
		m.setUuid(us.getNextUuid());
		m.setEmployeeNo(us.getNextUuid("employee",10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		// The owning account is the logged-in store user, the same value that is written as the
		// operator.
		m.setAccountUuid(LoginUserHelper.getStoreLoginUserUuid());    //所属账号为当前登录用户
		m.setAdminemployee("0");				//0为普通员工
		m.setCreateTime(DateFormatHelper.getNowTimeStr());       //设置创建时间
		String ret = super.create(m);		//将员工信息写入数据库
		return ret;
	}

	@Override
	public void update(StoreEmployeeModel m) {

		// Loads the stored row and copies only the listed fields from m. Employee number, account,
		// creation time, admin flag, state and error counters keep their stored values. The delete
		// flag is reset to "1".
		StoreEmployeeModel model = (StoreEmployeeModel)getByUuid(m.getUuid());
		model.setDelFlag("1");
		model.setOper(LoginUserHelper.getStoreLoginUserUuid());
		model.setOpeTime(DateFormatHelper.getNowTimeStr());
		model.setLoginName(m.getLoginName());
		model.setLoginPasswd(m.getLoginPasswd());
		model.setDepartmentUuid(m.getDepartmentUuid());
		model.setEmail(m.getEmail());
		model.setMobile(m.getMobile());
		model.setEmployeeName(m.getEmployeeName());
		model.setLeaderUuid(m.getLeaderUuid());
		model.setSubStoreUuid(m.getSubStoreUuid());
		super.update(model);
	}

	@Override
	public void delete(StoreEmployeeModel m) {
		
    	// Soft delete: flag "2" is written through update, so the row remains in the table.
    	m.setDelFlag("2");
    	m.setOper(LoginUserHelper.getStoreLoginUserUuid());
    	m.setOpeTime(DateFormatHelper.getNowTimeStr());
    	super.update(m);
	}

	@Override
	public StoreEmployeeModel getStoreEmployeeByLoginNameOrMobileOrEmail(String loginNameOrMobileOrEmail) {
		return myDao.getStoreEmployeeByLoginNameOrMobileOrEmail(loginNameOrMobileOrEmail);
	}

	@Override
	public void updateLoginErrorTime(StoreEmployeeModel m) {

		// Only the error count and the last wrong-login time are copied. The caller computes both
		// values before calling.
		StoreEmployeeModel model = (StoreEmployeeModel)getByUuid(m.getUuid());
		model.setLoginErrorTimes(m.getLoginErrorTimes());
		model.setLastWrongLoginTime(m.getLastWrongLoginTime());
		super.update(model);
	}
}
