/*
 * Spring MVC controller for a customer's after-sale requests (refund, return, exchange or repair)
 * under /ucenterAfterSale. toBackGoods shows the application form only when the order allows
 * after-sale and the order line has no state yet. saveBackGoods and updateBackGoods run the check
 * methods, which collect errors in the base class's error map, then hand off to
 * OrderAfterSaleUcenterService and redirect to applySuccess. query and list share two Shiro
 * session attributes, "AfterSaleIsQuery" and "AfterSaleQueryModel": query stores them and
 * redirects to list, which reuses them unless init=true clears them. view and toModify gather the
 * main record, its detail lines, logs and, for arbitration states, the arbitration record into the
 * model.
 */
package com.garrovia.b2b2c.orderaftersaleservice.usercenter.web.orderaftersaleservicemain;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleUcenterService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterMoneyBackTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.shiro.SecurityUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller("UcenterOrderAfterSaleController")
@RequestMapping(value = "/ucenterAfterSale")
public class OrderAfterSaleUcenterController extends BaseController<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {

    /**
     * Set only through setMyService, which also gives the same instance to the base class, so this
     * controller and BaseController work against one service.
     */
    private OrderAfterSaleUcenterService myService;

    @Autowired
    private FileUploadHelper fileUpload;

    @Autowired
    private FileService fileService;

    @Autowired
    private OrderAfterServiceDetailService detailService;

    @Autowired
    private OrderAfterSaleServiceMainService mainService;

    @Autowired
    private OrderAfterServiceLogService logService;

    @Autowired
    private OrderMainService orderMainService;

    @Autowired
    private OrderDetailService orderDetailService;

    /**
     * Despite its name, this field holds the arbitration service; view uses it to fetch the
     * arbitration record by service uuid.
     */
    @Autowired
    private OrderAfterServiceArbitrateService orderAfterServiceArbitrateModel;

    @Autowired
    public void setMyService(OrderAfterSaleUcenterService service) {
        this.myService = service;
        // setBs registers the service with BaseController; both assignments must stay together so
        // the two layers share one instance.
        super.setBs(service);
    }

    public OrderAfterSaleUcenterController() {
        // Passes the view path prefix, a name and this class to BaseController; the same prefix
        // starts every view name this controller returns.
        super("orderaftersaleservice/usercenter/orderaftersaleservice", "refund", OrderAfterSaleUcenterController.class);
    }

    /*
    * 申请售后
    */
    @RequestMapping(value = "/toApply/{orderUuid}/{detailUuid}", method = RequestMethod.GET)
    public String toApplyService(@ModelAttribute("orderUuid") String orderUuid, @ModelAttribute("detailUuid") String detailUuid, Model model) {
        // A non-empty state on the order line marks an after-sale already recorded for it (the
        // same test as checkDetailApplyAlready). In that case the existing request is looked up by
        // order and line and shown instead of a new form. If that lookup returns null, the apply
        // page is rendered anyway.
        OrderDetailModel odm = orderDetailService.getByUuid(detailUuid);
        if (null != odm && !StringUtil.isEmpty(odm.getState())) {
            OrderAfterSaleServiceMainModel mainModel = mainService.getAfterSaleServiceByOrderIdAndDetailId(orderUuid, detailUuid);
            if (null != mainModel) {
                return "redirect:/ucenterAfterSale/view/" + mainModel.getUuid();
            }
        }
        model.addAttribute("orderDetail", odm);
        OrderMainModel omm = orderMainService.getByUuid(orderUuid);
        model.addAttribute("orderMain", omm);
        return "orderaftersaleservice/usercenter/orderaftersaleservice/refundApply";
    }

