/*
 * Back-office syllabus admin built on the shared CRUD base controller. It overrides the add and
 * update form submissions so uploaded files go through the syllabus service before the record is
 * saved. It also fills the add and edit pages with the full manager list, from which a responsible
 * manager is chosen.
 */
package com.garrovia.b2b2c.train.sysback.web.syllabus;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.train.syllabus.service.SyllabusService;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/sysback/syllabus")
public class SyllabusController extends BaseController<SyllabusModel, SyllabusQueryModel> {
	@Autowired
	private SysManagerService managerService;

	/**
	 * Same service instance the base class receives through setBs; it is kept here for the upload
	 * call.
	 */
	private SyllabusService myService;

	@Autowired
	public void setMyService(SyllabusService bs) {
		this.myService = bs;
		super.setBs(bs);
	}

	public SyllabusController() {
		super("train/sysback/syllabus", "Syllabus", SyllabusController.class);
	}

	// 新增页面 填装数据
	protected void preparedAddData(Model model, HttpServletRequest request) {
		List<SysManagerModel> managerList = managerService.getAll();
		model.addAttribute("managerList", managerList);

	}

	/**
	 * The add flow clears stale errors, validates, uploads files into the model, then persists.
	 * Upload runs before create, so whatever uploadImage sets on the model is included in the
	 * saved record.
	 */
	@RequestMapping(value = "/doAdd", method = RequestMethod.POST)
	public String save(@ModelAttribute("m") SyllabusModel m, HttpServletRequest request,
			@RequestParam(value = "files", required = false) MultipartFile[] files, Model model) {

		// 清空错误消息
		this.getMapErrorMsg().clear();

		// 新增前校检
		if (!this.checkAdd(model, m, request)) {
			// On validation failure, the collected errors are exposed to the view and the handler
			// returns whatever URL was left in the ERROR_BACK_URL request attribute.
			request.setAttribute("ShowMsgs", this.getMapErrorMsg());
			return (String) request.getAttribute("ERROR_BACK_URL");
		}
		myService.uploadImage(m, files);
		myService.create(m);
		return "train/sysback/syllabus/SyllabusSuccess";
	}

	// 编辑
	@RequestMapping(value = "/doUpdate", method = RequestMethod.POST)
	public String update(@ModelAttribute("m") SyllabusModel m, HttpServletRequest request,
			@RequestParam(value = "files", required = false) MultipartFile[] files, Model model) {
		// Files are uploaded into the model first, and then the base update does the rest of the
		// edit handling.
		myService.uploadImage(m, files);
		return super.update(model, m, request);
	}

	// 编辑页面 填装数据
	protected void preparedUpdateData(Model model, HttpServletRequest request) {

		List<SysManagerModel> managerList = managerService.getAll();
		model.addAttribute("managerList", managerList);
	}

}
