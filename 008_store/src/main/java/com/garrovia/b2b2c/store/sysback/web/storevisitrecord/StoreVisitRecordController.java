/*
 * Serves admin pages for store visit records under /sysback/storevisitrecord. A search form posts
 * to queryVisit, which turns "_q" parameters into condition operators, keeps the query in the
 * Shiro session and redirects to toVisitList. That page reuses the stored query until a request
 * passes init=true, pages the records and groups them by the company or resident application they
 * refer to. toListByApplyUuid fills the same list view for one uuid without paging. Both pages
 * group through getNewListByStoreUuid, which calls the company, resident application and visit
 * record services for each row.
 */
package com.garrovia.b2b2c.store.sysback.web.storevisitrecord;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.store.storeaccount.service.StoreAccountService;
import com.garrovia.b2b2c.store.storecompanyinfo.service.StoreCompanyInfoService;
import com.garrovia.b2b2c.store.storecompanyinfo.vo.StoreCompanyInfoModel;
import com.garrovia.b2b2c.store.storeresidentapply.service.StoreResidentApplyService;
import com.garrovia.b2b2c.store.storeresidentapply.vo.StoreResidentApplyModel;
import com.garrovia.b2b2c.store.storevisitrecord.service.StoreVisitRecordService;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordModel;
import com.garrovia.b2b2c.store.storevisitrecord.vo.StoreVisitRecordQueryModel;
import com.garrovia.b2b2c.store.sysback.web.storevisitrecord.vo.StoreVisitRecordWebModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 商家拜访记录Controller
 *
 */
@Controller
@RequestMapping("/sysback/storevisitrecord")
public class StoreVisitRecordController extends BaseController<StoreVisitRecordModel,StoreVisitRecordQueryModel> {

	private StoreVisitRecordService myService;
	@Autowired
	private StoreAccountService accountService;
	@Autowired
	private StoreCompanyInfoService companyInfoService;
	@Autowired
	private StoreResidentApplyService residentApplyService;
	@Autowired
	public void setMyService(StoreVisitRecordService bs) {
		this.myService = bs;
		// The base class receives the same service, so inherited handlers and the handlers here
		// query through one instance.
		super.setBs(bs);
	}
	
    public StoreVisitRecordController(){
        super("store/sysback/storevisitrecord","storeVisitRecord",StoreVisitRecordController.class);
    }
    
    /**
	 * 跳转到使用申请uuid添加拜访记录
	 * */
	@RequestMapping(value="/toAddByApplyUuid/{applyUuid}/{type}",method=RequestMethod.GET)
	public String toAddByApplyUuid(@PathVariable("applyUuid")String applyUuid,@PathVariable("type")String type,Model model,HttpServletRequest request){
		// Nothing is looked up here; the add page gets applyUuid and type exactly as they appear
		// in the path.
		StoreVisitRecordWebModel recordWebModel=new StoreVisitRecordWebModel();
		recordWebModel.setApplyUuid(applyUuid);
		recordWebModel.setType(type);
		model.addAttribute("recordWebModel",recordWebModel);
		return "store/sysback/storevisitrecord/storeVisitRecordAddByApplyUuid";
	}
	
