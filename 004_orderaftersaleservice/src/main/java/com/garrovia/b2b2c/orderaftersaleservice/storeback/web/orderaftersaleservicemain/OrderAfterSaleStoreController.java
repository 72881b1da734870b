/*
 * Spring MVC controller under /storeAfterSale for the store side of after-sale service orders. It
 * inherits generic list and CRUD handling from BaseController, fills in the status and type option
 * lists for the list page and limits queries to the logged-in store. The view page and a failed
 * handleApply both build the detail page through preparedViewData. That method loads the service
 * order, its detail lines, the arbitration record, the order lines, the return note and the log,
 * and may add a deadline countdown. Agreeing and receiving goods are handed to
 * OrderAfterSaleStoreService; the auto variants use fixed descriptions and return plain text
 * instead of a view.
 */
package com.garrovia.b2b2c.orderaftersaleservice.storeback.web.orderaftersaleservicemain;

import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleStoreService;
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
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.OrderAfterServiceReturnnoteService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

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
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping("/storeAfterSale")
public class OrderAfterSaleStoreController extends BaseController<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
    private OrderAfterSaleStoreService myService;

    /**
     * Keeps the typed reference for store-specific calls and also registers the same service with
     * the base class through setBs, so inherited CRUD handling works on the same instance.
     */
    @Autowired
    public void setMyService(OrderAfterSaleStoreService service) {
        this.myService = service;
        super.setBs(service);
    }

    @Autowired
    private OrderDetailService detailService;

    @Autowired
    private OrderAfterServiceDetailService serviceDetailService;

    @Autowired
    private OrderAfterServiceReturnnoteService returnNoteService;

    @Autowired
    private OrderAfterServiceArbitrateService arbitrateService;

    @Autowired
    private OrderAfterServiceLogService logService;

    @Autowired
    private FileUploadHelper fileUpload;

    @Autowired
    private FileService fileService;

    //Constructor
    public OrderAfterSaleStoreController() {
        // Gives the base class the view path prefix and the model name it uses to build its own
        // page names.
        super("orderaftersaleservice/storeback/orderaftersaleservicemain",
                "OrderAfterSaleServiceMain", OrderAfterSaleStoreController.class);

    }

    /**
     * Hook run by the base list handling, so both option lists are in the model before the list
     * page renders.
     */
    @Override
    protected void preparedListData(Model model, HttpServletRequest request) {
        sendAfterServiceStatusToPage(model);
        sendAfterServiceTypeToPage(model);
    }

    @RequestMapping(value = "/view/{serviceUuid}", method = RequestMethod.GET)
    public String view(Model model, @ModelAttribute("serviceUuid") String serviceUuid, HttpServletRequest request) {
        preparedViewData(model, request, serviceUuid);
        return "orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleServiceView";
    }

    /**
     * imgName values come straight from the request and may be null when no image was sent. On a
     * validation failure the typed description is put back into the model, the detail page is
     * rebuilt, and the error map is exposed as ShowMsgs.
     */
    @RequestMapping(value = "/handleApply", method = RequestMethod.POST)
    public String handleApply(Model model, @RequestParam("serviceUuid") String serviceUuid, @RequestParam("storeAgreeType") String storeAgreeType, @RequestParam("storeHandleDesc") String storeHandleDesc, HttpServletRequest request) {
        String[] imagesName = request.getParameterValues("imgName");
        if (!checkHandleApply(request, serviceUuid)) {
            model.addAttribute("storeHandleDesc", storeHandleDesc);
            preparedViewData(model, request, serviceUuid);
            request.setAttribute("ShowMsgs", this.getMapErrorMsg());
            // This is the view name checkHandleApply stored just before returning false.
            return (String) request.getAttribute("ERROR_BACK_URL");
        }

        myService.handleApply(serviceUuid, storeHandleDesc, storeAgreeType, imagesName);

        return "orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleHandSuccess";
    }

    @RequestMapping(value = "/receiveGoods", method = RequestMethod.POST)
    public String receiveGoods(Model model, @RequestParam("orderServiceUuid") String orderServiceUuid, HttpServletRequest request) {
        // Uses the same service call as autoReceiveGoods; only the log description differs
        // ("merchant confirmed receipt").
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(orderServiceUuid);
        String desc = "售后服务，商户确认收货";
        myService.receiveGoods(mainModel, desc);
        return "orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleHandSuccess";
    }

    @RequestMapping(value = "/autoReceiveGoods", method = RequestMethod.POST)
    @ResponseBody
    public String autoReceiveGoods(Model model, @RequestParam("orderServiceUuid") String orderServiceUuid, HttpServletRequest request) {
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(orderServiceUuid);
        String desc = "售后服务，商户确认收货超时，系统自动确认收货";
        myService.receiveGoods(mainModel, desc);
        return "success";
    }

    @RequestMapping(value = "/autoAgreeApply", method = RequestMethod.POST)
    @ResponseBody
    public String autoAgreeApply(Model model, @RequestParam("serviceUuid") String serviceUuid, @RequestParam("storeHandleDesc") String storeHandleDesc, HttpServletRequest request) {

        String[] imagesName = request.getParameterValues("imgName");

        if (!checkHandleApply(request, serviceUuid)) {
            return "fail";
        }
        String desc = "售后服务，商户超时处理，系统自动同意";
        myService.handleApply(serviceUuid, desc, OrderAfterSaleServiceMainModel.STORE_HANDLE_AGREE, imagesName);

        return "success";
    }

    @RequestMapping(value = "/uploadFile", method = RequestMethod.POST)
    public String uploadFile(@RequestParam MultipartFile[] myfiles, HttpServletRequest request,
                             HttpServletResponse response, Model model) throws Exception {

        String[] fileNameList = new String[1];
        String picName = "";
        for (MultipartFile myfile : myfiles) {
            if (myfile.getSize() > 0) {
                // 图片名包含当前毫秒数
                picName = "AfterService" + System.currentTimeMillis();
                fileNameList[0] = picName;
                break;
            }
        }
        List<FileModel> fmList = fileUpload.uploadFiles(myfiles,
                fileNameList);
        String uploadFilesCount = request.getParameter("uploadFilesCount");
        // Each pass overwrites the same three attributes, so the page sees the last FileModel's
        // remote paths; picName and uploadFilesCount are the same on every pass.
        for (FileModel fm : fmList) {
            model.addAttribute("picName", picName);
            model.addAttribute("remotePath", fm.getRemotePaths());
            model.addAttribute("uploadFilesCount", uploadFilesCount);
        }

        return "orderaftersaleservice/storeback/orderaftersaleservicemain/uploadPic";
    }

    /**
     * Fails whenever the inherited error map holds any entry, not just the one added here for an
     * empty serviceUuid. On failure it sets ERROR_BACK_URL to the detail view template so the
     * caller can render it.
     */
    protected boolean checkHandleApply(HttpServletRequest request, String serviceUuid) {

        if (StringUtil.isEmpty(serviceUuid)) {
            this.putErrorMsg("serviceUuid", MessageHelper.getMessage("serviceuuid.not.exist"));

        }
        if (this.getMapErrorMsg() != null && this.getMapErrorMsg().size() > 0) {
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/storeback/orderaftersaleservicemain/OrderAfterSaleServiceView");
            return false;
        }
        return true;
    }

    /**
     * mainModel is put into the model even when null; the method then stops, so the page gets no
     * other data for an unknown id.
     */
    private void preparedViewData(Model model, HttpServletRequest request, String serviceUuid) {

        //发送售后服务单实体到页面
        OrderAfterSaleServiceMainModel mainModel = myService.getByUuid(serviceUuid);
        model.addAttribute("mainModel", mainModel);
        if (mainModel == null) {
            return;
        }
        //发送售后服务明细到页面
        List<OrderAfterServiceDetailModel> detailModelList = serviceDetailService.getOrderAfterServiceDetailModelListByUuid(serviceUuid);
        model.addAttribute("detailModelList", detailModelList);

        //发送申请仲裁原因到页面
        if (OrderAfterSaleStatusEnum.USERAPPLYARBITRATE.getValue().equals(mainModel.getState())
                || OrderAfterSaleStatusEnum.STOREAPPLYARBITRATE.getValue().equals(mainModel.getState())) {
            OrderAfterServiceArbitrateModel arbitrateModel = arbitrateService.getOrderAfterServiceArbitrateModelByServiceUuid(mainModel.getUuid());
            model.addAttribute("arbitrateModel", arbitrateModel);
        }

        //发送订单明细到页面
        List<OrderDetailModel> orderDetailList = new ArrayList<OrderDetailModel>();
        // Builds one order line per service detail, in the same order, by looking up each detail's
        // detailUuid.
        for (OrderAfterServiceDetailModel serviceDetailModel : detailModelList) {
            OrderDetailModel odm = detailService.getByUuid(serviceDetailModel.getDetailUuid());
            orderDetailList.add(odm);
        }
        model.addAttribute("orderDetailList", orderDetailList);

        //发送退货记录到页面
        String sendTime = "";
        // A return note is read only when the apply type is not BACKMONEY and the goods were sent;
        // sendTime is set only if that note exists.
        if (mainModel != null && !OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(mainModel.getApplyType())
            && OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods())) {
            OrderAfterServiceReturnnoteModel oasrModel = returnNoteService.getOrderAfterServiceReturnnoteModelByServiceId(serviceUuid);
            model.addAttribute("oasrModel", oasrModel);
            if (oasrModel != null) {
                sendTime = oasrModel.getSendTime();
            }
        }

        //发送服务单日志到页面
        List<OrderAfterServiceLogModel> logList = logService.getOrderAfterServiceLogModelListByServicUuid(serviceUuid);
        model.addAttribute("logList", logList);

        // A store waiting to handle the request gets 9 days from applyTime. After arbitration
        // success or store agreement with goods sent, the deadline is 7 days from the return
        // note's sendTime. Other states get no countdown attributes.
        if (OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue().equals(mainModel.getState())) {
            String appTime = mainModel.getApplyTime();
            String overDate = "9";
            sendPayLeftSecondsToPage(model, appTime, overDate);
        } else if ((OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue().equals(mainModel.getState()) ||
                OrderAfterSaleStatusEnum.STOREAGREED.getValue().equals(mainModel.getState())) &&
                OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods())) {
            String overDate = "7";
            sendPayLeftSecondsToPage(model, sendTime, overDate);
        }

    }

    /**
     * The deadline is appTime plus overDate days, via getDateAfter; overDate must be a numeric
     * string for parseInt. The time left is the deadline minus now, split into units. Example:
     * 183845000 ms left gives remindSeconds 183845, day 2, hour 3, minute 4, second 5.
     */
    public void sendPayLeftSecondsToPage(Model model, String appTime, String overDate) {

        //计算失效时间
        int day = 0;
        int hour = 0;
        int minute = 0;
        int second = 0;

        Date appDate = DateFormatHelper.toDate(appTime);
        Date expirationDate = DateFormatHelper.getDateAfter(appDate, Integer.parseInt(overDate));
        Date nowDate = new Date();

        long millisecond = expirationDate.getTime() - nowDate.getTime();
        // Clamps a passed deadline to zero so the page shows 0 rather than negative values.
        if (millisecond < 0) {
            millisecond = 0;
        }

        // remindSeconds is the whole remaining time in seconds; the unit fields below are its
        // breakdown modulo each larger unit.
        model.addAttribute("remindSeconds", millisecond / 1000);
        day = (int) millisecond / 1000 / 60 / 60 / 24;
        hour = (int) (millisecond / 1000 / 60 / 60) % 24;
        minute = (int) (millisecond / 1000 / 60) % 60;
        second = (int) (millisecond / 1000) % 60;

        model.addAttribute("day", day);
        model.addAttribute("hour", hour);
        model.addAttribute("minute", minute);
        model.addAttribute("second", second);
        // showtimes is set only here, so the page sees it only when a countdown was computed.
        model.addAttribute("showtimes", true);

    }

    /**
     * 发送售后服务状态
     */
    private void sendAfterServiceStatusToPage(Model model) {
        // One name/value entry per status constant, in the enum's declaration order.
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
     * 发送售后服务类型
     */
    private void sendAfterServiceTypeToPage(Model model) {
        // One name/value entry per type constant, in the enum's declaration order.
        List<DataTablesPageParam> typeList = new ArrayList<DataTablesPageParam>();
        for (OrderAfterSaleTypeEnum spe : OrderAfterSaleTypeEnum.values()) {
            DataTablesPageParam dpp = new DataTablesPageParam();
            dpp.setName(spe.getName());
            dpp.setValue(spe.getValue());
            typeList.add(dpp);
        }
        model.addAttribute("afterServiceType", typeList);
    }

    /**
     * Replaces any storeUuid the client sent with the logged-in store user's id and marks it as an
     * EQ condition, so inherited list queries return only this store's orders.
     */
    @Override
    protected OrderAfterSaleServiceMainQueryModel preparedQMFixValue(OrderAfterSaleServiceMainQueryModel qm) {
        //添加查询商户id条件
        qm.setStoreUuid(LoginUserHelper.getStoreLoginUserUuid());
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        return qm;
    }
}
