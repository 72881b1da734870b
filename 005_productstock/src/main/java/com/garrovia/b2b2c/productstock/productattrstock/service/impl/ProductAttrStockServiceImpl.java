/*
 * Admin-side service for per-attribute product stock rows. Create and update stamp each row with
 * the logged-in user and the current time before the inherited base methods save it. The stock
 * queries and the bulk delete pass to ProductAttrStockDAO unchanged. The class-level transaction
 * wraps every public method, so a call such as deletesByProductUuids commits or rolls back as one
 * unit.
 */
package com.garrovia.b2b2c.productstock.productattrstock.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.productattrstock.dao.ProductAttrStockDAO;
import com.garrovia.b2b2c.productstock.productattrstock.service.ProductAttrStockService;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductAttrStockServiceImpl extends BaseServiceImpl<ProductAttrStockModel, ProductAttrStockQueryModel> implements ProductAttrStockService {
    private ProductAttrStockDAO myDao = null;
    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(ProductAttrStockDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(ProductAttrStockModel m) {
        // Create always overwrites any caller-set uuid with one from the "ProductAttrStock" key,
        // the same key the store-side stock service passes.
        m.setUuid(us.getNextUuid("ProductAttrStock", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void update(ProductAttrStockModel m) {
        // Update resets delFlag to "1" on every save, so a row passed in with a different flag is
        // saved with "1" again.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public int getStockByUuid(String productUuid, String attrNo) {
        return myDao.getStockByUuid(productUuid, attrNo);
    }

    @Override
    public void deletesByProductUuids(List<String> productUuids) {
        myDao.deletesByProductUuids(productUuids);
    }

    @Override
    public int getStockSumByProductUuid(String productUuid) {
        return myDao.getStockSumByProductUuid(productUuid);
    }

    @Override
    public List<ProductAttrStockModel> getProductAttrStockModelsByProductUuid(String productUuid) {
        return myDao.getProductAttrStockModelsByProductUuid(productUuid);
    }

    @Override
    public List<String> getAttrGroupValuesByProductUuid(String productUuid) {
        return myDao.getAttrGroupValuesByProductUuid(productUuid);
    }
}