    /**
	 * 查询商家拜访记录信息并跳转到展示页面
	 * 
	 * @param qm
	 * @return
	 */
	@RequestMapping(value = "/queryVisit", method = RequestMethod.POST)
	public String queryVisit(@ModelAttribute("qm")StoreVisitRecordQueryModel qm,@RequestParam("pageShow")String pageShow, HttpServletRequest request) {
		// @RequestParam makes pageShow required, so this only handles an empty value: "" becomes a
		// page size of 5.
		if(StringUtil.isEmpty(pageShow)){
			pageShow="5";
		}
		Map<String,String[]> map=request.getParameterMap();
		Set<String> keys=map.keySet();
		Iterator<String> it=keys.iterator();
		while(it.hasNext()){
			String key=it.next();
			// A parameter named field_q gives the operator for field: visitMan_q=EQ puts
			// "visitMan" with EQ's code into the condition map. Only the first value is read, and
			// a value that is not a ConditionOpTypeEnum constant name makes valueOf throw
			// IllegalArgumentException.
			if(key.endsWith("_q")){
				String v=map.get(key)[0];
				qm.getMapCondition().put(key.substring(0,key.length()-2),ConditionOpTypeEnum.valueOf(v).getCode());
			}
		}
		// toVisitList reads both attributes back after the redirect; the flag is not cleared, so
		// later list views keep this query until a request carries init=true.
		SecurityUtils.getSubject().getSession().setAttribute("StoreVisitRecordIsQuery", "true");
		SecurityUtils.getSubject().getSession().setAttribute("StoreVisitRecordQueryModel", qm);
		// A new search always starts at page 1 with the chosen page size.
		return "redirect:toVisitList/1/"+pageShow;
	}
	
    /**
	 * 展示商家拜访记录信息
	 * @param wm 分页对象
	 * @return
	 */
	@RequestMapping(value = "/toVisitList/{nowPage}/{pageShow}", method = RequestMethod.GET)
	public String toVisitList(@ModelAttribute("wm") StoreVisitRecordWebModel wm, Model model, HttpServletRequest request) {
		// Each key is a one-entry map (STORE to company info, or APPLY to resident application)
		// and each value is every visit record for that uuid.
		Map<Map<String,Object>,List<StoreVisitRecordModel>> recordMap=new HashMap<Map<String,Object>,List<StoreVisitRecordModel>>();
		StoreVisitRecordQueryModel qm=(StoreVisitRecordQueryModel) this.getQueryModel();
		
		String init=request.getParameter("init");
		// Without init=true, a query stored in the session by queryVisit replaces the default
		// query model.
		if(!"true".equalsIgnoreCase(init)){
			Object obj=SecurityUtils.getSubject().getSession().getAttribute("StoreVisitRecordIsQuery");
			if(obj!=null && obj.toString().equals("true")){
				qm=(StoreVisitRecordQueryModel) SecurityUtils.getSubject().getSession().getAttribute("StoreVisitRecordQueryModel");
			}
		}
		
		// Applied on every list view, whatever the stored query holds: only rows with delFlag "1"
		// are counted and listed.
		qm.setDelFlag("1");
		qm.getMapCondition().put("delFlag", ConditionOpTypeEnum.EQ.getCode());
		qm=(StoreVisitRecordQueryModel)preparedQMFixValue(qm);
		// A failing count shows as a total of zero instead of ending the request; the page query
		// below still runs.
		try {
			wm.setTotalNum(myService.getCount(qm));
		} catch (Exception e) {
			wm.setTotalNum(0);
		}
		// Spring binds the nowPage and pageShow path segments onto wm's matching properties, which
		// set the slice read here.
		List<StoreVisitRecordModel> list=myService.getByCondition(qm, wm.getFromNum(), wm.getPageShow());
		// On an empty page, rows stay unset and recordMap stays empty.
		if(list!=null&&list.size()>0){
			//根据storeUuid按公司或驻场分组拜访记录
			getNewListByStoreUuid(list,recordMap);
			wm.setRows(list);
		}
		
		wm.setRecordMap(recordMap);
			
		// Active filters are copied back so the form redisplays them; the store uuid filter is
		// shown through applyUuid.
		if(!StringUtil.isEmpty(qm.getStoreUuid())){
			wm.setApplyUuid(qm.getStoreUuid());
		}
		if(!StringUtil.isEmpty(qm.getVisitTime())){
			wm.setVisitTime(qm.getVisitTime());
		}
		if(!StringUtil.isEmpty(qm.getVisitTime2())){
			wm.setVisitTime2(qm.getVisitTime2());
		}
		if(!StringUtil.isEmpty(qm.getVisitMan())){
			wm.setVisitMan(qm.getVisitMan());
		}
		model.addAttribute("recordWebModel", wm);
		request.setAttribute("qm", qm);
		return "store/sysback/storevisitrecord/storeVisitRecordList";
	}

