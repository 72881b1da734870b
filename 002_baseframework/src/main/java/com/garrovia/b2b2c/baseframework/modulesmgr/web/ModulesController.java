/*
 * Spring MVC controller mapped under /modules that takes its request handling from BaseController,
 * typed with the module entity and the module query model.
 */
package com.garrovia.b2b2c.baseframework.modulesmgr.web;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesModel;
import com.garrovia.b2b2c.baseframework.modulesmgr.vo.ModulesQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * <p>
 * Title: ModulesController.java
 * </p>
 * <p>
 * Description: 模块信息控制层
 * </p>
 */

@Controller
@RequestMapping("/modules")
public class ModulesController extends BaseController<ModulesModel, ModulesQueryModel> {

	private ModulesService myService;

	/**
	 * Setter injection keeps the service in the local field and hands the same instance to the
	 * base class through setBs, so both refer to one service object.
	 */
	@Autowired
	public void setMyService(ModulesService s) {
		this.myService = s;
		super.setBs(s);
	}

	/**
	 * The constructor passes a path string, an entity label and this class up to BaseController.
	 */
	public ModulesController() {
		super("baseframework/modulesmgr", "Modules", ModulesController.class);
	}
}
