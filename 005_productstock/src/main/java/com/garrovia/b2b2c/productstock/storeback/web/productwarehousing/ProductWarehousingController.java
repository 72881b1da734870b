/*
 * Handles inbound stock for the store back office: it shows the inbound form for one stock row,
 * saves a single inbound, and adds one quantity to several rows at once. Each inbound path writes
 * a warehousing record through the store warehousing service, then raises the stock row's count
 * and saves it with updateProductAttrStockModel. No count is checked against any bound, and the
 * bulk endpoint reports true whenever its loop completes.
 */
package com.garrovia.b2b2c.productstock.storeback.web.productwarehousing;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productwarehousing.service.ProductWarehousingService;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;
import com.garrovia.b2b2c.productstock.storeback.service.productattrstock.StoreProductAttrStockService;
import com.garrovia.b2b2c.productstock.storeback.service.productwarehousing.StoreProductWarehousingService;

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
 * 仓储入库(ProductWarehousing)Controller类
 *
 */
@Controller
@RequestMapping("/productwarehousing")
public class ProductWarehousingController extends BaseController<ProductWarehousingModel, ProductWarehousingQueryModel> {
    //业务处理对象
    private ProductWarehousingService myService;
    @Autowired
    private StoreProductAttrStockService storeProductAttrStockService;
    @Autowired
    private StoreProductWarehousingService storeProductWarehousingService;

    /**
     * Hands the service to the base controller via setBs so inherited CRUD actions use it, and
     * keeps a local reference.
     */
    @Autowired
    public void setMyService(ProductWarehousingService bs) {
        myService = bs;
        super.setBs(bs);
    }

    public ProductWarehousingController() {
        super("productstock/storeback/productwarehousing", "ProductWarehousing", ProductWarehousingController.class);
    }

    /**
     * 点击库存列表 跳入商品入库
     */
    @RequestMapping(value = "/toAdd/{uuid}", method = RequestMethod.GET)
    public String toAdd(Model model, HttpServletRequest request, @PathVariable("uuid") String uuid) {
        // The row is placed in the model as productAttrStockModel, the same attribute name the
        // outbound add view receives.
        ProductAttrStockModel productAttrStockModel = storeProductAttrStockService.getByUuid(uuid);
        model.addAttribute("productAttrStockModel", productAttrStockModel);
        return "productstock/storeback/productwarehousing/ProductWarehousingAdd";
    }

    /**
     * The record is written first with the posted productUuid, and then the stock row is loaded by
     * productAttrStockUuid and incremented. Unlike the outbound save, inCount is not compared with
     * anything, so this path returns only the success view.
     */
    @RequestMapping(value = "/toSave", method = RequestMethod.POST)
    public String toSave(Model model, HttpServletRequest request, @RequestParam("productUuid") String productUuid, @RequestParam("inCount") int inCount, @RequestParam("indesc") String indesc, @RequestParam("productAttrStockUuid") String productAttrStockUuid) {
        ProductWarehousingModel productWarehousingModel = new ProductWarehousingModel();
        productWarehousingModel.setInCount(inCount);
        productWarehousingModel.setIndesc(indesc);
        productWarehousingModel.setProductUuid(productUuid);
        storeProductWarehousingService.saveProductWarehousing(productWarehousingModel);
        ProductAttrStockModel attrStockModel = storeProductAttrStockService.getByUuid(productAttrStockUuid);
        // Adds the posted count to the current stock, so stock 5 with inCount 3 becomes 8.
        attrStockModel.setStock(attrStockModel.getStock() + inCount);
        // The row is saved with updateProductAttrStockModel rather than the update call used by
        // the outbound controller.
        storeProductAttrStockService.updateProductAttrStockModel(attrStockModel);
        return "productstock/storeback/productwarehousing/ProductWarehousingSuccess";
    }

    /**
     * Bulk inbound over GET: each non-empty uuid gets its own warehousing record with the shared
     * inCount and indesc, and blank entries are skipped.
     */
    @RequestMapping(value = "/toBulkOperate", method = RequestMethod.GET)
    @ResponseBody
    public Map<String, Object> toBuckOperate(Model model, HttpServletRequest request, @RequestParam("productAttrStockUuids") List<String> productAttrStockUuids, @RequestParam("inCount") int inCount, @RequestParam("indesc") String indesc) {
        Map<String, Object> jsonMap = new HashMap<>();
        for (int i = 0; i < productAttrStockUuids.size(); i++) {
            String productAttrStockUuid = productAttrStockUuids.get(i);
            if (!StringUtil.isEmpty(productAttrStockUuid)) {
                ProductWarehousingModel productWarehousingModel = new ProductWarehousingModel();
                productWarehousingModel.setInCount(inCount);
                productWarehousingModel.setIndesc(indesc);
                ProductAttrStockModel attrStockModel = storeProductAttrStockService.getByUuid(productAttrStockUuid);
                // The product uuid is taken from the loaded stock row because the request lists
                // only stock-row uuids.
                productWarehousingModel.setProductUuid(attrStockModel.getProductUuid());
                storeProductWarehousingService.saveProductWarehousing(productWarehousingModel);
                // Each row is raised independently: rows at 2 and 7 with inCount 4 end at 6 and
                // 11.
                attrStockModel.setStock(attrStockModel.getStock() + inCount);
                storeProductAttrStockService.updateProductAttrStockModel(attrStockModel);
            }
        }
        // message is true whenever the loop finishes, since no row can be rejected here.
        jsonMap.put("message", true);
        return jsonMap;
    }
}
