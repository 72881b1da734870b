/*
 * Back-office management of training plans on top of the shared CRUD base controller. The list
 * page gets a count of plans in progress and a completion percentage, and the add page gets
 * managers and syllabi to choose from. Extra endpoints open staff-selection pages for a plan and
 * attach selected staff to it without duplicates. They also send the plan: one inner message is
 * stored, a notice row is created for each assigned staff member, and a push goes out through
 * JPushService. The plan's state becomes "1" only when the push reports success.
 */
package com.garrovia.b2b2c.train.sysback.web.trainplan;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.cms.innermessage.service.InnerMessageService;
import com.garrovia.b2b2c.cms.innermessage.vo.InnerMessageModel;
import com.garrovia.b2b2c.cms.innermessagenotice.service.InnerMessageNoticeService;
import com.garrovia.b2b2c.cms.innermessagenotice.vo.InnerMessageNoticeModel;
import com.garrovia.b2b2c.customermgr.mobile.web.push.JPushService;
import com.garrovia.b2b2c.servicestaff.staffloginstatus.service.StaffLoginStatusService;
import com.garrovia.b2b2c.train.syllabus.service.SyllabusService;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanQueryModel;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import net.sf.json.JSONObject;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sysback/trainplan")
public class TrainPlanController extends BaseController<TrainPlanModel, TrainPlanQueryModel> {

	@Autowired
	private SysManagerService managerService;
	@Autowired
	private SyllabusService sysllabusService;
	@Autowired
	private TrainStaffService trainStaffService;
	/**
	 * Also given to the base class through setBs, so the base CRUD and the calls here share one
	 * service.
	 */
	private TrainPlanService myService;

	@Autowired
	public void setMyService(TrainPlanService bs) {
		this.myService = bs;
		super.setBs(bs);
	}

	@Autowired
	private InnerMessageService messageService;

	@Autowired
	private StaffLoginStatusService staffLoginStatusService;

	@Autowired
	private InnerMessageNoticeService innerMessageNoticeService;

	public TrainPlanController() {
		super("train/sysback/trainplan", "TrainPlan", TrainPlanController.class);
	}

	/**
	 * Adds tpcont, allnum and percet to the list page model.
	 */
	protected void preparedListData(Model model, HttpServletRequest request) {
		// 查询培训计划
		sendTpCount(model);
		// 查询培训完成率
		sendPerNum(model);
	}

	protected void preparedAddData(Model model, HttpServletRequest request) {
		// 查询管理员
		List<SysManagerModel> managerList = managerService.getAll();
		// 查询数据大纲
		List<SyllabusModel> sysllabus = sysllabusService.getAll();
		model.addAttribute("managerList", managerList);
		model.addAttribute("sysllabus", sysllabus);
	}

	/**
	 * Only forwards the plan uuid to the staff selection view.
	 */
	@RequestMapping("/toChoseStaff/{uuid}")
	public String toChoseStaff(Model model, @PathVariable("uuid") String uuid) {
		model.addAttribute("uuid", uuid);
		return "train/sysback/trainplan/ServicestaffList";
	}

	@RequestMapping("/toHasChoseStaff/{uuid}")
	public String toHasChoseStaff(Model model, @PathVariable("uuid") String uuid) {
		model.addAttribute("uuid", uuid);
		return "train/sysback/trainplan/ServicestaffHasList";
	}

	/**
	 * Returns "success" even when nothing is added, for example when the list is empty or every
	 * uuid is already on the plan.
	 */
	@RequestMapping(value = "/toAddStaff/{uuid}", method = RequestMethod.POST)
	@ResponseBody
	public String toAddStaff(Model model, @PathVariable("uuid") String uuid,
			@RequestParam("selectOne") List<String> needAddUuids, HttpServletRequest request) {
		// Each selected staff member not yet on the plan gets a new record with score and state
		// both "0".
		if (needAddUuids != null && needAddUuids.size() > 0) {
			for (int i = 0; i < needAddUuids.size(); i++) {
				String serviceStaffUuid = needAddUuids.get(i);
				// Skips staff already linked to this plan, so a repeated selection adds no second
				// record.
				if (trainStaffService.isExit(uuid, serviceStaffUuid)) {
					continue;
				}
				TrainStaffModel tsm = new TrainStaffModel();
				tsm.setTrainPlanUuid(uuid);
				tsm.setServiceStaffUuid(serviceStaffUuid);
				tsm.setScore("0");
				tsm.setState("0");
				trainStaffService.create(tsm);
			}
		}
		return "success";
	}

