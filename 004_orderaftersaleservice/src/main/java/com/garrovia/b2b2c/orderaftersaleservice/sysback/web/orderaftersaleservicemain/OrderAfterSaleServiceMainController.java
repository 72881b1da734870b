/*
 * Serves the back-office after-sale pages: a GET view loads one after-sale record into the Spring
 * model, along with its item details, its operation log and, when goods are sent back, its return
 * note. A POST validates an arbitration decision and applies it. Lookups of the main record go
 * through the inherited bs, which setMyService points at the same service object kept as myService
 * for the arbitration calls. The validation helpers add messages to the inherited error map, and
 * checkArbitrate reads that map only after all three checks have run. preparedListData fills the
 * status and type dropdowns from the two enums.
 */
package com.garrovia.b2b2c.orderaftersaleservice.sysback.web.orderaftersaleservicemain;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.OrderAfterServiceReturnnoteService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 售后主表的管理
 * Controller
 *
 */
@Controller
@RequestMapping("/sysbackAfterSale")
public class OrderAfterSaleServiceMainController extends BaseController<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> {
    // 业务层bean
    private OrderAfterSaleServiceMainService myService = null;

    @Autowired
    private OrderAfterServiceDetailService detailService;
    
    @Autowired
    private OrderAfterServiceLogService logService;

    @Autowired
    private OrderAfterServiceReturnnoteService returnNoteService;

