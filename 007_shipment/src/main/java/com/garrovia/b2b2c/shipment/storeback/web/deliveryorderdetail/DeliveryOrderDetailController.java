/*
 * Serves back-office requests for delivery order detail records under /deliveryorderdetail. It
 * defines no handlers of its own, so every request is handled by BaseController code, which
 * receives the injected service and the constructor's three values.
 */
package com.garrovia.b2b2c.shipment.storeback.web.deliveryorderdetail;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 管理出库明细表
 */
@Controller
@RequestMapping("/deliveryorderdetail")
public class DeliveryOrderDetailController extends BaseController<DeliveryOrderDetailModel,DeliveryOrderDetailQueryModel> {
    private DeliveryOrderDetailService myService;

    @Autowired
    public void setMyService(DeliveryOrderDetailService bs){
        this.myService = bs;
        // Hands the injected service to the base class through setBs, so the inherited handlers
        // and the myService field share one instance.
        super.setBs(myService);
    }

    public DeliveryOrderDetailController(){
        super("shipment/deliverorderdetail", "DeliveryOrderDetail", DeliveryOrderDetailController.class);
    }
}
