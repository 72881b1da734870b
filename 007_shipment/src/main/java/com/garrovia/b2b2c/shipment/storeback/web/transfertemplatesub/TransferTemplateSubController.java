/*
 * Exposes sub-template records of freight templates under the /transfertemplatesub URL prefix by
 * configuring the generic BaseController, which supplies all request handling because this class
 * declares no handler methods of its own.
 */
package com.garrovia.b2b2c.shipment.storeback.web.transfertemplatesub;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 运费模板子信息控制器
 */

@Controller
@RequestMapping("/transfertemplatesub")
public class TransferTemplateSubController extends BaseController<TransferTemplateSubModel,TransferTemplateSubQueryModel> {
    private TransferTemplateSubService myService;

    @Autowired
    public void setMyService(TransferTemplateSubService bs) {
        this.myService = bs;
        // The same service instance is handed to the base class so the inherited handlers can
        // reach the data, while the local field keeps a typed reference.
        super.setBs(bs);
    }

    public TransferTemplateSubController() {
        super("shipment/transfertemplatesub", "TransferTemplateSub", TransferTemplateSubController.class);
    }

}