	/**
	 * 根据商家id查看商家拜访记录
	 * 
	 * @param applyUuid
	 * @param response
	 * @param request
	 * @param model
	 * @return
	 */
	@RequestMapping("/toListByApplyUuid/{applyUuid}")
	public String toListByApplyUuid(@PathVariable("applyUuid") String applyUuid, HttpServletResponse response,
			HttpServletRequest request, Model model) {

		Map<Map<String, Object>, List<StoreVisitRecordModel>> recordMap = new HashMap<Map<String, Object>, List<StoreVisitRecordModel>>();
		String storeUuid = applyUuid;
		// Every record for this uuid is loaded with no paging; the page size of 5 set below only
		// feeds the view.
		List<StoreVisitRecordModel> list = getGroupVisitRecord(storeUuid);
		if (list != null && list.size() > 0) {
			getNewListByStoreUuid(list, recordMap);
		}
		StoreVisitRecordWebModel recordWebModel = new StoreVisitRecordWebModel();
		recordWebModel.setRecordMap(recordMap);
		recordWebModel.setPageShow(5);
		if (!StringUtil.isEmpty(storeUuid)) {
			recordWebModel.setApplyUuid(storeUuid);
		}
		model.addAttribute("recordWebModel", recordWebModel);
		return "store/sysback/storevisitrecord/storeVisitRecordList";
	}

	/**
	 * 根据商家id分组查看商家拜访记录
	 * 
	 * @param storeUuid
	 * @return
	 */
	private List<StoreVisitRecordModel> getGroupVisitRecord(String storeUuid) {
		// Only storeUuid is set, so the delFlag condition that toVisitList adds is not part of
		// this lookup.
		StoreVisitRecordQueryModel paramQM = new StoreVisitRecordQueryModel();
		paramQM.setStoreUuid(storeUuid);
		List<StoreVisitRecordModel> list = myService.getByCondition(paramQM);
		return list;
	}

	/**
	 * 根据storeUuid获取对应的拜访记录，并按公司或驻场信息分组放入recordMap
	 * @param list
	 * @param recordMap
	 */

	private void getNewListByStoreUuid(List<StoreVisitRecordModel> list,
			Map<Map<String, Object>, List<StoreVisitRecordModel>> recordMap) {
		// Each row costs a company lookup, an application lookup and a getRecords call, so a page
		// of 5 rows makes 15 service calls.
		for (int i = 0; i < list.size(); i++) {
			StoreVisitRecordModel modelRecordModel=list.get(i);
			//根据入驻或者使用考察的uuid查找出所对应的信息
			String storeOrApplyUuid=modelRecordModel.getStoreUuid();
			StoreCompanyInfoModel companyInfoModel=companyInfoService.getStoreCompanyInfoByStoreUuid(storeOrApplyUuid);
			StoreResidentApplyModel residentApplyModel=(StoreResidentApplyModel) residentApplyService.getByUuid(storeOrApplyUuid);
			// A row matching neither lookup adds nothing to recordMap.
			if(companyInfoModel!=null||residentApplyModel!=null){
				List<StoreVisitRecordModel> newList=new ArrayList<StoreVisitRecordModel>();
				//获取该storeOrApplyUuid对应的拜访记录
				newList=myService.getRecords(storeOrApplyUuid);
				if(newList!=null&&newList.size()>0){
					// When both lookups succeed, company info wins and the group is keyed under
					// STORE.
					if(companyInfoModel!=null){
						Map<String, Object> map=new HashMap<String, Object>();
						map.put(StoreVisitRecordWebModel.STORE, companyInfoModel);
						recordMap.put(map, newList);
					}else if(residentApplyModel!=null) {
						Map<String, Object> map=new HashMap<String, Object>();
						map.put(StoreVisitRecordWebModel.APPLY, residentApplyModel);
						recordMap.put(map, newList);
					}
				}
			}
		}
	}
}
