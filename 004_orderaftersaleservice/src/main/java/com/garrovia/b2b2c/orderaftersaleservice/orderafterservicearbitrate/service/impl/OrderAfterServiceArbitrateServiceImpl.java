/*
 * Records a customer's arbitration request and moves the related records into the
 * user-applied-arbitration state. applyArbitrateByUser does this in order: it stamps and saves the
 * arbitration row, sets the after-sale main record's state, writes a service log entry, then sets
 * the order detail's state. The create, update and delete overrides fill the uuid, delete flag,
 * operator and operation time before delegating to BaseServiceImpl. The class-level @Transactional
 * runs each public method in a Spring transaction.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.dao.OrderAfterServiceArbitrateDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterServiceArbitrateServiceImpl extends
		BaseServiceImpl<OrderAfterServiceArbitrateModel, OrderAfterServiceArbitrateQueryModel> implements
		OrderAfterServiceArbitrateService {

	private OrderAfterServiceArbitrateDAO myDao = null;

	@Autowired
	public void setMyDao(OrderAfterServiceArbitrateDAO dao) {
		this.myDao = dao;
		// The same DAO instance is also registered with the base class, so the typed field and the
		// inherited CRUD share it.
		super.setDao(dao);
	}
	//注入uuid service
	@Autowired
	private UuidService us;
	//注入售后主档存取 Service
	@Autowired
	private OrderAfterSaleServiceMainService orderAfterSaleServiceMainService;
	//注入售后服务日志
	@Autowired
	private OrderAfterServiceLogService logService;
	//注入订单详表
	@Autowired
	private OrderDetailService orderDetailService;
	
	/**
	 * 创建对象之前处理方法，创建对象是调用此处
	 * 
	 * @param m
	 */
	@Override
	public String create(OrderAfterServiceArbitrateModel m) {
		// Every create assigns a fresh UUID, overwriting any uuid the caller set.
		m.setUuid(us.getNextUuid());
		m.setDelFlag("1");
		// 获取当前登录人信息，放入oper
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		String ret = super.create(m);
		return ret;
	}

	/**
	 * 更新对象之前处理方法，更新对象之前会调用此处
	 * 
	 * @param m
	 */
	@Override
	public void update(OrderAfterServiceArbitrateModel m) {
		// Any update writes delFlag 1, so updating a record that delete had marked 2 sets it back
		// to 1.
		m.setDelFlag("1");
		// 获取当前登录人信息，放入oper
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}
	
	/**
	 * 删除之前调用此处
	 * 
	 * @param m
	 */
	public void delete(OrderAfterServiceArbitrateModel m) {
		// Nothing is removed: the row is kept with delFlag 2 and saved through super.update,
		// bypassing this class's update so the flag is not reset to 1.
		m.setDelFlag("2");
		// 获取当前登录人信息，放入oper
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}



	/* (non-Javadoc)
	 * @see com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService#applyArbitrateByUser(com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel, java.lang.String[], java.lang.String)
	 */
	@Override
	public void applyArbitrateByUser(OrderAfterServiceArbitrateModel m,
			String[] imageName, String orderDetailUuid) {
		// Empty strings stand for missing images in the log call.
		String image1 = "";
		String image2 = "";
		String image3 = "";
		// Only indexes 0 to 2 are read; for {"a.jpg","b.jpg"} image1 and image2 get the names and
		// image3 stays empty.
		if (imageName != null) {
			// 从数组中提取图片地址
			for (int i = 0; i < imageName.length; i++) {
				if (i == 0) {
					image1 = imageName[0];
				}
				if (i == 1) {
					image2 = imageName[1]; 
				}
				if (i == 2) {
					image3 = imageName[2];
				}
			}
		}
		// 保存买家提交的申请及证据信息
		saveArbitrateByCustomer(m, imageName);
		
		// 更改订单售后处理状态
		OrderAfterSaleServiceMainModel oasmm = orderAfterSaleServiceMainService.getByUuid(m.getAfterServiceUuid());
		// A missing main record is skipped silently, and the log and order detail steps still run.
		if (oasmm != null) {
			oasmm.setState(OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue());
			orderAfterSaleServiceMainService.update(oasmm);
		}
		
		// 记录售后处理日志
		logService.createOrderAfterServiceLog(m.getAfterServiceUuid(),LoginUserHelper.getCustomerLoginUserUuid(), 
				PlatFormRoleTypeEnum.CUSTOMER.getValue(),OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue(),
				m.getDescription(), image1,image2, image3);
		
		// 得到订单详情
		OrderDetailModel odm = orderDetailService.getByUuid(orderDetailUuid);
		// The order detail gets the same status value as the main record; a null lookup leaves it
		// untouched without an error.
		if (odm != null) {
			odm.setState(OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue());
			orderDetailService.update(odm);
		}
		
	}



	/* (non-Javadoc)
	 * @see com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService#getOrderAfterServiceArbitrateModelByServiceUuid(java.lang.String)
	 */
	@Override
	public OrderAfterServiceArbitrateModel getOrderAfterServiceArbitrateModelByServiceUuid(
			String serviceUuid) {
		return myDao.getOrderAfterServiceArbitrateModelByServiceUuid(serviceUuid);
	}

	

	/**
	 * 保存买家提交的申请及证据信息
	 * @param m 仲裁Model
	 * @param imageName String[] 证据图片地址
	 */
	private void saveArbitrateByCustomer(OrderAfterServiceArbitrateModel m,
			String[] imageName) {
		// 将当前登陆用户作为客户添加到model中
		m.setPersonUuid(LoginUserHelper.getCustomerLoginUserUuid());
		// The applicant is always the logged-in customer with the customer role type, overriding
		// whatever the caller put in personUuid or personType.
		m.setCreateTime(DateFormatHelper.getNowTimeStr());
		m.setPersonType(PlatFormRoleTypeEnum.CUSTOMER.getValue());
		// With a null array or fewer than three names, the evidence fields not reached keep the
		// values already on the model.
		if (imageName != null) {
			// 从数组中提取图片地址
			for (int i = 0; i < imageName.length; i++) {
				if (i == 0) {
					m.setEvidence1(imageName[0]);
				}
				if (i == 1) {
					m.setEvidence2(imageName[1]); 
				}
				if (i == 2) {
					m.setEvidence3(imageName[2]);
				}
			}
		}
		// 添加仲裁信息
		create(m);
	}

}
