/*
 * Serves add, update, info, delete and list pages for one entity type, and hands all data work to
 * the BaseService in bs, which must be set through setBs before any request. Lists come two ways:
 * toList/{nowPage}/{pageShow} renders a page using the query that query saved in the Shiro
 * session, while queryList writes dataTables JSON built by parsePageParam and parseQueryModel.
 * Validation messages live in a per-thread map that clearErrorMsg empties before each handler. The
 * check and prepared hooks let subclasses add checks and page data.
 */
package com.garrovia.b2b2c.baseframework.basecrud.web;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;

import java.io.PrintWriter;
import java.lang.reflect.ParameterizedType;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.apache.shiro.session.Session;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 增删改查的通用控制器。视图名为 moduleJspPath/moduleName + Add|Update|Info|List|Success，
 * 子类通过 prepared*、check* 方法补充页面数据与校验。
 */
public class BaseController<M extends BaseModel, QM extends M> {

	protected BaseService bs = null;

	private final String moduleJspPath;
	private final String moduleName;

	/**
	 * ThreadLocal because one controller instance serves many threads; the LinkedHashMap keeps
	 * messages in the order they were added, and putErrorMsg on the same field replaces the
	 * earlier message.
	 */
	private final ThreadLocal<Map<String, String>> mapErrorMsg = ThreadLocal.withInitial(LinkedHashMap::new);

	public BaseController(String moduleJspPath, String moduleName, Class controllerClass) {
		this.moduleJspPath = moduleJspPath;
		this.moduleName = moduleName;
	}

	public void setBs(BaseService bs) {
		this.bs = bs;
	}

	public Map getMapErrorMsg() {
		return mapErrorMsg.get();
	}

	public void putErrorMsg(String field, String msg) {
		mapErrorMsg.get().put(field, msg);
	}

	/**
	 * 每个请求开始时清空错误消息：同一线程会先后处理多个请求，上一个请求的错误不能留到下一个
	 */
	@ModelAttribute
	public void clearErrorMsg() {
		mapErrorMsg.get().clear();
	}

	/**
	 * For moduleJspPath "a" and moduleName "b", view("List") is "a/bList".
	 */
	private String view(String suffix) {
		return moduleJspPath + "/" + moduleName + suffix;
	}

	@RequestMapping(value = "/toAdd", method = RequestMethod.GET)
	public String toAdd(Model model, HttpServletRequest request) {
		preparedAddData(model, request);
		return view("Add");
	}

	@RequestMapping(value = "/add", method = RequestMethod.POST)
	public String add(Model model, @ModelAttribute("m") M m, HttpServletRequest request) {
		// checkAdd reports problems through putErrorMsg; on false the form view is shown again
		// with those messages and nothing is created.
		getMapErrorMsg().clear();
		if (!checkAdd(model, m, request)) {
			return errorBack(request, "Add");
		}
		bs.create(m);
		return view("Success");
	}

