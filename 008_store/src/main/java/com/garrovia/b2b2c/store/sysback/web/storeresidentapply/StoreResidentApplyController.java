/*
 * Spring MVC controller for the back-office store resident application pages. The list page gets a
 * StoreResidentApplyWebModel holding managers with state "1" and all departments. Two endpoints
 * hand changes to StoreResidentApplyService: one assigns a reviewer to an application, one updates
 * its review state. A third serves a paged, sortable manager list in the DataTables sEcho/aaData
 * JSON shape, filtered by the department, name and state that getSysManagerQueryModel builds. The
 * service used by these endpoints is injected through setMyService, which also registers it with
 * the base controller.
 */
package com.garrovia.b2b2c.store.sysback.web.storeresidentapply;

import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.service.SysDeptService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysdept.vo.SysDeptModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.service.SysManagerService;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerModel;
import com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo.SysManagerQueryModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.store.storeresidentapply.service.StoreResidentApplyService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyQueryModel;
import com.garrovia.b2b2c.store.sysback.web.storeresidentapply.vo.StoreResidentApplyWebModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/sysback/storeresidentapply")
public class StoreResidentApplyController extends
		BaseController<StoreResidentApplyModel, StoreResidentApplyQueryModel> {

	/**
	 * Set only by setMyService, never by field injection, so it stays the same instance passed to
	 * the base class.
	 */
	private StoreResidentApplyService myService;

	@Autowired
	private SysManagerService managerService;
	@Autowired
	private SysDeptService sysDeptService;

	/**
	 * Stores the service and also passes it to setBs, so this class and the base controller work
	 * through one instance.
	 */
	@Autowired
	public void setMyService(StoreResidentApplyService myService) {
		this.myService = myService;
		super.setBs(myService);
	}

	/**
	 * Passes the page path prefix, entity name and controller class to BaseController.
	 */
	public StoreResidentApplyController() {
		super("store/sysback/storeresidentapply", "StoreResidentApply",
				StoreResidentApplyController.class);
	}

	/**
	 * Puts the reviewer and department lists on the model as "storeWebModel" for the list page.
	 */
	@Override
	protected void preparedListData(Model model, HttpServletRequest request) {
		StoreResidentApplyWebModel applyWebModel = new StoreResidentApplyWebModel();
		//初始化审核人列表
		SysManagerQueryModel qm = new SysManagerQueryModel();
		// The value alone is not enough; the matching mapCondition entry supplies the EQ operator
		// for the "state" field.
		qm.setState("1");
		qm.getMapCondition().put("state",ConditionOpTypeEnum.EQ.getCode());
		List<SysManagerModel> managerList = this.managerService.getByCondition(qm);
		applyWebModel.setManagerList(managerList);
		//初始化部门列表
		List<SysDeptModel> deptList = sysDeptService.getAll();
		applyWebModel.setDeptList(deptList);
		model.addAttribute("storeWebModel", applyWebModel);
	}

	/**
	 * 设置审核人
	 * @param managerUuid
	 * @param applyUuid
	 * @return
	 */
	@RequestMapping(value = "/setManager",method = RequestMethod.GET)
	@ResponseBody
	public String setManager(@RequestParam("managerUuid") String managerUuid,@RequestParam("applyUuid") String applyUuid){
		// The service takes the application uuid first, the reverse of the request parameter
		// order.
		myService.setManager(applyUuid,managerUuid);
		// With @ResponseBody the literal "success" is the response body, not a view name.
		return "success";
	}

	/**
	 * 设置审核状态
	 * @param model
	 * @param m
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "/setState",method = RequestMethod.GET)
	public String setState(Model model, @ModelAttribute("m") StoreResidentApplyModel m, HttpServletRequest request) {
		// m is bound from the GET parameters; the service decides which fields it uses.
		myService.setState(m);
		return "store/sysback/storeresidentapply/StoreResidentApplySuccess";
	}

	/**
	 * 分页查询在用的管理员列表，以json返回给dataTables
	 *
	 * @param response
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/queryManagerList")
	public String queryManagerList(HttpServletResponse response,
                                   HttpServletRequest request) throws Exception {
		// 将要返回给dataTables的数据
		List<SysManagerModel> showList = new ArrayList<SysManagerModel>();
		// 解析datatables
		Map<String, Object> pageParamMap = parsePageParam(request);
		//	查询条件
		SysManagerQueryModel qm = getSysManagerQueryModel(request);

		// 起始记录
		int iDisplayStart = (Integer) pageParamMap.get("iDisplayStart");
		// 每页大小
		int iDisplayLength = (Integer) pageParamMap.get("iDisplayLength");
		// 排序的列
		int iSortCol_0 = (Integer) pageParamMap.get("iSortCol_0");
		// 根据排序的列取对应属性名
		String sortFieldName = (String) pageParamMap.get("mDataProp_"
				+ iSortCol_0);
		// 排序的规则：desc降序，asc升序
		String sortTypeString = (String) pageParamMap.get("sSortDir_0");
		// 根据排序的列取对应排序字段是否需要排序
		Boolean needSort = (Boolean) pageParamMap.get("bSortable_"
				+ iSortCol_0);
		// Example: for iSortCol_0 = 2, the sort field comes from mDataProp_2 and is used only when
		// bSortable_2 is true, with sSortDir_0 ("asc" or "desc") as the direction.
		if (needSort) {
			// 将参数放入模型，并进行排序
			qm.setSortName(sortFieldName);
			qm.setSortType(sortTypeString);
		}

		// 查询记录
		List<SysManagerModel> listData=managerService.getByCondition(qm,iDisplayStart,iDisplayLength);
		//	计算总数
		int totalCount=managerService.getCount(qm);
		// Copies every fetched record unchanged, so showList ends identical to listData.
		for (int i = 0; i < listData.size(); i++) {
			SysManagerModel m = listData.get(i);

			showList.add(m);
		}

		Map<String, Object> jsonMap = new HashMap<String, Object>();
		// datatables的一个验证机制，返回什么样进来就是什么
		jsonMap.put("sEcho", pageParamMap.get("sEcho"));
		// Both totals get the same count because getCount runs with the same filtered qm, so
		// DataTables cannot tell filtered from unfiltered totals.
		jsonMap.put("iTotalRecords", totalCount);
		jsonMap.put("iTotalDisplayRecords", totalCount);
		// The current page of managers, serialized by fastjson.
		jsonMap.put("aaData", showList);

		// json返回
		response.setContentType("charset=UTF-8");
		// Must run before getWriter, since the servlet API ignores a character encoding set after
		// the writer is obtained.
		response.setCharacterEncoding("UTF-8");
		PrintWriter out = response.getWriter();
		out.print(JSON.toJSONString(jsonMap));
		// The JSON is already written to the response writer, so no view name is returned.
		return null;
	}

	/**
	 * Turns the searchParam request value, a JSON array of name/value objects, into a manager
	 * query. Example: [{"name":"name","value":"li"}] gives name "li" with a Like match, no
	 * departmentUuid value, and state "1". If a name appears twice, the later value overwrites the
	 * earlier in the map.
	 */
	private SysManagerQueryModel getSysManagerQueryModel(HttpServletRequest request) {
		// 获取查询条件
		String searchParam=request.getParameter("searchParam");
		Map<String,Object> searchParamMap=new HashMap<String,Object>();
		JSONArray searParamArr=JSONArray.parseArray(searchParam);
		for(Object o : searParamArr){

			// Each array element is re-serialized and parsed into DataTablesPageParam to read its
			// name and value.
			JSONObject jo=(JSONObject)o;
			DataTablesPageParam dtpp=JSON.parseObject(jo.toJSONString(),DataTablesPageParam.class);
			searchParamMap.put(dtpp.getName(),dtpp.getValue());
		}
		SysManagerQueryModel qm=new SysManagerQueryModel();
		//	按部门进行查询
		qm.setDepartmentUuid((String)searchParamMap.get("departmentUuid"));
		// Each field set on qm is paired with an operator code keyed by the same field name.
		qm.getMapCondition().put("departmentUuid", ConditionOpTypeEnum.EQ.getCode());

		qm.setName((String)searchParamMap.get("name"));
		qm.getMapCondition().put("name",ConditionOpTypeEnum.Like.getCode());

		// State is fixed here whatever the client sends, so this list shows the same manager set
		// as preparedListData.
		qm.setState("1");
		qm.getMapCondition().put("state",ConditionOpTypeEnum.EQ.getCode());

		return qm;
	}

}
