/*
 * Handles the member-side flow for requesting arbitration on an after-sale service order. The GET
 * handler loads the after-sale main record, its parent order, a fixed list of return reasons, and
 * the first after-sale detail with its order line, then renders the apply form. The POST handler
 * runs two checks, each of which records errors in the base controller's error map. If the map
 * stays empty, it passes the arbitration model, the imgName values and the order-line uuid to the
 * arbitration service; otherwise it sends the errors back with the form view.
 */
package com.garrovia.b2b2c.orderaftersaleservice.usercenter.web.orderafterservicearbitrate;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.service.OrderMainService;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.service.OrderAfterServiceArbitrateService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicearbitrate.vo.OrderAfterServiceArbitrateQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping(value = {"/ucarbitrate"})
public class OrderAfterServiceArbitrateController extends BaseController<OrderAfterServiceArbitrateModel, OrderAfterServiceArbitrateQueryModel> {

    //-----------------------------自动装载自身的服务-------------------------------------
    private OrderAfterServiceArbitrateService myService;
    @Autowired
    private OrderMainService orderMainService;
    @Autowired
    private OrderAfterServiceDetailService detailService;
    @Autowired
    private OrderDetailService orderDetailService;
    @Autowired
    private OrderAfterSaleServiceMainService mainService;

    // Setter injection hands the same service instance both to this class, for its own calls, and
    // to the base controller through setBs.
    @Autowired
    public void setMyService(OrderAfterServiceArbitrateService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    //-----------------------------定义本Controller的资源路径-------------------------------------
    public OrderAfterServiceArbitrateController() {
        // Passes the base controller its resource path, the entity name and this class.
        super("orderaftersaleservice/orderafterservicearbitrate", "OrderAfterServiceArbitrate", OrderAfterServiceArbitrateController.class);
    }

    //------------------------------申请仲裁---------------------------------------
    //通过售后主订单的uuid跳转到申请仲裁页面
    @RequestMapping(value = "/toArbitrate/{uuid}", method = RequestMethod.GET)
    public String toArbitrate(@ModelAttribute("uuid") String uuid, Model model) {
        // The uuid path variable is the after-sale main order's uuid, not an arbitration uuid.
        OrderAfterSaleServiceMainModel mainModel = mainService.getByUuid(uuid);
        model.addAttribute("mainModel", mainModel);
        // The parent order is found through the uuid stored on the after-sale record.
        OrderMainModel omm = orderMainService.getByUuid(mainModel.getOrderMainUuid());
        model.addAttribute("omm", omm);
        sendBackGoodsReasonToPage(model);
        // Only the first detail row is shown on the form, so for a service covering several order
        // lines the page sees just one of them.
        List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(uuid);
        if (null != detailList && detailList.size() > 0) {
            OrderAfterServiceDetailModel serviceDetail = detailList.get(0);
            // The order line is looked up only for a non-null first entry, while serviceDetail is
            // added to the model even when that entry is null.
            if (null != serviceDetail) {
                OrderDetailModel odm = orderDetailService.getByUuid(serviceDetail.getDetailUuid());
                model.addAttribute("odm", odm);
            }
            model.addAttribute("serviceDetail", detailList.get(0));
        }
        return "orderaftersaleservice/usercenter/orderafterservicearbitrate/applyArbitrate";
    }

    //保存仲裁申请
    @RequestMapping(value = "/arbitrateSave", method = RequestMethod.POST)
    public String arbitrateSave(@ModelAttribute("m") OrderAfterServiceArbitrateModel m, @RequestParam("orderDetailUuid") String orderDetailUuid, Model model, HttpServletRequest request) {
        // Image names come straight from the repeated imgName request parameters and may be null
        // when none are sent.
        String[] imgName = request.getParameterValues("imgName");
        //检查添加仲裁申请时的参数
        if (checkAddArbitrate(model, m, request)) {
            // The orderDetailUuid request parameter is passed along so the service can tie the
            // arbitration to that order line.
            myService.applyArbitrateByUser(m, imgName,orderDetailUuid);
        } else {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            // The view name set as ERROR_BACK_URL during the check re-renders the apply form with
            // ShowMsgs.
            return (String) request.getAttribute("ERROR_BACK_URL");
        }
        return "orderaftersaleservice/usercenter/orderafterservicearbitrate/applySuccess";
    }


    //-----------------------------------检验方法--------------------------------------
    //检验申请仲裁请求参数
    protected boolean checkAddArbitrate(Model model, OrderAfterServiceArbitrateModel m, HttpServletRequest request) {
        //是否可以申请仲裁
        checkArbitrateCanApply(m);
        //是否已经申请过仲裁
        checkArbitrateApplyAlready(m);
        // Success is decided only by whether the shared error map is empty after both checks.
        if (null != super.getMapErrorMsg() && super.getMapErrorMsg().size() > 0) {
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/usercenter/orderafterservicearbitrate/applyArbitrate");
            return false;
        } else {
            return true;
        }
    }

    //判断当前售后维权状态是否可以申请仲裁（商家驳回退换货申请后，会员可以申请仲裁）
    private void checkArbitrateCanApply(OrderAfterServiceArbitrateModel m) {
        String serviceUuid = m.getAfterServiceUuid();
        // An empty service uuid skips the state lookup and records a not-exist message instead.
        if (StringUtil.isEmpty(serviceUuid)) {
            putErrorMsg("afterServiceUuid", MessageHelper.getMessage("serviceUuid.notExist"));
        } else {
            OrderAfterSaleServiceMainModel mainModel = mainService.getByUuid(serviceUuid);
            // Only the STOREUNAGREE state, reached after the store rejects the return or exchange,
            // allows arbitration; any other state, including null, adds an error.
            if (!OrderAfterSaleStatusEnum.STOREUNAGREE.getValue().equals(mainModel.getState())) {
                putErrorMsg("afterServiceUuid", MessageHelper.getMessage("can.not.apply"));
            }
        }
    }

    //判断当前售后服务单号是否已经申请过仲裁
    private void checkArbitrateApplyAlready(OrderAfterServiceArbitrateModel m) {
        String serviceUuid = m.getAfterServiceUuid();
        // A second request for the same after-sale service finds the existing arbitration record
        // here and is rejected as a duplicate.
        OrderAfterServiceArbitrateModel dbModel = myService.getOrderAfterServiceArbitrateModelByServiceUuid(serviceUuid);
        if (null != dbModel) {
            putErrorMsg("afterServiceUuid", MessageHelper.getMessage("serviceUuid.exist"));
        }
    }

    // The return reasons are a fixed, hard-coded list of six entries rather than data loaded from
    // storage.
    private void sendBackGoodsReasonToPage(Model model) {
        //退换货原因在这里面设置，目前是手写
        List<String> backReasons = new ArrayList<>();
        backReasons.add("产品瑕疵");
        backReasons.add("多买了，错买了");
        backReasons.add("质量问题");
        backReasons.add("配送慢");
        backReasons.add("客服态度不好");
        backReasons.add("穿着不合适");
        model.addAttribute("backReasons", backReasons);
    }
}
