/*
 * Serves the store back-office pages that create, edit and delete freight price templates, under
 * /transfertemplate. A template row is saved through TransferTemplateService, and its sub-rows are
 * saved through TransferTemplateSubService, each linked back by the template's uuid. A product
 * template can carry many sub-rows, read from numbered request parameters. A store template
 * carries a single sub-row bound as storeSubModel. The "to..." GET handlers fill the model for a
 * form view, adding the province-to-city map through sendProvinceToPage. The POST handlers write
 * the data and return a shared success view, except del, which replies with a plain "true" or
 * "false".
 */
package com.garrovia.b2b2c.shipment.storeback.web.transfertemplate;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.basicdata.city.vo.CityModel;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;
import com.garrovia.b2b2c.basicdata.province.vo.ProvinceModel;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateInteractiveService;
import com.garrovia.b2b2c.shipment.transfertemplate.service.TransferTemplateService;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateModel;
import com.garrovia.b2b2c.shipment.transfertemplate.vo.TransferTemplateQueryModel;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;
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
import org.springframework.web.bind.annotation.ModelAttribute;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 物流价格模版,获得模版相关数据
 */
@Controller
@RequestMapping("/transfertemplate")
public class TransferTemplateController extends BaseController<TransferTemplateModel, TransferTemplateQueryModel> {
    /**
     * Set only through setMyService, which also registers the same instance with the base class.
     */
    private TransferTemplateService transferTemplateService;
    @Autowired
    private TransferTemplateSubService transferTemplateSubService;
    @Autowired
    private AreasInteractiveService areasInteractiveService;
    @Autowired
    private TransferTemplateInteractiveService transferTemplateInteractiveService;

    @Autowired
    public void setMyService(TransferTemplateService bs) {
        this.transferTemplateService = bs;
        super.setBs(transferTemplateService);
    }

    public TransferTemplateController() {
        super("shipment/transfertemplate", "TransferTemplate", TransferTemplateController.class);
    }

    /**
     * 跳转到新增产品模版页面
     */
    @RequestMapping(value = "/toProductAdd", method = RequestMethod.GET)
    public String toProductAdd(Model model, HttpServletRequest request) {
        // Only the province-to-city map is needed here; unlike toStoreAdd, no selected-city string
        // is added.
        sendProvinceToPage(model);

        return "shipment/storeback/transfertemplate/ProductTransferTemplateAdd";
    }

    /**
     * 跳转到新增店铺模版页面
     */
    @RequestMapping(value = "/toStoreAdd", method = RequestMethod.GET)
    public String toStoreAdd(Model model, HttpServletRequest request) {
        sendProvinceToPage(model);
        String selectedCity = transferTemplateSubService.getSelectedCity();
        model.addAttribute("selectedCity", selectedCity);

        return "shipment/storeback/transfertemplate/StoreTransferTemplateAdd";
    }

    @RequestMapping(value = "/productAdd", method = RequestMethod.POST)
    public String productAdd(Model model, @ModelAttribute("m") TransferTemplateModel m, HttpServletRequest request) {
        // The template is created before any sub-rows are built, so m.getUuid(), read inside the
        // loop, is taken after create has run.
        transferTemplateService.create(m);
        // tNumber is the count of sub-row slots; the slots are read as city1..cityN,
        // destination1..destinationN and so on, counting from 1.
        String tNumber = request.getParameter("tNumber");//子模版的数量

        if (!StringUtil.isEmpty(tNumber)) {
            // A tNumber that is not an integer makes Integer.parseInt throw NumberFormatException
            // after the template has already been created.
            int number = Integer.parseInt(tNumber);
            List<TransferTemplateSubModel> transferTemplateSubListTemp = null;

            for (int i = 1; i <= number; i++) {
                String city = request.getParameter("city" + i);
                String destination = request.getParameter("destination" + i);
                String firstUnit = request.getParameter("firstUnit" + i);
                String firstUnitFee = request.getParameter("firstUnitFee" + i);
                String addUnit = request.getParameter("addUnit" + i);
                String addUnitFee = request.getParameter("addUnitFee" + i);

                // A slot is kept only if all six fields are non-empty; otherwise it is skipped
                // silently. For example, with tNumber=3 and slot 2 missing addUnitFee, only slots
                // 1 and 3 become sub-rows.
                if(!StringUtil.isEmpty(city) && !StringUtil.isEmpty(destination) && !StringUtil.isEmpty(firstUnit) && !StringUtil.isEmpty(firstUnitFee) && !StringUtil.isEmpty(addUnit) && !StringUtil.isEmpty(addUnitFee)){
                    // The list is created lazily, so when no slot passes the check it stays null
                    // and null is what gets passed to createTemplateSubModel.
                    if (transferTemplateSubListTemp == null) {
                        transferTemplateSubListTemp = new ArrayList<TransferTemplateSubModel>();
                    }

                    String templateUuid = m.getUuid();
                    TransferTemplateSubModel subModel = new TransferTemplateSubModel();
                    subModel.setTempUuid(templateUuid);
                    subModel.setCity(city);
                    subModel.setDestination(destination);
                    // The four numeric fields go through Double.parseDouble, so text such as "abc"
                    // throws NumberFormatException, while "1.5" becomes 1.5.
                    subModel.setFirstUnit(Double.parseDouble(firstUnit));
                    subModel.setFirstUnitFee(Double.parseDouble(firstUnitFee));
                    subModel.setAddUnit(Double.parseDouble(addUnit));
                    subModel.setAddUnitFee(Double.parseDouble(addUnitFee));

                    transferTemplateSubListTemp.add(subModel);
                }
            }

            transferTemplateSubService.createTemplateSubModel(transferTemplateSubListTemp);

            return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
        }

        // The success view is returned whether or not tNumber was sent.
        return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
    }

