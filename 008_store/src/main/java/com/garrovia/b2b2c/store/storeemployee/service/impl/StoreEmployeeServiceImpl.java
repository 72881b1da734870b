/*
 * Implements store-employee CRUD and account actions over StoreEmployeeDAO. create and update
 * stamp the operator uuid and time and set delFlag to "1" before delegating to BaseServiceImpl.
 * delete is a soft delete that writes delFlag "2" through an update. frooze and unfrooze load the
 * employee, set state to "1" (frozen) or "0" (normal), clear the error count on unfreeze, and save
 * through this class's update, so the audit fields are refreshed too. resetPassword stores the
 * hash of a new random password and texts the plain password to the given mobile.
 */
package com.garrovia.b2b2c.store.storeemployee.service.impl;

import com.garrovia.b2b2c.basebusiness.utils.MD5Util;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.store.CodeManager;
import com.garrovia.b2b2c.store.storeemployee.dao.StoreEmployeeDAO;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.thirdinterface.mobilemessagesend.service.SmsService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreEmployeeServiceImpl extends BaseServiceImpl<StoreEmployeeModel,StoreEmployeeQueryModel> implements StoreEmployeeService {
	private StoreEmployeeDAO myDao = null;
	
	@Autowired
	public void setMyDao(StoreEmployeeDAO dao){
		this.myDao = dao;
		super.setDao(myDao);
	}
	
	//uuid服务类
 	@Autowired
 	private UuidService us;
 	//短信服务类
 	@Autowired
 	private SmsService serviceSmsService;
	
	/**
	 * A new employee always gets a fresh uuid, is not deleted and is in normal state, whatever the
	 * caller set.
	 */
	@Override
	public String create(StoreEmployeeModel m) {
		//自动生成UUID
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		//当前登录人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//当前操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		//默认正常状态
		m.setState("0");
				
		String ret = super.create(m);
		return ret;
	}
	
	@Override
	public void update(StoreEmployeeModel m) {
		// Every update writes delFlag "1", so updating a soft-deleted record makes it visible
		// again.
		m.setDelFlag("1");
		//当前登录人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//当前操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
				
		super.update(m);	
	}
	
	@Override
	public void delete(StoreEmployeeModel m) {
		//删除标志，1表示正常，2表示已经删除
		m.setDelFlag("2");
		//当前登录人
		m.setOper(LoginUserHelper.getLoginUserUuid());
		//当前操作时间
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		
		// This must be super.update, because this.update would overwrite delFlag back to "1".
		super.update(m);//进行逻辑删除
	}
	
	/**
	 * 验证登录名是否存在
	 * 
	 * @param loginName
	 * @return
	 */
	public boolean isNameExist(String loginName){
		return myDao.isNameExist(loginName);
	}
	
	/**
	 * 验证店铺名是否存在
	 * 
	 * @param storeName
	 * @return
	 */
	public boolean isStoreNameExist(String storeName){
		return myDao.isStoreNameExist(storeName);
	}
	
	/**
	 * 验证手机号是否存在
	 * 
	 * @param mobile
	 * @return
	 */
	public boolean isMobileExist(String mobile){
		return myDao.isMobileExist(mobile);
	}
	
	/**
	 * 验证邮箱是否存在
	 * 
	 * @param email
	 * @return
	 */
	public boolean isEmailExist(String email){
		return myDao.isEmailExist(email);
	}
	
	/**
	 * 店铺列表显示员工信息
	 * @param uuid
	 * @return
	 */
	public StoreEmployeeModel getStoreEmployeeByStoreUuid(String uuid){
		return myDao.getStoreEmployeeByStoreUuid(uuid);
	}
	
	/**
	 * 得到店铺员工,根据account表的外键
	 * 
	 * @param accountUuid
	 * @return
	 */
	public StoreEmployeeModel getStoreEmployeeByStoreAccountUuid(String accountUuid){
		return myDao.getStoreEmployeeByStoreAccountUuid(accountUuid);
	}
	
	/**
	 * 店员重置密码
	 * 
	 * @param accountUuid
	 * @param mobile
	 */
	public void resetPassword(String accountUuid,String mobile){
		String newPassword = "";//新密码
	
		//1.生成6位随机密码
		newPassword = CodeManager.getRandomPwd(6);
		//2.重置密码
		//2.1新密码MD5加密
		String password = MD5Util.md5(newPassword);
		//2.2修改
		myDao.resetPassword(accountUuid, password);
		//3.将新密码发送到店员手机
		serviceSmsService.sendSms(mobile,"您的新密码为:"+newPassword+"请及时修改密码【样板平台】");
	}
	
	/**
	 * 冻结
	 * 
	 * @param uuid
	 */
	public void frooze(String uuid){
		   StoreEmployeeModel employeeModel = this.getByUuid(uuid);
		   employeeModel.setState("1");
		   this.update(employeeModel);
	}
	
	/**
	 * 解冻
	 * 
	 * @param uuid
	 */
	public void unfrooze(String uuid){
		
		StoreEmployeeModel employeeModel = this.getByUuid(uuid);
		employeeModel.setState("0");
		// The login-error tally starts over from zero once the employee is unfrozen.
		employeeModel.setLoginErrorTimes(0);
		this.update(employeeModel);	
	}
	
}