	/**
	 * 发送系统消息
	 * 
	 * @param model
	 * @param uuid
	 * @return
	 */
	@RequestMapping(value = "/toSendPlan/{uuid}", method = RequestMethod.POST)
	@ResponseBody
	public String toSendPlan(Model model, @PathVariable("uuid") String uuid) {
		// 查询计划
		TrainPlanModel tp = myService.getByUuid(uuid);
		// 定义客户uuid集合
		List<String> staffUuids = new ArrayList<String>();
		// The initial empty list is replaced here; a null or empty result leads to "no_staff".
		staffUuids = trainStaffService.getStaffUuidsByPlanUuid(uuid);
		String push_success = "";
		InnerMessageModel im = null;
		// 推送形式 1为全体消息 2为个人消息
		Map<String, String> map = new HashMap<String, String>();

		// Collects the recipients handed to the push call, in the same order the notices are
		// created.
		List sendStaffUuids = new ArrayList<String>();
		try {
			if (staffUuids != null && staffUuids.size() > 0) {
				// 当前时间
				String time = DateFormatHelper.getNowTimeStr();
				// One inner message is stored per send, and every notice shares it through its
				// uuid.
				im = saveInnerMessage(uuid);
				// Each staff member gets an unread notice stamped with the same time, taken before
				// the loop.
				for (int i = 0; i < staffUuids.size(); i++) {
					String userId = staffUuids.get(i);
					InnerMessageNoticeModel innerMessageNoticeModel = new InnerMessageNoticeModel();
					innerMessageNoticeModel.setUserId(userId);
					innerMessageNoticeModel.setMessageUuid(im.getUuid());
					innerMessageNoticeModel.setReadStatus("0");
					innerMessageNoticeModel.setOpeTime(time);
					// 保存消息记录
					innerMessageNoticeService.create(innerMessageNoticeModel);
					sendStaffUuids.add(userId);
				}
				map.put("pushClient", "1");
				map.put("pushType", "2");
				map.put("message", tp.getSyllabusName());
				map.put("messageId", im.getUuid());
				// The push result string becomes the response. Only "push_success" also moves the
				// plan to state "1"; on any other result the stored message and notices stay but
				// the state is unchanged.
				push_success = JPushService.pushSystemMessage(sendStaffUuids, map);
				if ("push_success".equals(push_success)) {
					tp.setState("1");
					myService.update(tp);
				}
			} else {
				return "no_staff";
			}
		} catch (Exception e) {
			// The exception message is read as JSON, and the code under its error object is
			// returned instead of a push result.
			String message = e.getMessage();
			JSONObject js = JSONObject.fromObject(message);
			JSONObject er = js.getJSONObject("error");
			push_success = er.getString("code");
		}

		return push_success;
	}

	/**
	 * 新增系统消息
	 * 
	 * @param planUuid
	 */
	public InnerMessageModel saveInnerMessage(String planUuid) {
		// Loads the plan again by uuid; its syllabus name fills both the title and the content of
		// the message.
		TrainPlanModel tp = myService.getByUuid(planUuid);
		InnerMessageModel im = new InnerMessageModel();
		im.setAccountType("2");
		im.setContent(tp.getSyllabusName());
		im.setMessageType("2");
		// The plan uuid is stored as the receiver; individual staff are linked through the notice
		// rows created by the caller.
		im.setReceiveUser(planUuid);
		im.setSendUser("system");
		im.setTitle(tp.getSyllabusName());
		im.setReadStatus("0");
		im.setSendStatus("1");
		im.setSendTime(DateFormatHelper.getNowTimeStr());
		// 保存消息
		messageService.create(im);
		return im;
	}

	// 查询进行的培训数量
	private void sendTpCount(Model model) {
		// 查询培训中培训大纲
		int tpcont = myService.getTpCount("1");
		model.addAttribute("tpcont", tpcont);

	}

	// 查询完成率
	private void sendPerNum(Model model) {
		// 查询培训人数
		int allnum = myService.getPerNum("1", "");
		// Widened to double so the division below is not integer division; allnum itself stays an
		// int in the model.
		double pernum = allnum;
		// 查询完成人数
		double pernums = myService.getPerNum("1", "1");
		// 计算完成率，无培训人数时为0
		double percet = pernum == 0 ? 0 : (pernums / pernum) * 100;
		model.addAttribute("allnum", allnum);
		model.addAttribute("percet", percet);
	}

}