    /**
     * 订单售后详情
     */
    @RequestMapping(value = {"/view/{serviceUuid}"}, method = RequestMethod.GET)
    public String view(@ModelAttribute("serviceUuid") String serviceUuid, Model model) {
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(serviceUuid);
        model.addAttribute("mainModel", mainModel);
        // Arbitration data is loaded only when the state is user-applied or store-applied
        // arbitration; in any other state the page gets no arbitrateModel attribute.
        if (null != mainModel && (OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue().equals(mainModel.getState()) || OrderAfterSaleStatusEnum.STOREAPPLYARBITRATE.getValue().equals(mainModel.getState()))) {
            OrderAfterServiceArbitrateModel arbitrateModel = orderAfterServiceArbitrateModel.getOrderAfterServiceArbitrateModelByServiceUuid(serviceUuid);
            model.addAttribute("arbitrateModel", arbitrateModel);
        }
        // Detail lines and log entries are both keyed by the after-sale service uuid, not by the
        // order uuid.
        List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(serviceUuid);
        model.addAttribute("detailList", detailList);
        List<OrderAfterServiceLogModel> logList = logService.getOrderAfterServiceLogModelListByServicUuid(serviceUuid);
        model.addAttribute("logList", logList);
        return "orderaftersaleservice/usercenter/orderaftersaleservice/refundView";
    }

    /**
     * 我的售后
     */
    @RequestMapping(value = "/list/{nowPage}/{pageShow}", method = RequestMethod.GET)
    public String list(@ModelAttribute("wm") BaseWebModel wm, Model model, HttpServletRequest request) {
        // The query model starts from the base class; it is replaced by the cached session model
        // only when init is not "true" (case-insensitive) and the session flag is the string
        // "true".
        OrderAfterSaleServiceMainQueryModel qm = (OrderAfterSaleServiceMainQueryModel) getQueryModel();
        String init = request.getParameter("init");
        if (!"true".equalsIgnoreCase(init)) {
            //缓存
            Object obj = SecurityUtils.getSubject().getSession().getAttribute("AfterSaleIsQuery");
            if (null != obj && obj.toString().equals("true")) {//有值，则回显
                qm = (OrderAfterSaleServiceMainQueryModel) SecurityUtils.getSubject().getSession().getAttribute("AfterSaleQueryModel");
            }
        } else {
            //先清缓存
            cleanQuerySession(request);
        }
        // An empty apply type defaults to BACKMONEY, so the list always filters by one type; query
        // applies the same default before caching.
        if (null != qm && StringUtil.isEmpty(qm.getQueryApplyType())) {
            qm.setQueryApplyType(OrderAfterSaleTypeEnum.BACKMONEY.getValue());
        }
        // The total count is set on wm before getFromNum and getPageShow are read for the page
        // query.
        int totalNum = myService.getAfterServiceCount(qm);
        wm.setTotalNum(totalNum);
        List<OrderAfterSaleServiceMainModel> list = myService.getAfterServiceListByCondition(qm, wm.getFromNum(), wm.getPageShow());
        wm.setRows(list);
        request.setAttribute("qm", qm);
        //将  快速查询，高级查询标识发往页面。
        String searchTpe = (String) SecurityUtils.getSubject().getSession().getAttribute("searchTpe");
        if (StringUtil.isEmpty(searchTpe)) {
            searchTpe = "fastSearch";
        }
        request.setAttribute("searchTpe", searchTpe);
        preparedListData(model, request);
        return "orderaftersaleservice/usercenter/orderaftersaleservice/refundList";
    }

    /**
     * 清空查询缓存记录
     */
    protected void cleanQuerySession(HttpServletRequest request) {
        // Removing both keys makes list fall back to a fresh query model on later calls without
        // init=true.
        SecurityUtils.getSubject().getSession().removeAttribute("AfterSaleIsQuery");
        SecurityUtils.getSubject().getSession().removeAttribute("AfterSaleQueryModel");
    }

