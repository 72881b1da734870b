/*
 * Serves store-employee lookups and unfreezing for other modules. Lookups go straight to
 * StoreEmployeeDAO. Both unfreeze paths hand each employee to StoreEmployeeService.unfrooze, so
 * resetting the state and the error count happens in one place. unfroozeJob reads the login-error
 * threshold from website configuration, then releases frozen employees whose last failed login is
 * at least 20 minutes old.
 */
package com.garrovia.b2b2c.store.storeemployee.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.store.storeemployee.dao.StoreEmployeeDAO;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeInteractiveService;
import com.garrovia.b2b2c.store.storeemployee.service.StoreEmployeeService;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeModel;
import com.garrovia.b2b2c.store.storeemployee.vo.StoreEmployeeQueryModel;
import com.garrovia.b2b2c.websiteoperation.websiteoperate.service.WebsiteOperateInteractive;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class StoreEmployeeInteractiveServiceImpl extends BaseServiceImpl<StoreEmployeeModel,StoreEmployeeQueryModel> implements StoreEmployeeInteractiveService {
	
	private StoreEmployeeDAO myDao;
	@Autowired
	public void setMyDao(StoreEmployeeDAO dao){
		this.myDao = dao;
		// Handing the same DAO to the base class makes the inherited CRUD methods work on the
		// store employee DAO.
		super.setDao(myDao);
	}
	@Autowired
	private StoreEmployeeService employeeService;
	@Autowired
	public WebsiteOperateInteractive websiteOperateInteractive;
	
	/**
	 * 根据uuid获取店铺员工的登录名
	 * 
	 * @param uuid
	 * @return
	 */
	public String getStoreEmployeeLoginNameByUuid(String uuid){
		return myDao.getStoreEmployeeLoginNameByUuid(uuid);
	}
	
	/**
	 * 得到店铺员工的登录名,根据account表的外键
	 * 
	 * @param accountUuid
	 * @return
	 */
	public String getLoginNameByAccountUuid(String accountUuid){
		StoreEmployeeModel storeEmployeeModel = myDao.getStoreEmployeeByStoreAccountUuid(accountUuid);
		if(storeEmployeeModel != null){
			return storeEmployeeModel.getLoginName();
		}
		// When no employee matches the account, the result is an empty string rather than null.
		return "";
	}
	
	/**
	 * 解冻
	 * 
	 * @param uuid
	 */
	public void unfrooze(String uuid){
		 
		employeeService.unfrooze(uuid);
	}
	
	/**
	 * 解冻任务(过20分钟自动解冻)
	 * @param uuid
	 */
	public void unfroozeJob(String uuid){
		
		String times = websiteOperateInteractive.getValueByKey("store.max.login.error");
		// Integer.parseInt throws NumberFormatException if the setting is missing or not a whole
		// number, and the job then unfreezes nobody.
		int time = Integer.parseInt(times);
		//获取20分钟前的时间
		Calendar calendar = Calendar.getInstance(); 
		calendar.add(calendar.MINUTE, -20);
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Comparing this string with lastWrongLoginTime orders them by time only if the stored
		// value uses the same fixed-width pattern; at 10:30:00 the cutoff is 10:10:00, and a
		// failure at 10:05:00 sorts lower and is released.
		String data = dateFormat.format(calendar.getTime());
		
		List<StoreEmployeeModel> list = myDao.getFroozeStoreEmployee();
		if(list != null && list.size() > 0){
			for(StoreEmployeeModel storeEmployeeModel : list){
				if(storeEmployeeModel != null){
					// A frozen employee whose error count is below the threshold is left frozen.
					if(storeEmployeeModel.getLoginErrorTimes() >= time){
						//数据库中的时间如果大于20分钟就解除冻结
						if (storeEmployeeModel.getLastWrongLoginTime().compareTo(data) <= 0){
							employeeService.unfrooze(storeEmployeeModel.getUuid());
							System.out.println("============"+storeEmployeeModel.getLoginName()+"unfrozee success!");
						}
					}
				}
			}
		}		
	}
}