    @RequestMapping(value = "/toProductUpdate/{uuid}", method = RequestMethod.GET)
    public String toProductUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {

        TransferTemplateModel templateModel = transferTemplateService.getByUuid(uuid);
        model.addAttribute("m", templateModel);

        sendProvinceToPage(model);
        // The count of existing sub-rows for this template goes to the view as "counts",
        // presumably so the edit form knows how many slots to show.
        int counts = transferTemplateSubService.getSubModelCounts(uuid);
        model.addAttribute("counts", counts);

        return "shipment/storeback/transfertemplate/ProductTransferTemplateUpdate";
    }

    /**
     * 产品模板更新
     */
    @RequestMapping(value = "/productUpdate", method = RequestMethod.POST)
    public String productUpdate(Model model, @ModelAttribute("m") TransferTemplateModel m, HttpServletRequest request) {
        // The template row is updated first; then every existing sub-row is deleted and the
        // sub-rows are rebuilt from the form, so the submitted slots replace the old set rather
        // than merging with it.
        transferTemplateService.update(m);

        //删除对应的子子模板表里的数据
        transferTemplateSubService.deleteTemplateSubModels(m);

        String tNumber = request.getParameter("tNumber");//子模板的数量

        // When tNumber is empty, the deletion above still happened and nothing is recreated, so
        // the template is left with no sub-rows.
        if (!StringUtil.isEmpty(tNumber)) {
            int number = Integer.parseInt(tNumber);
            List<TransferTemplateSubModel> transferTemplateSubListTemp = null;

            for (int i = 1; i <= number; i++) {
                String city = request.getParameter("city" + i);
                String destination = request.getParameter("destination" + i);
                String firstUnit = request.getParameter("firstUnit" + i);
                String firstUnitFee = request.getParameter("firstUnitFee" + i);
                String addUnit = request.getParameter("addUnit" + i);
                String addUnitFee = request.getParameter("addUnitFee" + i);

                // Same all-six-fields rule as productAdd: a slot with any empty field is dropped.
                if(!StringUtil.isEmpty(city) && !StringUtil.isEmpty(destination) && !StringUtil.isEmpty(firstUnit) && !StringUtil.isEmpty(firstUnitFee) && !StringUtil.isEmpty(addUnit) && !StringUtil.isEmpty(addUnitFee)){
                    if (transferTemplateSubListTemp == null) {
                        transferTemplateSubListTemp = new ArrayList<TransferTemplateSubModel>();
                    }

                    String templateUuid = m.getUuid();
                    TransferTemplateSubModel subModel = new TransferTemplateSubModel();
                    subModel.setTempUuid(templateUuid);
                    subModel.setCity(city);
                    subModel.setDestination(destination);
                    subModel.setFirstUnit(Double.parseDouble(firstUnit));
                    subModel.setFirstUnitFee(Double.parseDouble(firstUnitFee));
                    subModel.setAddUnit(Double.parseDouble(addUnit));
                    subModel.setAddUnitFee(Double.parseDouble(addUnitFee));

                    transferTemplateSubListTemp.add(subModel);
                }

            }

            // As in productAdd, this receives null if no slot qualified.
            transferTemplateSubService.createTemplateSubModel(transferTemplateSubListTemp);

            return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
        }

        return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
    }