    /**
     * 查询功能
     *
     * @param qm       列表查询定义的模型对象
     * @param pageShow 每页显示条数
     * @return 跳转到列表页面
     */
    @RequestMapping(value = "/query", method = RequestMethod.POST)
    public String query(OrderAfterSaleServiceMainQueryModel qm, @RequestParam("pageShow") String pageShow, HttpServletRequest request) {
        //手动封装查询条件
        Map<String, String[]> map = request.getParameterMap();
        // Each parameter ending in "_q" names a field plus an operator. For example, state_q=X
        // puts key "state" with the code of ConditionOpTypeEnum constant X. Only the first value
        // is used, and a value that is not a constant name makes valueOf throw
        // IllegalArgumentException.
        for (String key : map.keySet()) {
            if (key.endsWith("_q")) {
                String v = map.get(key)[0];
                qm.getMapCondition().put(key.substring(0, key.length() - 2), ConditionOpTypeEnum.valueOf(v).getCode());
            }
        }
        if (StringUtil.isEmpty(qm.getQueryApplyType())) {
            qm.setQueryApplyType(OrderAfterSaleTypeEnum.BACKMONEY.getValue());
        }
        //缓存
        SecurityUtils.getSubject().getSession().setAttribute("AfterSaleIsQuery", "true");
        SecurityUtils.getSubject().getSession().setAttribute("AfterSaleQueryModel", qm);
        String showOrClose = request.getParameter("showOrClose");
        if (StringUtil.isEmpty(showOrClose)) {
            showOrClose = "0";
        }
        // showOrClose defaults to "0" and is stored in the session for the page; nothing in this
        // controller reads it back.
        SecurityUtils.getSubject().getSession().setAttribute("showOrClose", showOrClose);
        // This relative redirect resolves against /ucenterAfterSale/query, giving
        // /ucenterAfterSale/list/1/{pageShow}. It always returns to page 1, and since no init
        // parameter is sent, list picks up the cached query.
        return "redirect:list/1/" + pageShow;
    }

    /**
     * 准备列表页面数据,将售后状态发往页面
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        // The only list page data added here is the after-sale status options.
        this.sendAfterServiceStatusToPage(model);
    }

    /**
     * 修改售后申请
     */
    @RequestMapping(value = "/toModify/{uuid}", method = RequestMethod.GET)
    public String toModify(@ModelAttribute("uuid") String uuid, Model model) {
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(uuid);
        model.addAttribute("mainModel", mainModel);
        List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(uuid);
        // Only the first detail line is exposed as serviceDetail; any further lines are not put on
        // the page under that name.
        if (null != detailList && detailList.size() > 0) {
            model.addAttribute("serviceDetail", detailList.get(0));
        }
        OrderMainModel omm = orderMainService.getByUuid(mainModel.getOrderMainUuid());
        model.addAttribute("orderMain", omm);
        sendBackGoodsReasonToPage(model);
        sendBackMoneyTypes(model);
        // Each pass overwrites the orderDetail attribute, so with several lines the page sees the
        // order line of the last one.
        for (OrderAfterServiceDetailModel osdm : detailList) {
            OrderDetailModel odm = orderDetailService.getByUuid(osdm.getDetailUuid());
            model.addAttribute("orderDetail", odm);
        }
        return "orderaftersaleservice/usercenter/orderaftersaleservice/refundUpdate";
    }

    /**
     * 取消售后申请
     */
    @RequestMapping(value = "/cancel/{serviceUuid}", method = RequestMethod.GET)
    @ResponseBody
    public String cancel(@ModelAttribute("serviceUuid") String serviceUuid, Model model, HttpServletRequest request) {
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(serviceUuid);
        model.addAttribute("mainModel", mainModel);
        // The operator recorded for the cancellation is the logged-in customer's uuid; the reason
        // text comes from the optional cancelContent request parameter.
        String oper = LoginUserHelper.getCustomerLoginUserUuid();
        String cancelContent = request.getParameter("cancelContent");
        myService.cancelAfterService(mainModel, cancelContent, oper);
        // Because of @ResponseBody, the literal "success" is the response body, not a view name.
        return "success";
    }


