/*
 * Serves the back-office pages and AJAX calls for the staff attached to a training plan. The page
 * handlers load a plan by uuid into the model as "tm" and return a list view. The two list
 * handlers parse paging and sorting parameters, query TrainStaffService and write a JSON table
 * payload straight to the response. updateStates marks the selected staff with state "1".
 * updatePosition stores a score for each staff member, sets state "1" for scores of 80 or more,
 * then sets the plan's addState to "1", which TrainPlanModel.getPercent and the plan DAO counts
 * later read.
 */
package com.garrovia.b2b2c.train.sysback.web.trainstaff;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.servicestaff.servicestaff.vo.ServicestaffModel;
import com.garrovia.b2b2c.train.trainplan.service.TrainPlanService;
import com.garrovia.b2b2c.train.trainplan.vo.TrainPlanModel;
import com.garrovia.b2b2c.train.trainstaff.service.TrainStaffService;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffModel;
import com.garrovia.b2b2c.train.trainstaff.vo.TrainStaffQueryModel;
import com.alibaba.fastjson.JSON;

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
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/sysback/trainstaff")
public class TrainStaffController extends BaseController<TrainStaffModel, TrainStaffQueryModel>{
    @Autowired
    private TrainPlanService trainPlanService;
    /**
     * The same service instance is handed to BaseController in setMyService, so the inherited CRUD
     * handlers and the methods here work on one TrainStaffService.
     */
    private TrainStaffService myService;

    @Autowired
    public void setMyService(TrainStaffService s) {
        this.myService = s;
        // Injection goes through this setter rather than the field so that the base class receives
        // the service; without this call the inherited handlers have no service to work with.
        super.setBs(myService);
    }

    public TrainStaffController(){
        // Hands the base class the view folder "train/sysback/trainstaff", the name "TrainStaff"
        // and this class.
        super("train/sysback/trainstaff", "TrainStaff", TrainStaffController.class);
    }

    /**
     * 根据查询条件查询数据
     * 
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/queryList")
    public String queryList(HttpServletResponse response, HttpServletRequest request) throws Exception {
        List<ServicestaffModel> showList = new ArrayList<ServicestaffModel>();
        Map<String, Object> pageParamMap = parsePageParam(request);// 分页信息

        TrainStaffQueryModel qm = (TrainStaffQueryModel) parseQueryModel(request);// 查询对象

        qm = (TrainStaffQueryModel) preparedQMFixValue(qm);// 特定值

        // parsePageParam must supply iDisplayStart, iDisplayLength and iSortCol_0 as Integer
        // values, because unboxing a missing one throws.
        int iDisplayStart = (Integer) pageParamMap.get("iDisplayStart");
        int iDisplayLength = (Integer) pageParamMap.get("iDisplayLength");

        // 启用排序属性
        int iSortCol_0 = (Integer) pageParamMap.get("iSortCol_0");

        // The sort column index picks the field: with iSortCol_0 = 2 the field name comes from
        // mDataProp_2, and bSortable_2 decides whether sorting is applied.
        String sortFieldName = (String) pageParamMap.get("mDataProp_" + iSortCol_0);
        String sortTypeString = (String) pageParamMap.get("sSortDir_0");
        Boolean needSort = (Boolean) pageParamMap.get("bSortable_" + iSortCol_0);
        // When the column is not sortable, the sort name and type on the query model are left
        // untouched.
        if (needSort) {
            qm.setSortName(sortFieldName);
            qm.setSortType(sortTypeString);
        }

        // 执行查询操作
        List<ServicestaffModel> listData = myService.getListByCondition(true,qm, iDisplayStart, iDisplayLength);
        int totalCount = myService.getListCount(qm);

        for (int i = 0; i < listData.size(); i++) {
            ServicestaffModel m = listData.get(i);
            showList.add(m);
        }
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        // sEcho is sent back unchanged, and both totals carry the same count, so filtered and
        // unfiltered totals are reported alike.
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));
        jsonMap.put("iTotalRecords", totalCount);
        jsonMap.put("iTotalDisplayRecords", totalCount);
        jsonMap.put("aaData", showList);

        // The JSON is written directly to the response and null is returned in place of a view
        // name.
        response.setContentType("charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        out.print(JSON.toJSONString(jsonMap));
        return null;
    }

    /**
     * Opens the staff list page for one plan; the plan fetched by the uuid path segment is exposed
     * to the view as "tm".
     */
    @RequestMapping(value = "/toNewAdd/{uuid}", method = RequestMethod.GET)
    public String toNewAdd(Model model,@PathVariable("uuid") String uuid,HttpServletRequest request){
        TrainPlanModel tm = trainPlanService.getByUuid(uuid);
        model.addAttribute("tm", tm);
        return "/train/sysback/trainstaff/TrainStaffList";
    }