    /**
     * Setter injection stores the service twice: myService gives access to agreeCustomerApply and
     * agreeStoreApply, while super.setBs makes the same object the inherited bs that this class
     * calls getByUuid on.
     */
    @Autowired
    public void setMyService(OrderAfterSaleServiceMainService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * 向父类传入视图路径、模块名和当前类
     */
    public OrderAfterSaleServiceMainController(){
        // Passes the view folder, the module name and this class to BaseController; the view
        // folder is the same prefix used by the view names returned in this class.
        super("orderaftersaleservice/sysback/orderaftersaleservicemain", "OrderAfterSaleServiceMain", OrderAfterSaleServiceMainController.class);
    }

    //###################对页面的跳转########################

    /**
     * 查看售后详情
     * @param afterServiceUuid 售后服务uuid
     * @return 视图地址
     */
    @RequestMapping(value = "/view/{afterServiceUuid}", method = RequestMethod.GET)
    public String view(@PathVariable("afterServiceUuid")String afterServiceUuid, Model model, HttpServletRequest request) {
        // 1.准备主表的信息
        sendOrderAfterSaleServiceMainModelToPage(model, afterServiceUuid);
        // 2.准备售后明细的信息
        sendOrderAfterServiceDetailModelToPage(model, afterServiceUuid);
        // 3.发送售后日志信息
        sendOrderAfterServiceLogModelToPage(model, afterServiceUuid);
        // The three loaders each look up by the same uuid on their own, so detailList and logList
        // are still filled even when oassModel is null.
        return "orderaftersaleservice/sysback/orderaftersaleservicemain/OrderAfterSaleServiceMainView";
    }

    /**
     * 保存仲裁结果
     */
    @RequestMapping(value = "/handleArbitrate", method = RequestMethod.POST)
    public String handleArbitrate(Model model, HttpServletRequest request,
                          @RequestParam("serviceUuid")String serviceUuid,
                          @RequestParam("arbitrateNote")String arbitrateNote,
                          @RequestParam("storeAgreeType")String storeAgreeType) {
        // 1.校验数据
        OrderAfterSaleServiceMainModel oassModel = (OrderAfterSaleServiceMainModel) bs.getByUuid(serviceUuid);
        // The record is fetched before validation so that checkAfterService can report a missing
        // record alongside an empty uuid or note, and all three messages can appear together.
        if (!checkArbitrate(model, serviceUuid, oassModel, arbitrateNote, request)) {
            // ShowMsgs carries the collected error map to the page, and the view call refills
            // oassModel, detailList and logList so the page can render again.
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            // The view name comes from the request attribute set in checkArbitrate, so the user
            // returns to the view page of this same service, where the arbitration form is.
            view(serviceUuid, model, request);
            return (String)request.getAttribute("ERROR_BACK_URL");
        }
        // 2.仲裁处理 1：同意买家的申请  2：同意卖家的申请
        String oper = LoginUserHelper.getLoginUserUuid();
        // A storeAgreeType of "1" sides with the buyer and "2" with the store; any other value
        // calls neither method and still reaches the success view.
        if("1".equals(storeAgreeType)){
            myService.agreeCustomerApply(oassModel, oper, arbitrateNote);
        } else if("2".equals(storeAgreeType)){
            myService.agreeStoreApply(oassModel, oper, arbitrateNote);
        }

        return "success";
    }

    //###################结束对页面的跳转########################


    // #################仲裁###################
    /**
     * 校验所有的数据的可用性
     * @return 校验的结果
     */
    protected boolean checkArbitrate(Model model, String uuid, OrderAfterSaleServiceMainModel oassModel, String arbitrateNote,
                                     HttpServletRequest request) {
        // 校验uuid
        checkUuid(uuid);
        // 校验仲裁备注
        checkDesc(arbitrateNote);
        // 校验已存在
        checkAfterService(oassModel);

        // 如果存在错误，记录返回仲裁页面的地址
        if(getMapErrorMsg() != null && getMapErrorMsg().size() > 0) {
            // The detail view path is stored as a request attribute because the method itself
            // returns only a boolean; handleArbitrate reads ERROR_BACK_URL back as its view name.
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/sysback/orderaftersaleservicemain/OrderAfterSaleServiceMainView");
            return false;
        }
        return true;
    }

    // #################结束仲裁###############



    // ##########初始化列表数据#############

    /**
     * 初始化一些和表自身没有关系的数据，例如列表数据，单选框的值等
     */
    protected void preparedListData(Model model, HttpServletRequest request) {
        // 用于页面售后服务状态筛选下拉框内容填充
        sendAfterServiceStatusToPage(model);
        // 用于页面售后服务类型筛选下拉框内容填充
        sendAfterServiceTypeToPage(model);
    }





    /* ############公共方法################## */
    /**
     * 校验uuid
     */
    private void checkUuid(String uuid){
        // Each check queues a message under its own key and never throws, so a later check still
        // runs after an earlier one fails.
        if(StringUtil.isEmpty(uuid)){
            putErrorMsg("uuid", MessageHelper.getMessage("afterservice.id.empty"));
        }
    }
    /**
     * 校验仲裁备注
     */
    private void checkDesc(String arbitrateNote){
        // An empty arbitration note is rejected, so every arbitration that passes validation
        // carries a note.
        if(StringUtil.isEmpty(arbitrateNote)){
            putErrorMsg("arbitrateNote", MessageHelper.getMessage("afterservice.arbitrateNote.empty"));
        }
    }
    /**
     * 校验售后服务是否存在
     */
    private void checkAfterService(OrderAfterSaleServiceMainModel oassModel){
        // Only a null model counts as missing; a found record passes here whatever its status.
        if(oassModel == null){
            putErrorMsg("mainUuid", MessageHelper.getMessage("afterservice.not.existed"));
        }
    }

    /**
     * 发送售后基本信息
     * @param model
     * @param afterServiceUuid
     */
    private void sendOrderAfterSaleServiceMainModelToPage(Model model, String afterServiceUuid) {
        // 不是仅退款且需要寄回商品时，才展示退货单信息
        OrderAfterSaleServiceMainModel oassModel = (OrderAfterSaleServiceMainModel) bs.getByUuid(afterServiceUuid);
        // oassModel is put on the model even when it is null, so the page receives the attribute
        // in every case.
        model.addAttribute("oassModel", oassModel);
        // The null check comes first so the getters are never called on a missing record. Example:
        // an apply type equal to BACKMONEY's value skips the return note even if sendGoods is yes,
        // while any other type with sendGoods equal to SENDGOODS_YES loads it.
        if(oassModel != null
                && !OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(oassModel.getApplyType())    //不是仅退款
                && OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(oassModel.getSendGoods())
                ){
            // The return note is looked up by the fetched record's own uuid rather than the path
            // value.
            OrderAfterServiceReturnnoteModel oasrModel = returnNoteService.getOrderAfterServiceReturnnoteModelByServiceId(oassModel.getUuid());
            model.addAttribute("oasrModel", oasrModel);
        }
    }

    /**
     * 发送售后中涉及的订单商品详情
     * @param model
     * @param afterServiceUuid
     */
    private void sendOrderAfterServiceDetailModelToPage(Model model, String afterServiceUuid) {
        // Details are fetched by the path uuid directly, without checking that the main record
        // exists.
        List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(afterServiceUuid);
        model.addAttribute("detailList", detailList);
    }

    /**
     * 发送售后操作日志
     * @param model
     * @param afterServiceUuid
     */
    private void sendOrderAfterServiceLogModelToPage(Model model, String afterServiceUuid) {
        List<OrderAfterServiceLogModel> logList = logService.getOrderAfterServiceLogModelListByServicUuid(afterServiceUuid);
        model.addAttribute("logList", logList);
    }

    /**
     * 用于页面筛选下拉框内容填充
     * 将所有的售后状态的名称和值放入到page的afterServiceStatus中
     * @param model
     */
    private void sendAfterServiceStatusToPage(Model model) {
        // 1.获取需要填充的数据
        List<DataTablesPageParam> statusList = new ArrayList<>();
        // values() yields the constants in declaration order, so the dropdown lists statuses in
        // enum order, with one DataTablesPageParam per constant holding its name and value.
        for(OrderAfterSaleStatusEnum spe : OrderAfterSaleStatusEnum.values()){
            DataTablesPageParam dpp = new DataTablesPageParam();
            dpp.setName(spe.getName());
            dpp.setValue(spe.getValue());
            statusList.add(dpp);
        }
        model.addAttribute("afterServiceStatus", statusList);
    }

    /**
     * 将所有的售后类型的名称和值放入到page的afterServiceType中
     * @param model
     */
    private void sendAfterServiceTypeToPage(Model model) {
        // 1.获取需要填充的数据
        List<DataTablesPageParam> typeList = new ArrayList<>();
        // Same conversion as the status list, applied to the type enum and stored under
        // afterServiceType.
        for(OrderAfterSaleTypeEnum spe : OrderAfterSaleTypeEnum.values()){
            DataTablesPageParam dpp = new DataTablesPageParam();
            dpp.setName(spe.getName());
            dpp.setValue(spe.getValue());
            typeList.add(dpp);
        }
        model.addAttribute("afterServiceType", typeList);
    }
}
