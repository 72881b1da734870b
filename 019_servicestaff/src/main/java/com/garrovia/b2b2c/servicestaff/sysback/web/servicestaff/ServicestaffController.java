/*
 * Back-office controller mapped under /sysback/servicestaff. All of its request handling is
 * inherited from BaseController, and it is wired to the service staff service.
 */
package com.garrovia.b2b2c.servicestaff.sysback.web.servicestaff;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.servicestaff.servicestaff.service.ServicestaffService;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 平台后台的服务人员：培训计划选择人员的页面从 /queryList 取全部服务人员
 */
@Controller
@RequestMapping("/sysback/servicestaff")
public class ServicestaffController extends BaseController<ServicestaffModel, ServicestaffModel> {

	/**
	 * The service reaches the base controller only through setBs, and the inherited handlers call
	 * that service.
	 */
	@Autowired
	public void setMyService(ServicestaffService bs) {
		super.setBs(bs);
	}

	/**
	 * Gives BaseController the view folder, the entity name and this class; how they are used is
	 * decided inside BaseController.
	 */
	public ServicestaffController() {
		super("servicestaff/sysback/servicestaff", "Servicestaff", ServicestaffController.class);
	}
}
