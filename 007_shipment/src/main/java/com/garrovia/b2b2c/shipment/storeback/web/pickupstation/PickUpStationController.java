/*
 * Serves back-office pickup station records under /pickupstation. It adds no handlers, so all
 * request handling comes from BaseController, configured with the injected service and the
 * constructor's three values.
 */
package com.garrovia.b2b2c.shipment.storeback.web.pickupstation;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.shipment.pickupstation.service.PickUpStationService;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationModel;
import com.garrovia.b2b2c.shipment.pickupstation.vo.PickUpStationQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 门店自提点管理
 */
@Controller
@RequestMapping("/pickupstation")
public class PickUpStationController extends BaseController<PickUpStationModel,PickUpStationQueryModel> {
    private PickUpStationService myService;

    @Autowired
    public void setMyService(PickUpStationService bs){
        this.myService = bs;
        // Registers the injected service with the base class through setBs, so the inherited
        // handlers use the same instance kept in myService.
        super.setBs(myService);
    }

    public PickUpStationController(){
        super("shipment/storeback/pickupstation", "PickUpStation", PickUpStationController.class);
    }
}
