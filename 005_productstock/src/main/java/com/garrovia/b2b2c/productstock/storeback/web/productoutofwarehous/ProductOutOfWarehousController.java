/*
 * Handles outbound stock for the store back office: it shows the outbound form for one stock row,
 * saves a single outbound, and applies one quantity to several rows at once. Each outbound path
 * loads the stock row and checks the requested count against its current stock. It then writes an
 * outbound record through the store outbound service, lowers the row's stock and saves the row
 * with update. The single path renders views, while the bulk path answers with JSON.
 */
package com.garrovia.b2b2c.productstock.storeback.web.productoutofwarehous;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.service.ProductOutOfWarehousService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;
import com.garrovia.b2b2c.productstock.storeback.service.productattrstock.StoreProductAttrStockService;
import com.garrovia.b2b2c.productstock.storeback.service.productoutofwarehous.StoreProductOutOfWarehousService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 出库管理(ProductOutOfWarehous)Controller类
 *
 */
@Controller
@RequestMapping("/productoutofwarehous")
public class ProductOutOfWarehousController extends BaseController<ProductOutOfWarehousModel, ProductOutOfWarehousQueryModel> {
    @Autowired
    private StoreProductAttrStockService storeProductAttrStockService;
    @Autowired
    private StoreProductOutOfWarehousService storeProductOutOfWarehousService;
    //业务处理对象
    private ProductOutOfWarehousService myService;

    @Autowired
    public void setMyService(ProductOutOfWarehousService bs) {
        myService = bs;
        super.setBs(bs);
    }

    public ProductOutOfWarehousController() {
        super("productstock/storeback/productoutofwarehous", "ProductOutOfWarehous", ProductOutOfWarehousController.class);
    }

    /**
     * Loads the stock row by its uuid and exposes it to the add view as productAttrStockModel, so
     * the add view can render it.
     */
    @RequestMapping(value = "/toAdd/{uuid}", method = RequestMethod.GET)
    public String toAdd(Model model, HttpServletRequest request, @PathVariable("uuid") String uuid) {
        ProductAttrStockModel productAttrStockModel = storeProductAttrStockService.getByUuid(uuid);
        model.addAttribute("productAttrStockModel", productAttrStockModel);
        return "productstock/storeback/productoutofwarehous/ProductOutOfWarehousAdd";
    }

    /**
     * Takes productUuid and productAttrStockUuid separately from the form, and the outbound record
     * is tagged with the posted productUuid, not one read from the stock row.
     */
    @RequestMapping(value = "/toSave", method = RequestMethod.POST)
    public String toSave(Model model, HttpServletRequest request, @RequestParam("productUuid") String productUuid, @RequestParam("inCount") int inCount, @RequestParam("indesc") String indesc, @RequestParam("productAttrStockUuid") String productAttrStockUuid) {
        ProductAttrStockModel productAttrStockModel = storeProductAttrStockService.getByUuid(productAttrStockUuid);
        // Accepts counts from 0 up to the current stock inclusive. With stock 5, inCount 5 passes
        // and leaves 0, while 6 or -1 redisplays the add form with the same row and writes
        // nothing.
        if (inCount < 0 || inCount > productAttrStockModel.getStock()) {
            model.addAttribute("productAttrStockModel", productAttrStockModel);
            return "productstock/storeback/productoutofwarehous/ProductOutOfWarehousAdd";
        }
        ProductOutOfWarehousModel productOutOfWarehousModel = new ProductOutOfWarehousModel();
        productOutOfWarehousModel.setInCount(inCount);
        productOutOfWarehousModel.setIndesc(indesc);
        productOutOfWarehousModel.setProductUuid(productUuid);
        // The outbound record is saved before the stock is decremented, and the modified row is
        // then written back whole through update.
        storeProductOutOfWarehousService.saveProductOutOfWarehous(productOutOfWarehousModel);
        productAttrStockModel.setStock(productAttrStockModel.getStock() - inCount);
        storeProductAttrStockService.update(productAttrStockModel);
        return "productstock/storeback/productoutofwarehous/ProductOutOfWarehousSuccess";
    }

    /**
     * Bulk outbound over GET: every listed row gets the same inCount and indesc. Each row is
     * checked and updated on its own, so one row failing the check does not stop the others.
     */
    @RequestMapping(value = "/toBulkOperate", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> toBuckOperate(Model model, HttpServletRequest request, @RequestParam("productAttrStockUuids") List<String> productAttrStockUuids, @RequestParam("inCount") int inCount, @RequestParam("indesc") String indesc) {
        Map<String, Object> jsonMap = new HashMap<>();
        // Starts true and becomes false only when some non-empty uuid fails the count check. Empty
        // uuids are skipped without affecting it, and an empty list yields true.
        boolean ok = true;
        for (int i = 0; i < productAttrStockUuids.size(); i++) {
            String productAttrStockUuid = productAttrStockUuids.get(i);
            if (!StringUtil.isEmpty(productAttrStockUuid)) {
                // A fresh record is built per row so each outbound entry is saved separately.
                ProductOutOfWarehousModel productOutOfWarehousModel = new ProductOutOfWarehousModel();
                productOutOfWarehousModel.setInCount(inCount);
                productOutOfWarehousModel.setIndesc(indesc);
                ProductAttrStockModel productAttrStockModel = storeProductAttrStockService.getByUuid(productAttrStockUuid);
                // Uses the same inclusive range as the single save: a row with stock 3 accepts
                // inCount 0 to 3, while a row with stock 2 given inCount 3 is skipped and sets ok
                // to false.
                if (inCount < 0 || inCount > productAttrStockModel.getStock()) {
                    ok = false;
                    continue;
                }
                // Here the product uuid comes from the stock row itself, since the request carries
                // only stock-row uuids.
                productOutOfWarehousModel.setProductUuid(productAttrStockModel.getProductUuid());
                storeProductOutOfWarehousService.saveProductOutOfWarehous(productOutOfWarehousModel);
                productAttrStockModel.setStock(productAttrStockModel.getStock() - inCount);
                storeProductAttrStockService.update(productAttrStockModel);
            }
        }
        // The message value is a Boolean reporting whether every non-empty row passed, not a text
        // message.
        jsonMap.put("message", ok);
        return jsonMap;
    }
}