    /**
     * 去申请售后页面
     */
    @RequestMapping(value = "/toBackGoods/{orderUuid}/{detailUuid}/{appType}", method = RequestMethod.GET)
    public String toBackGoods(@ModelAttribute("orderUuid") String orderUuid, @ModelAttribute("detailUuid") String detailUuid, @ModelAttribute("appType") String appType, Model model) {
        OrderMainModel omm = orderMainService.getByUuid(orderUuid);
        model.addAttribute("orderMain", omm);
        // The form needs both the order's user-center after-sale button to be enabled and an order
        // line with an empty state. A line that already has a state gets message key
        // "apply.already"; a missing order or a disabled button gets "apply.noaccess". Both cases
        // pass the three path values back to the no-access page.
        if (null != omm && omm.getUcenterButton().isAfterSaleButton()) {
            OrderDetailModel odm = orderDetailService.getByUuid(detailUuid);
            model.addAttribute("orderDetail", odm);
            if (null != odm && StringUtil.isEmpty(odm.getState())) {
                sendBackGoodsReasonToPage(model);
                sendBackMoneyTypes(model);
                model.addAttribute("applyType", appType);
                sendServiceTypeToPage(model, appType);
                // changeOrRepair is false only for back-goods and back-money; every other appType,
                // including an unrecognised one, sets it to true.
                if (OrderAfterSaleTypeEnum.BACKGOODS.getValue().equals(appType) || OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(appType)) {
                    model.addAttribute("changeOrRepair", false);
                } else {
                    model.addAttribute("changeOrRepair", true);
                }
                return "orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsAndRefund";
            } else {
                model.addAttribute("message", "apply.already");
                model.addAttribute("orderUuid", orderUuid);
                model.addAttribute("detailUuid", detailUuid);
                model.addAttribute("appType", appType);
                return "orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsNoAccess";
            }
        } else {
            model.addAttribute("message", "apply.noaccess");
            model.addAttribute("orderUuid", orderUuid);
            model.addAttribute("detailUuid", detailUuid);
            model.addAttribute("appType", appType);
            return "orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsNoAccess";
        }
    }

    /**
     * 申请退货退款
     */
    @RequestMapping(value = "/saveBackGoods/{orderUuid}/{detailUuid}", method = RequestMethod.POST)
    public String saveBackGoods(@ModelAttribute("orderUuid") String orderUuid, @ModelAttribute("detailUuid") String detailUuid, @ModelAttribute("m") OrderAfterSaleServiceMainModel m, Model model, HttpServletRequest request, @ModelAttribute("afterServiceNum") int afterServiceNum) {
        // The image names posted with the form are handed to the service unchanged; no check is
        // made on them here.
        String[] imgName = request.getParameterValues("imgName");
        OrderMainModel omm = orderMainService.getByUuid(orderUuid);
        OrderDetailModel odm = orderDetailService.getByUuid(detailUuid);
        // The quantity is passed as a string because checkaBackPriceAndNum parses it. On failure,
        // the view named by ERROR_BACK_URL is re-rendered with the collected errors under ShowMsgs
        // and the option lists reloaded.
        if (!this.checkAddAfterService(model, m, omm, odm, request, afterServiceNum + "")) {
            sendBackMoneyTypes(model);
            sendBackGoodsReasonToPage(model);
            model.addAttribute("orderMain", omm);
            model.addAttribute("orderDetail", odm);
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            return (String) request.getAttribute("ERROR_BACK_URL");
        }
        //进行保存操作
        myService.saveAfterService(omm, odm, m, imgName, afterServiceNum);
        // The redirect reads m's uuid after saveAfterService returns, so that uuid must be set by
        // then for the success URL to point at the new request.
        return "redirect:/ucenterAfterSale/applySuccess/" + m.getUuid();
    }

    /**
     * 更新退货退款
     */
    @RequestMapping(value = "/updateBackGoods/{orderUuid}/{detailUuid}", method = RequestMethod.POST)
    public String updateBackGoods(@ModelAttribute("orderUuid") String orderUuid, @ModelAttribute("detailUuid") String detailUuid, @ModelAttribute("m") OrderAfterSaleServiceMainModel m, Model model, HttpServletRequest request, @ModelAttribute("afterServiceNum") int afterServiceNum) {
        String[] imgName = request.getParameterValues("imgName");
        OrderMainModel omm = orderMainService.getByUuid(orderUuid);
        OrderDetailModel odm = orderDetailService.getByUuid(detailUuid);
        // The update check loads the stored record by m's uuid and tests its current state, not
        // any state sent with the form.
        if (!this.checkUpdateAfterService(model, m, omm, odm, request, afterServiceNum + "")) {
            sendBackMoneyTypes(model);
            model.addAttribute("orderMain", omm);
            model.addAttribute("orderDetail", odm);
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            return (String) request.getAttribute("ERROR_BACK_URL");
        }
        //进行更新操作
        myService.updateAfterService(omm, odm, m, imgName, afterServiceNum);
        return "redirect:/ucenterAfterSale/applySuccess/" + m.getUuid();
    }

