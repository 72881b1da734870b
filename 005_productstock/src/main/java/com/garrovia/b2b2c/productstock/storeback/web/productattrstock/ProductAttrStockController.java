/*
 * Serves the store back office's stock-list pages under /productattrstock. All request handling is
 * inherited from the generic base controller. The injected ProductAttrStockService is passed to
 * the base class through the setter, and the base controller uses it as its business object. The
 * three store-side services are wired in as fields alongside it.
 */
package com.garrovia.b2b2c.productstock.storeback.web.productattrstock;

import com.garrovia.b2b2c.baseframework.basecrud.web.BaseController;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;
import com.garrovia.b2b2c.productstock.storeback.service.productattrstock.StoreProductAttrStockService;
import com.garrovia.b2b2c.productstock.storeback.service.productoutofwarehous.StoreProductOutOfWarehousService;
import com.garrovia.b2b2c.productstock.storeback.service.productwarehousing.StoreProductWarehousingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 后台管理：库存列表信息(ProductAttrStock)Controller类
 *
 */
@Controller
@RequestMapping("/productattrstock")
public class ProductAttrStockController extends BaseController<ProductAttrStockModel, ProductAttrStockQueryModel> {
    @Autowired
    private StoreProductAttrStockService storeProductAttrStockService;
    @Autowired
    private StoreProductOutOfWarehousService storeProductOutOfWarehousService;
    @Autowired
    private StoreProductWarehousingService storeProductWarehousingService;
    //业务处理对象
    private ProductAttrStockService myService;

    /**
     * Spring calls this setter after construction. It keeps a local reference and also passes the
     * service to setBs, so the base controller's inherited actions reach the same service.
     */
    @Autowired
    public void setMyService(ProductAttrStockService bs) {
        myService = bs;
        super.setBs(bs);
    }

    /**
     * Passes the view path prefix, the entity name and this class to the base controller. All
     * three controllers here pass prefixes under productstock/storeback.
     */
    public ProductAttrStockController() {
        super("productstock/storeback/productattrstock", "ProductAttrStock", ProductAttrStockController.class);
    }
}
