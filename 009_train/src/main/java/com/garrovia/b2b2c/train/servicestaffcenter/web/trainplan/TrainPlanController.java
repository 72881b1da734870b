/*
 * Serves the service-staff view of training plans. It binds the plan service into the shared CRUD
 * base controller under the plan view prefix. It also adds one GET page that lists the
 * training-staff records of the logged-in customer account. The list handler reads the current
 * login from LoginUserHelper, takes paging values from the bound web model, and passes both to the
 * training-staff service before rendering the record list view.
 */
package com.garrovia.b2b2c.train.servicestaffcenter.web.trainplan;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller("SCTrainPlanController")
@RequestMapping("/servicestaffcenter/trainplan")
public class TrainPlanController extends BaseController<TrainPlanModel, TrainPlanQueryModel> {

	/**
	 * Same instance as the one handed to the base class through setBs.
	 */
	private TrainPlanService myService;

	@Autowired
	public void setMyService(TrainPlanService bs) {
		this.myService = bs;
		super.setBs(bs);
	}

	@Autowired
	TrainStaffService trainStaffService;

	public TrainPlanController() {
		super("train/servicestaffcenter/trainplan", "TrainPlan", TrainPlanController.class);
	}

	@RequestMapping(value = "/toTrainPlanRecordList", method = RequestMethod.GET)
	public String toTrainPlanRecordList(@ModelAttribute("wm") BaseWebModel wm, HttpServletRequest request,
			HttpServletResponse response, Model model) {
		// Assumes a customer is logged in, since the cast and the getUuid call below need a
		// non-null CustomerModel.
		CustomerModel customer = (CustomerModel) LoginUserHelper.getCustomerLoginUserModel();
		String userId = customer.getUuid(); // 客服用户id
		// Page size and the 1-based page number come from the bound web model.
		int pageCount = wm.getPageShow();
		int pageNo = wm.getNowPage();
		// Records are fetched by the customer's uuid, one page at a time.
		List<TrainStaffModel> trainStaffModels = trainStaffService.getTrainStaffModelByServiceStaffUuid(userId,
				pageCount, pageNo);
		model.addAttribute("trainStaffModels", trainStaffModels);
		return "train/servicestaffcenter/trainplan/TrainPlanRecordList";
	}

}