    /**
     * 售后提交成功
     */
    @RequestMapping(value = "/applySuccess/{afterServiceUuid}", method = RequestMethod.GET)
    public String applySuccess(@ModelAttribute("afterServiceUuid") String afterServiceUuid) {
        return "orderaftersaleservice/usercenter/orderaftersaleservice/applySuccess";
    }

    /**
     * 上传售后图片
     */
    @RequestMapping(value = "/uploadFile", method = RequestMethod.POST)
    public String uploadFile(@RequestParam MultipartFile[] myfiles, HttpServletRequest request, HttpServletResponse response, Model model) throws Exception {
        // Only one name is generated: the first non-empty file gets "AfterService" plus the
        // current milliseconds. If every file is empty, picName stays "" and the single slot stays
        // null.
        String[] fileNameList = new String[1];
        String picName = "";
        for (MultipartFile myfile : myfiles) {
            if (myfile.getSize() > 0) {
                picName = "AfterService" + System.currentTimeMillis();
                fileNameList[0] = picName;
                break;
            }
        }
        // The name array has exactly one slot, whatever the number of files uploaded.
        List<FileModel> fmList = fileUpload.uploadFiles(myfiles, fileNameList);//上传文件 参数1：文件集合 参数2：文件名集合
        String uploadFilesCount = request.getParameter("uploadFilesCount");
        // Each uploaded file overwrites the same three attributes, so the page sees the remote
        // paths of the last FileModel; with an empty result, none are set.
        for (FileModel fm : fmList) {
            model.addAttribute("picName", picName);
            model.addAttribute("remotePath", fm.getRemotePaths());
            model.addAttribute("uploadFilesCount", uploadFilesCount);
        }
        return "orderaftersaleservice/usercenter/orderaftersaleservice/uploadPic";
    }


    /**
     * Errors build up in the base class's error map through putErrorMsg. The add check fails when
     * that map is non-empty after the duplicate-apply test and the quantity/amount test have both
     * run.
     */
    protected boolean checkAddAfterService(Model model, OrderAfterSaleServiceMainModel m, OrderMainModel omm, OrderDetailModel odm, HttpServletRequest request, String afterServiceNum) {
        this.checkDetailApplyAlready(odm);
        this.checkaBackPriceAndNum(m.getMoney(), afterServiceNum, odm);
        // Both the add and the update check stop the request if the base class's error map holds
        // any entry at this point.
        if (null != this.getMapErrorMsg() && this.getMapErrorMsg().size() > 0) {
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsAndRefund");
            return false;
        }
        return true;
    }

    protected boolean checkUpdateAfterService(Model model, OrderAfterSaleServiceMainModel m, OrderMainModel omm, OrderDetailModel odm, HttpServletRequest request, String afterServiceNum) {
        // A missing record counts as not updatable, because checkCanUpdate treats null as an
        // error.
        this.checkCanUpdate(myService.getByUuid(m.getUuid()));
        this.checkaBackPriceAndNum(m.getMoney(), afterServiceNum, odm);
        if (null != this.getMapErrorMsg() && this.getMapErrorMsg().size() > 0) {
            // On failure this adds the order, line and reason list, and updateBackGoods then adds
            // the order and line again along with the refund types.
            model.addAttribute("orderMain", omm);
            model.addAttribute("orderDetail", odm);
            sendBackGoodsReasonToPage(model);
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/usercenter/orderaftersaleservice/backGoodsAndRefund");
            return false;
        }
        return true;
    }

    /**
     * 校验商品是否已申请
     */
    private void checkDetailApplyAlready(OrderDetailModel odm) {
        // Any non-empty state on the order line blocks a new application.
        if (!StringUtil.isEmpty(odm.getState())) {
            this.putErrorMsg("applyType", MessageHelper.getMessage("already.apply"));//已申请售后
        }
    }

