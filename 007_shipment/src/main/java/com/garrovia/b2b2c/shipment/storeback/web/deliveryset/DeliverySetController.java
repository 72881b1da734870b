/*
 * Serves the store back-office page where a store chooses how delivery is charged, under
 * /deliveryset. toManage gathers the logged-in store's delivery setting and its two kinds of
 * freight templates, and fills in defaults when a kind has none, so the page always gets at least
 * one store template and three product templates. save passes the two chosen charge types to the
 * service and replies with a plain "true" or "false" body. The base class receives the
 * DeliverySetService through the setter, while the two template services are injected straight
 * into fields.
 */
package com.garrovia.b2b2c.shipment.storeback.web.deliveryset;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.shipment.deliveryset.service.DeliverySetService;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetQueryModel;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 配送方式设置
 */
@Controller
@RequestMapping("/deliveryset")
public class DeliverySetController extends BaseController<DeliverySetModel,DeliverySetQueryModel> {
    private DeliverySetService deliverySetService;

    @Autowired
    private TransferTemplateService transferTemplateService;
    @Autowired
    private TransferTemplateSubService transferTemplateSubService;

    @Autowired
    public void setMyService(DeliverySetService bs){
        this.deliverySetService = bs;
        super.setBs(deliverySetService);
    }

    public DeliverySetController(){
        super("shipment/deliveryset", "DeliverySet", DeliverySetController.class);
    }

    @RequestMapping(value = "/toManage", method = RequestMethod.GET)
    public String toManage(Model model,HttpServletRequest request){

        // Every lookup below is keyed by the logged-in store's uuid, so this page only ever shows
        // the current store's own setting and templates.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();

        DeliverySetModel deliverySet = deliverySetService.getDeliverySetByStoreUuid(storeUuid);
        // With no saved setting, "m" is left out of the model entirely rather than set to null, so
        // the view must handle its absence.
        if(deliverySet != null){
            model.addAttribute("m", deliverySet);
        }

        // The type code "2" selects the store-level templates, matching the store-template default
        // created below; "1" selects product-level ones.
        List<TransferTemplateModel> storeTemplateList = transferTemplateService.getTransferTemplatesByStoreUuid(storeUuid, "2");
        // A null result and an empty list are treated alike; a null is first swapped for a new
        // list so the default template has somewhere to go.
        if(storeTemplateList == null || storeTemplateList.size() == 0){
            if(storeTemplateList == null){
                storeTemplateList = new ArrayList<TransferTemplateModel>();
            }
            //设置默认的店铺模板
            TransferTemplateModel storeTransferTemplate =  transferTemplateService.createDefaultStoreTemplate(storeUuid);
            storeTemplateList.add(storeTransferTemplate);
        }

        List<TransferTemplateModel> productTemplateList = transferTemplateService.getTransferTemplatesByStoreUuid(storeUuid, "1");

        // Same fallback as for store templates, but three product templates are added, built with
        // the type arguments "1", "2" and "3" in that order.
        if(productTemplateList == null || productTemplateList.size() == 0){
            if(productTemplateList == null){
                productTemplateList = new ArrayList<TransferTemplateModel>();
            }
            //设置几个默认的产品模板
            TransferTemplateModel transferTemplate1 = transferTemplateService.createProductTransferTemplate("1");
            TransferTemplateModel transferTemplate2 = transferTemplateService.createProductTransferTemplate("2");
            TransferTemplateModel transferTemplate3 = transferTemplateService.createProductTransferTemplate("3");
            productTemplateList.add(transferTemplate1);
            productTemplateList.add(transferTemplate2);
            productTemplateList.add(transferTemplate3);
        }

        // Both lists are always added, even when they hold only the defaults built above.
        model.addAttribute("storeTemplateList",storeTemplateList);
        model.addAttribute("productTemplateList",productTemplateList);

        return "shipment/storeback/transfertemplate/LogisticsTemplateManage";
    }

    @RequestMapping(value = "/save", method = RequestMethod.POST)
    @ResponseBody
    public String save(@RequestParam("storeChargeType") String storeChargeType ,
                       @RequestParam("productChargeType") String productChargeType,HttpServletResponse response){
        // The reply is the literal text "true" when the service returns a saved setting and
        // "false" when it returns null; no store uuid is passed from here.
        DeliverySetModel deliverySet = deliverySetService.saveDeliverySet(storeChargeType,productChargeType);
        if(deliverySet != null){
            return "true";
        }
        return "false";
    }

}
