/*
 * Back-office staff service on the shared base service; the employee DAO is injected once and also
 * handed to the base class. Create and update work the same way as the interaction service. The
 * one difference is that the password is MD5-hashed and the hash is stored only when it is
 * non-empty. An employee is frozen or unfrozen through the state field: "1" disables and "0"
 * enables. Unfreezing also resets the failed-login count. Each method that changes a record loads
 * it by uuid, sets a few fields and writes it back through the base update.
 */
package com.garrovia.b2b2c.store.storeback.service.storeemployee.impl;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.storeback.dao.storeemployee.StoreEmployeeDAO;
import com.garrovia.b2b2c.store.storeback.service.storeemployee.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("StoreBackEmployeeServiceImpl")
@Transactional
public class StoreEmployeeServiceImpl extends BaseServiceImpl<StoreEmployeeModel, StoreEmployeeQueryModel>
		implements StoreEmployeeService {
    private StoreEmployeeDAO myDao = null;
    
    @Autowired
    public void setMyDao(StoreEmployeeDAO dao){
        this.myDao = dao;
        // Giving the DAO to the base class is what makes the inherited getByUuid, create and
        // update work in this class.
        super.setDao(dao);
    }

    @Autowired
	private UuidService us;
    
	@Override
	public String create(StoreEmployeeModel m) {

		m.setUuid(us.getNextUuid());
		// The employee number uses the "employee" sequence argument and the length argument 10,
		// separate from the record uuid.
		m.setEmployeeNo(us.getNextUuid("employee",10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getStoreLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		m.setAccountUuid(LoginUserHelper.getStoreLoginUserUuid());    //所属账号为当前登录用户
		m.setAdminemployee("0");				//0为普通员工
		m.setCreateTime(DateFormatHelper.getNowTimeStr());       //设置创建时间
		//员工登录密码加密
	 	String password = MD5Util.md5(m.getLoginPasswd());
        // The hash replaces the submitted password only when it is non-empty. Otherwise the value
        // in m is saved unchanged.
        if(!StringUtil.isEmpty(password)){
            m.setLoginPasswd(password);
        }
		String ret = super.create(m);		//将员工信息写入数据库
		return ret;
	}

	@Override
	public void update(StoreEmployeeModel m) {

		// Fields that are not copied keep their stored values.
		StoreEmployeeModel model = (StoreEmployeeModel)getByUuid(m.getUuid());
		model.setDelFlag("1");
		model.setOper(LoginUserHelper.getStoreLoginUserUuid());
		model.setOpeTime(DateFormatHelper.getNowTimeStr());
		model.setLoginName(m.getLoginName());
		//员工登录密码加密
		String password = MD5Util.md5(m.getLoginPasswd());
		// When the hash is empty, the stored password is kept, so an update can leave the password
		// unchanged.
		if(!StringUtil.isEmpty(password)){
			model.setLoginPasswd(password);
		}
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

		StoreEmployeeModel model = (StoreEmployeeModel)getByUuid(m.getUuid());
		model.setLoginErrorTimes(m.getLoginErrorTimes());
		model.setLastWrongLoginTime(m.getLastWrongLoginTime());
		super.update(model);
	}
	@Override
	public void frooze(String employeeUuid) {

		// Freezing changes only the state. The failed-login count stays as it was.
		StoreEmployeeModel employeeModel=(StoreEmployeeModel)getByUuid(employeeUuid);
		employeeModel.setState("1");
		super.update(employeeModel);
	}

	@Override
	public void unfrooze(String employeeUuid) {
		StoreEmployeeModel employeeModel=(StoreEmployeeModel)getByUuid(employeeUuid);
		employeeModel.setState("0");
		//员工启用置错误的登录次数为0！
		employeeModel.setLoginErrorTimes(0);
		super.update(employeeModel);
	}
}