    /**
     * 能否修改申请
     */
    private void checkCanUpdate(OrderAfterSaleServiceMainModel odm) {
        // Updates are allowed only while the stored state is WAITSTOREHANDLED or STOREUNAGREE; any
        // other state, or a null record, adds the "applyUpdate" error.
        if (null == odm || (!OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(odm.getState()) && !OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(odm.getState()))) {
            this.putErrorMsg("applyUpdate", MessageHelper.getMessage("cannot.update"));//不能修改申请
        }
    }

    /**
     * 申请退货数量和金额是否合法
     */
    private void checkaBackPriceAndNum(double backMoney, String afterServiceNum, OrderDetailModel odm) {
        // If parsing fails, backNum stays 0, so only the format error is raised and the limit
        // check below passes. Example: afterServiceNum "3" with buyNum 2 adds the "beyond" error.
        // Money 50.0 against a detailTotalPrice of 40.0 adds the money error, and the two checks
        // run independently of each other.
        int backNum = 0;
        try {
            backNum = Integer.parseInt(afterServiceNum);
        } catch (Exception ex) {
            this.putErrorMsg("afterServiceNum", MessageHelper.getMessage("afterServiceNum.formaterror"));//退货数量格式错误
        }
        if (backNum > odm.getBuyNum()) {
            this.putErrorMsg("afterServiceNum", MessageHelper.getMessage("afterServiceNum.beyond"));//退货数量超过商品数量
        }
        if (backMoney > odm.getDetailTotalPrice()) {
            this.putErrorMsg("money", MessageHelper.getMessage("money.beyond"));//退货金额超过商品总金额
        }
    }

    /**
     * 将售后状态发往页面
     */
    private void sendAfterServiceStatusToPage(Model model) {
        // One option is built per status constant, in the enum's declaration order, each holding
        // that constant's name and value.
        List<DataTablesPageParam> statusList = new ArrayList<DataTablesPageParam>();
        for (OrderAfterSaleStatusEnum spe : OrderAfterSaleStatusEnum.values()) {
            DataTablesPageParam dpp = new DataTablesPageParam();
            dpp.setName(spe.getName());
            dpp.setValue(spe.getValue());
            statusList.add(dpp);
        }
        model.addAttribute("afterServiceStatus", statusList);
    }

    /**
     * Sets exactly one flag for a known type; an unrecognised appType sets none, though
     * toBackGoods still treats it as change-or-repair.
     */
    private void sendServiceTypeToPage(Model model, String appType) {
        if (OrderAfterSaleTypeEnum.BACKGOODS.getValue().equals(appType)) {
            model.addAttribute("backGoodsType", true);
        } else if (OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(appType)) {
            model.addAttribute("backMoneyType", true);
        } else if (OrderAfterSaleTypeEnum.CHANGEGOODS.getValue().equals(appType)) {
            model.addAttribute("changeGoodsType", true);
        } else if (OrderAfterSaleTypeEnum.REPAIRGOODS.getValue().equals(appType)) {
            model.addAttribute("repairGoodsType", true);
        }
    }

    private void sendBackGoodsReasonToPage(Model model) {
        // A fixed list of return-reason labels, rebuilt in the same order on every call and not
        // loaded from storage.
        List<String> backReasons = new ArrayList<String>();
        backReasons.add("产品瑕疵");
        backReasons.add("多买了，错买了");
        backReasons.add("质量问题");
        backReasons.add("配送慢");
        backReasons.add("客服态度不好");
        backReasons.add("穿着不合适");
        model.addAttribute("backReasons", backReasons);
    }

    private void sendBackMoneyTypes(Model model) {
        // Builds the refund method options the same way as the status list, one entry per constant
        // of OrderAfterMoneyBackTypeEnum.
        List<DataTablesPageParam> backMoneyTypes = new ArrayList<DataTablesPageParam>();
        for (OrderAfterMoneyBackTypeEnum spe : OrderAfterMoneyBackTypeEnum.values()) {
            DataTablesPageParam dpp = new DataTablesPageParam();
            dpp.setName(spe.getName());
            dpp.setValue(spe.getValue());
            backMoneyTypes.add(dpp);
        }
        model.addAttribute("backMoneyTypes", backMoneyTypes);
    }

}