	@RequestMapping(value = "/toUpdate/{uuid}", method = RequestMethod.GET)
	public String toUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
		model.addAttribute("m", bs.getByUuid(uuid));
		preparedUpdateData(model, request);
		return view("Update");
	}

	@RequestMapping(value = "/update", method = RequestMethod.POST)
	public String update(Model model, @ModelAttribute("m") M m, HttpServletRequest request) {
		getMapErrorMsg().clear();
		if (!checkUpdate(model, m, request)) {
			return errorBack(request, "Update");
		}
		bs.update(m);
		return view("Success");
	}

	@RequestMapping(value = "/toInfo/{uuid}", method = RequestMethod.GET)
	public String toInfo(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
		model.addAttribute("m", bs.getByUuid(uuid));
		return view("Info");
	}

	/**
	 * 删除：调用服务的 delete（多数服务为逻辑删除），不存在的记录不做任何事
	 */
	@RequestMapping(value = "/delete/{uuid}", method = RequestMethod.POST)
	public String delete(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {
		Object m = bs.getByUuid(uuid);
		if (m != null) {
			bs.delete((BaseModel) m);
		}
		return view("Success");
	}

	/**
	 * 列表页面，数据由 queryList 提供
	 */
	@RequestMapping(value = "/toList", method = RequestMethod.GET)
	public String toList(Model model, HttpServletRequest request) {
		preparedListData(model, request);
		return view("List");
	}

	/**
	 * dataTables 的数据：{sEcho,iTotalRecords,iTotalDisplayRecords,aaData}
	 */
	@RequestMapping(value = "/queryList")
	public String queryList(HttpServletResponse response, HttpServletRequest request) throws Exception {
		Map<String, Object> pageParamMap = parsePageParam(request);
		QM qm = preparedQMFixValue(parseQueryModel(request));
		// A missing key gets a default from parsePageParam; a value that is not an Integer, such
		// as non-numeric text, makes the cast throw ClassCastException.
		int iDisplayStart = (Integer) pageParamMap.get("iDisplayStart");
		int iDisplayLength = (Integer) pageParamMap.get("iDisplayLength");
		Object iSortCol = pageParamMap.get("iSortCol_0");
		// Sorts only when the chosen column is marked sortable with Boolean true; for example
		// iSortCol_0=2, bSortable_2=true, mDataProp_2=name and sSortDir_0=asc sort by name
		// ascending.
		if (iSortCol != null && Boolean.TRUE.equals(pageParamMap.get("bSortable_" + iSortCol))) {
			qm.setSortName((String) pageParamMap.get("mDataProp_" + iSortCol));
			qm.setSortType((String) pageParamMap.get("sSortDir_0"));
		}
		List listData = bs.getByCondition(qm, iDisplayStart, iDisplayLength);
		// The count uses the same qm, filters included, and is sent as both the total and the
		// filtered total.
		int totalCount = bs.getCount(qm);
		Map<String, Object> jsonMap = new HashMap<String, Object>();
		jsonMap.put("sEcho", pageParamMap.get("sEcho"));
		jsonMap.put("iTotalRecords", totalCount);
		jsonMap.put("iTotalDisplayRecords", totalCount);
		jsonMap.put("aaData", listData);
		response.setContentType("application/json;charset=UTF-8");
		PrintWriter out = response.getWriter();
		out.print(JSON.toJSONString(jsonMap));
		// Returns null because the JSON is already written to the response, so no view is
		// rendered.
		return null;
	}

	/**
	 * 分页列表，查询条件在 query 后保存在会话中
	 */
	@SuppressWarnings("unchecked")
	@RequestMapping(value = "/toList/{nowPage}/{pageShow}", method = RequestMethod.GET)
	public String toList(@ModelAttribute("wm") BaseWebModel wm, Model model, HttpServletRequest request) {
		QM qm = getQueryModel();
		// init=true drops any saved query and lists without filters; otherwise a query saved by
		// query under this moduleName is reused.
		if (!"true".equalsIgnoreCase(request.getParameter("init"))) {
			Object obj = getSession().getAttribute(moduleName + "IsQuery");
			if (obj != null && "true".equals(obj.toString())) {
				qm = (QM) getSession().getAttribute(moduleName + "QueryModel");
			}
		} else {
			cleanQuerySession(request);
		}
		qm = preparedQMFixValue(qm);
		// wm carries nowPage and pageShow from the path; on page 3 with 10 per page the rows start
		// at index 20.
		wm.setTotalNum(bs.getCount(qm));
		wm.setRows(bs.getByCondition(qm, wm.getFromNum(), wm.getPageShow()));
		request.setAttribute("qm", qm);
		preparedListData(model, request);
		return view("List");
	}

	@RequestMapping(value = "/query", method = RequestMethod.POST)
	public String query(@ModelAttribute("qm") QM qm, @RequestParam("pageShow") String pageShow, HttpServletRequest request) {
		getMapErrorMsg().clear();
		if (!checkQuery(qm, request)) {
			return errorBack(request, "List");
		}
		Map<String, String[]> map = request.getParameterMap();
		for (String key : map.keySet()) {
			if (key.endsWith("_q")) {
				// Each parameter ending in _q names an operator by its enum constant, so
				// name_q=Like adds name with code 2; the names are case-sensitive, and an unknown
				// one throws IllegalArgumentException.
				qm.getMapCondition().put(key.substring(0, key.length() - 2), ConditionOpTypeEnum.valueOf(map.get(key)[0]).getCode());
			}
		}
		getSession().setAttribute(moduleName + "IsQuery", "true");
		getSession().setAttribute(moduleName + "QueryModel", qm);
		return "redirect:toList/1/" + pageShow;
	}

	/**
	 * 业务异常：显示消息，回到出错页面
	 */
	@ExceptionHandler(AppException.class)
	public String handleAppException(AppException e, HttpServletRequest request) {
		// The exception message is used as a message key; when no message exists for it, the key
		// itself is shown.
		String msg = MessageHelper.getMessage(e.getMessage());
		Map<String, String> msgs = new HashMap<String, String>();
		msgs.put("error", msg == null ? e.getMessage() : msg);
		request.setAttribute("ShowMsgs", msgs);
		// A view set in the request attribute ERROR_BACK_URL takes the place of the generic error
		// page, as it does for the module view in errorBack.
		Object back = request.getAttribute("ERROR_BACK_URL");
		return back == null ? "baseframework/AppError" : back.toString();
	}

	private String errorBack(HttpServletRequest request, String suffix) {
		request.setAttribute("ShowMsgs", getMapErrorMsg());
		Object back = request.getAttribute("ERROR_BACK_URL");
		return back == null ? view(suffix) : back.toString();
	}

	private Session getSession() {
		return SecurityUtils.getSubject().getSession();
	}

	/**
	 * dataTables 的分页参数：请求参数 aoData（[{name,value}] 的 JSON），或逐个的请求参数（i 开头为整数、b 开头为布尔）
	 */
	protected Map<String, Object> parsePageParam(HttpServletRequest request) {
		Map<String, Object> map = new HashMap<String, Object>();
		String aoData = request.getParameter("aoData");
		if (aoData != null) {
			for (Object o : JSONArray.parseArray(aoData)) {
				DataTablesPageParam p = JSON.parseObject(((JSONObject) o).toJSONString(), DataTablesPageParam.class);
				map.put(p.getName(), p.getValue());
			}
		} else {
			Enumeration<String> names = request.getParameterNames();
			while (names.hasMoreElements()) {
				String name = names.nextElement();
				String v = request.getParameter(name);
				// Only names starting with i whose value is a whole number become Integer, so
				// iDisplayStart=20 gives 20 while iDisplayStart=x stays the text x.
				if (name.startsWith("i") && v.matches("-?\\d+")) {
					map.put(name, Integer.valueOf(v));
				} else if (name.startsWith("b")) {
					map.put(name, Boolean.valueOf(v));
				} else {
					map.put(name, v);
				}
			}
		}
		// These defaults give the first ten rows when the client sends no paging.
		if (!map.containsKey("iDisplayStart")) {
			map.put("iDisplayStart", 0);
		}
		if (!map.containsKey("iDisplayLength")) {
			map.put("iDisplayLength", 10);
		}
		return map;
	}

	/**
	 * 查询条件：请求参数 searchParam（[{name,value}] 的 JSON）。以 _q 结尾的名称设置比较方式，其余设置属性值
	 */
	protected QM parseQueryModel(HttpServletRequest request) {
		QM qm = getQueryModel();
		String searchParam = request.getParameter("searchParam");
		if (searchParam == null || searchParam.trim().length() == 0) {
			return qm;
		}
		BeanWrapperImpl bw = new BeanWrapperImpl(qm);
		for (Object o : JSONArray.parseArray(searchParam)) {
			DataTablesPageParam p = JSON.parseObject(((JSONObject) o).toJSONString(), DataTablesPageParam.class);
			String name = p.getName();
			// Null or empty values are skipped, so a blank filter field adds neither a value nor
			// an operator.
			if (name == null || p.getValue() == null || "".equals(p.getValue().toString())) {
				continue;
			}
			// For [{name:"name",value:"ab"},{name:"name_q",value:"Like"}], qm.name becomes ab and
			// name maps to code 2; names without a writable property are ignored.
			if (name.endsWith("_q")) {
				qm.getMapCondition().put(name.substring(0, name.length() - 2), ConditionOpTypeEnum.valueOf(p.getValue().toString()).getCode());
			} else if (bw.isWritableProperty(name)) {
				bw.setPropertyValue(name, p.getValue());
			}
		}
		return qm;
	}

	/**
	 * 新的查询对象（第二个类型参数）
	 */
	@SuppressWarnings("unchecked")
	protected QM getQueryModel() {
		try {
			ParameterizedType pt = (ParameterizedType) getClass().getGenericSuperclass();
			// Reads the second type argument of the direct superclass, so a concrete subclass must
			// extend BaseController<X, XQ> itself, and XQ needs a public no-argument constructor;
			// otherwise this throws IllegalStateException.
			return ((Class<QM>) pt.getActualTypeArguments()[1]).newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	protected void cleanQuerySession(HttpServletRequest request) {
		getSession().removeAttribute(moduleName + "IsQuery");
		getSession().removeAttribute(moduleName + "QueryModel");
	}

	protected boolean checkQuery(QM qm, HttpServletRequest request) {
		return true;
	}

	/**
	 * Runs on every list query after it is parsed or loaded from the session, so values a subclass
	 * sets here override request input.
	 */
	protected QM preparedQMFixValue(QM qm) {
		return qm;
	}

	protected void preparedListData(Model model, HttpServletRequest request) {
	}

	protected void preparedAddData(Model model, HttpServletRequest request) {
	}

	protected void preparedUpdateData(Model model, HttpServletRequest request) {
	}

	/**
	 * Returning false makes add show the Add view again with the messages collected by
	 * putErrorMsg.
	 */
	protected boolean checkAdd(Model model, M m, HttpServletRequest request) {
		return true;
	}

	protected boolean checkUpdate(Model model, M m, HttpServletRequest request) {
		return true;
	}
}