    @RequestMapping(value = "/storeAdd", method = RequestMethod.POST)
    public String storeAdd(Model model, @ModelAttribute("m") TransferTemplateModel m, HttpServletRequest request) {
        transferTemplateService.create(m);

        // A store template has at most one sub-row; it is linked to the template by copying the
        // template uuid onto it after create.
        if(m.getStoreSubModel() != null){
            m.getStoreSubModel().setTempUuid(m.getUuid());
            transferTemplateSubService.create(m.getStoreSubModel());
        }
        return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
    }

    @RequestMapping(value = "/storeUpdate", method = RequestMethod.POST)
    public String storeUpdate(Model model, @ModelAttribute("m") TransferTemplateModel m, HttpServletRequest request) {
        transferTemplateService.update(m);

        //更新对应的storeSubModel
        TransferTemplateSubModel subModelTemp = m.getStoreSubModel();
        // The sub-row is updated only when it carries a uuid, and only its city and destination
        // change; other fields sent for it are ignored here.
        if(!StringUtil.isEmpty(subModelTemp.getUuid())){
            transferTemplateSubService.updateStoreSubModel(subModelTemp.getUuid(),subModelTemp.getCity(),subModelTemp.getDestination());
        }

        return "shipment/storeback/transfertemplate/TransferTemplateSuccess";
    }

    @RequestMapping(value = "/toStoreUpdate/{uuid}", method = RequestMethod.GET)
    public String toStoreUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {

        TransferTemplateModel templateModel = transferTemplateService.getByUuid(uuid);
        // The template and its single store sub-row are looked up by the same path uuid and sent
        // as "m" and "storeSubModel".
        TransferTemplateSubModel storeSubModel = transferTemplateSubService.getStoreSubModelByTempUuid(uuid);
        model.addAttribute("storeSubModel", storeSubModel);
        model.addAttribute("m", templateModel);

        sendProvinceToPage(model);
        // selectedCity comes from this template's own sub-row, while disabledCity comes from a
        // separate service query on the same uuid; both are strings passed straight to the view.
        String selectedCity = transferTemplateSubService.getSelectedCityByTempUuid(uuid);
        model.addAttribute("selectedCity", selectedCity);

        String disabledCity = transferTemplateSubService.getSelectedCityByCondition(uuid);
        model.addAttribute("disabledCity", disabledCity);

        return "shipment/storeback/transfertemplate/StoreTransferTemplateUpdate";
    }

    @RequestMapping(value = "/toDefaultUpdate/{uuid}", method = RequestMethod.GET)
    public String toDefaultUpdate(@PathVariable("uuid") String uuid, Model model, HttpServletRequest request) {

        // Only the template row is loaded here; no sub-rows or province map go to this view.
        TransferTemplateModel templateModel = transferTemplateService.getByUuid(uuid);
        model.addAttribute("m", templateModel);

        return "shipment/storeback/transfertemplate/StoreDefaultTransferTemplateUpdate";
    }

    @RequestMapping(value = "/del",method = RequestMethod.POST)
    @ResponseBody
    public String del(@RequestParam("uuid")String uuid,HttpServletResponse response){
        // The reply body is the text "true" or "false", mirroring the service's boolean.
        boolean result = transferTemplateService.deleteTransferTemplate(uuid);
        if(result){
            return "true";
        }
        return "false";
    }

    private void sendProvinceToPage(Model model) {
        // The map keys are provinces and the values are their city lists, exposed to views as
        // "provinceMap".
        Map<ProvinceModel, List<CityModel>> provinceMap = areasInteractiveService.getAllProvines();
        model.addAttribute("provinceMap", provinceMap);
    }

    private void sendSelectCityToPage(Model model) {
        // Uses the uuid-free getSelectedCity, the same call toStoreAdd makes.
        String selectedCity = transferTemplateSubService.getSelectedCity();
        model.addAttribute("selectedCity", selectedCity);
    }

    @RequestMapping(value = "/show",method = RequestMethod.GET)
    public String show(BaseWebModel wm, HttpServletRequest request, HttpServletResponse response) throws Exception{
        // Calls the cart shipping-amount calculation with fixed arguments and returns the
        // resulting number.
        double result = transferTemplateInteractiveService.getCartShipAmount("account0000000201",0.0,0.0,0.0,"","",80.0);

        Map<String,Object> jsonMap = new HashMap<String,Object>();
        jsonMap.put("result",result);
        // The JSON text, such as {"result":12.0}, is written straight to the response writer.
        PrintWriter out = response.getWriter();
        out.print(JSON.toJSONString(jsonMap));

        // Returning null after writing to the declared HttpServletResponse makes Spring MVC treat
        // the response as handled, so no view is rendered.
        return null;
    }
}
