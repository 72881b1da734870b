/*
 * Handles the customer's return-goods step of an after-sale service: it shows the return form for
 * a service the logged-in customer owns, checks and saves the posted return note with its image
 * names, then redirects to a success page. Saving first runs checkAddArbitrate, which calls
 * checkSendgoodsAlready. That method records problems through putErrorMsg, and checkAddArbitrate
 * reads them back from the base controller's error map. When any error is present, the form view
 * is returned with the messages. oassmService and mainService are injected with the same service
 * type.
 */
package com.garrovia.b2b2c.orderaftersaleservice.usercenter.web.orderafterservicereturnnote;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.OrderAfterServiceReturnnoteService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteQueryModel;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
@RequestMapping("/returnGoods")
public class OrderAfterServiceReturnnoteController extends BaseController<OrderAfterServiceReturnnoteModel, OrderAfterServiceReturnnoteQueryModel> {

    /**
     * Set only through setMyService, which also hands the same service to the base controller
     * through setBs.
     */
    private OrderAfterServiceReturnnoteService myService;

    @Autowired
    private OrderAfterSaleServiceMainService oassmService;
    @Autowired
    private OrderAfterSaleServiceMainService mainService;

    @Autowired
    public void setMyService(OrderAfterServiceReturnnoteService bs) {
        this.myService = bs;
        super.setBs(bs);
    }

    /**
     * Gives the base controller a view path, a model name and this class.
     */
    public OrderAfterServiceReturnnoteController() {
        super("afterservice/orderafterservicereturnnote", "OrderAfterServiceReturnnote", OrderAfterServiceReturnnoteController.class);
    }

    @RequestMapping(value = "/toBackGoods/{serviceUuid}", method = RequestMethod.GET)
    public String toBackGoods(@ModelAttribute("serviceUuid") String serviceUuid, Model model) {
        OrderAfterSaleServiceMainModel osm = oassmService.getByUuid(serviceUuid);
        // A missing service, or one owned by another customer, sends the user to the after-sale
        // list (page 1, 10 rows) instead of showing the form.
        if (osm == null || !LoginUserHelper.getCustomerLoginUserUuid().equals(osm.getCustomerUuid())) {
            return "redirect:/ucenterAfterSale/list/1/10";
        }
        model.addAttribute("mainModel",osm);
        return "orderaftersaleservice/usercenter/orderafterbackgoods/backgoods";
    }

    @RequestMapping(value = "/saveBackgoods", method = RequestMethod.POST)
    public String saveBackgoods(@ModelAttribute("m") OrderAfterServiceReturnnoteModel m, Model model, HttpServletRequest request) {
        // Holds the values of every imgName parameter, or null when none was sent, as the servlet
        // API defines.
        String[] imageName = request.getParameterValues("imgName");
        //检查填写退货信息时的参数
        if (checkAddArbitrate(model, m, request)) {
            // m is replaced by the saved note, so the redirect uses the saved note's uuid.
            m = myService.saveReturnNote(m,imageName);
        } else {
            request.setAttribute("ShowMsgs", getMapErrorMsg());
            // The view returned here is the one checkAddArbitrate stored under ERROR_BACK_URL, the
            // backgoods form, with the errors exposed as ShowMsgs.
            return (String) request.getAttribute("ERROR_BACK_URL");
        }
        return "redirect:/returnGoods/returnSuccess/" + m.getUuid();
    }

    @RequestMapping(value = "/returnSuccess/{serviceUuid}", method = RequestMethod.GET)
   public String returnSuccess(Model model, HttpServletRequest request){
        return "orderaftersaleservice/usercenter/orderafterbackgoods/backgoodsSuccess";
    }

    protected boolean checkAddArbitrate(Model model, OrderAfterServiceReturnnoteModel m, HttpServletRequest request) {
        //是否已经填写过退货快递信息
        checkSendgoodsAlready(m);
        // Passes only when the error map is null or empty after the send-goods check.
        if (null != super.getMapErrorMsg() && super.getMapErrorMsg().size() > 0) {
            request.setAttribute("ERROR_BACK_URL", "orderaftersaleservice/usercenter/orderafterbackgoods/backgoods");
            return false;
        } else {
            return true;
        }
    }

    //判断是否已经填写过退货快递信息
    private void checkSendgoodsAlready(OrderAfterServiceReturnnoteModel m) {
        String serviceUuid = m.getAfterServiceUuid();
        // A blank uuid, an unknown service and a service owned by another customer all give
        // serviceUuid.notExist under afterServiceUuid. A service whose sendGoods equals
        // SENDGOODS_YES gives sendgoods.already. Otherwise no error is added.
        if (StringUtil.isEmpty(serviceUuid)) {
            putErrorMsg("afterServiceUuid", MessageHelper.getMessage("serviceUuid.notExist"));
        } else {
            //根据售后服务主单查询是否已经填写过退货快递信息
            OrderAfterSaleServiceMainModel mainModel = mainService.getByUuid(serviceUuid);
            // Repeats the ownership check from toBackGoods because this uuid comes from the posted
            // form, not from the page link.
            if (mainModel == null || !LoginUserHelper.getCustomerLoginUserUuid().equals(mainModel.getCustomerUuid())) {
                putErrorMsg("afterServiceUuid", MessageHelper.getMessage("serviceUuid.notExist"));
            } else if(OrderAfterSaleServiceMainModel.SENDGOODS_YES.equals(mainModel.getSendGoods())){
                putErrorMsg("afterServiceUuid", MessageHelper.getMessage("sendgoods.already"));
            }
        }
    }


}