    /**
     * 根据查询条件查询数据
     * 
     * @param response
     * @param request
     * @return
     * @throws Exception
     */
    @RequestMapping(value = "/querySList")
    public String querySList(HttpServletResponse response, HttpServletRequest request) throws Exception {
        // Same flow as queryList, but the rows come from getByCondition and getCount as
        // TrainStaffModel objects rather than ServicestaffModel.
        List<TrainStaffModel> showList = new ArrayList<TrainStaffModel>();
        Map<String, Object> pageParamMap = parsePageParam(request);// 分页信息

        TrainStaffQueryModel qm = (TrainStaffQueryModel) parseQueryModel(request);// 查询对象

        qm = (TrainStaffQueryModel) preparedQMFixValue(qm);// 特定值

        int iDisplayStart = (Integer) pageParamMap.get("iDisplayStart");
        int iDisplayLength = (Integer) pageParamMap.get("iDisplayLength");

        // 启用排序属性
        int iSortCol_0 = (Integer) pageParamMap.get("iSortCol_0");

        String sortFieldName = (String) pageParamMap.get("mDataProp_" + iSortCol_0);
        String sortTypeString = (String) pageParamMap.get("sSortDir_0");
        Boolean needSort = (Boolean) pageParamMap.get("bSortable_" + iSortCol_0);
        if (needSort) {
            qm.setSortName(sortFieldName);
            qm.setSortType(sortTypeString);
        }

        // 执行查询操作
        List<TrainStaffModel> listData = myService.getByCondition(qm, iDisplayStart, iDisplayLength);
        int totalCount = myService.getCount(qm);

        for (int i = 0; i < listData.size(); i++) {
            TrainStaffModel m = listData.get(i);
            showList.add(m);
        }
        Map<String, Object> jsonMap = new HashMap<String, Object>();
        jsonMap.put("sEcho", pageParamMap.get("sEcho"));
        jsonMap.put("iTotalRecords", totalCount);
        jsonMap.put("iTotalDisplayRecords", totalCount);
        jsonMap.put("aaData", showList);

        response.setContentType("charset=UTF-8");
        response.setCharacterEncoding("UTF-8");
        PrintWriter out = response.getWriter();
        out.print(JSON.toJSONString(jsonMap));
        return null;
    }

    /**
     * Same as toNewAdd but renders TrainStaffViewList.
     */
    @RequestMapping(value = "/toNewView/{uuid}", method = RequestMethod.GET)
    public String toNewView(Model model,@PathVariable("uuid") String uuid,HttpServletRequest request){
        TrainPlanModel tm = trainPlanService.getByUuid(uuid);
        model.addAttribute("tm", tm);
        return "/train/sysback/trainstaff/TrainStaffViewList";
    }

    @RequestMapping(value = "/updateStates",method = RequestMethod.POST)
    @ResponseBody
    public String updateStates(@RequestParam("selectOne") List<String> needUpdateUuids,BaseWebModel wm,HttpServletRequest request,HttpServletResponse response) {

        // Every uuid in selectOne gets state "1", the same state updatePosition gives to scores of
        // 80 or more; the string returned becomes the response body.
        myService.updateStates(needUpdateUuids,"1");
        return "success";
    }

    @RequestMapping(value = "/updatePosition",method = RequestMethod.POST)
    @ResponseBody
    public String updatePosition(@RequestParam("selectOne") List<String> uuidAndScores,@RequestParam("planUuid") String planUuid,BaseWebModel wm,HttpServletRequest request,HttpServletResponse response) throws Exception {
        // An empty or missing selection returns success without touching the plan.
        if (uuidAndScores != null && uuidAndScores.size() > 0) {
            for (int i = 0; i < uuidAndScores.size(); i++) {
                String idAndScore = uuidAndScores.get(i);
                // Each entry has the form "uuid-score", so "s1-85" yields id "s1" and score "85";
                // only the first two hyphen-separated parts are read, and an entry without a
                // hyphen leaves id empty and is skipped.
                String[] idAndScoreParts = idAndScore.split("-");
                String id = "";
                String score = "0";
                if(idAndScoreParts!=null&&idAndScoreParts.length>1){
                    id = idAndScoreParts[0];
                    score = idAndScoreParts[1];
                }
                if(!StringUtil.isEmpty(id)&&!StringUtil.isEmpty(score)){
                    TrainStaffModel tm = myService.getByUuid(id);
                    if(tm!=null){
                        // A score that is not an integer throws NumberFormatException and leaves
                        // the loop before the plan is updated.
                        int scoreValue = Integer.parseInt(score);
                        // Scores of 80 and above pass: 85 sets state "1", while 70 only stores the
                        // score and leaves the state as it was.
                        if(scoreValue>=80){
                            tm.setState("1");
                        }
                        tm.setScore(score);
                        myService.update(tm);
                    }
                }

            }
            // After the loop the plan's addState becomes "1" whatever the scores were; this is the
            // value the plan DAO counts filter on.
            TrainPlanModel tp = trainPlanService.getByUuid(planUuid);
            tp.setAddState("1");
            trainPlanService.update(tp);
            return "success";
        }
        return "success";
    }


}
