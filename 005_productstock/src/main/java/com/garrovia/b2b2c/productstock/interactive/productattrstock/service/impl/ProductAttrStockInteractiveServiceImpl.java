/*
 * Service layer for per-SKU stock rows. Create, update and delete stamp each row with a delete
 * flag, the login user's uuid and the current time, then hand it to the inherited CRUD code. Every
 * query delegates straight to ProductAttrStockDAO. The same DAO instance is held here and passed
 * to BaseServiceImpl, and the class-level @Transactional runs each public call in a transaction.
 */
package com.garrovia.b2b2c.productstock.interactive.productattrstock.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.interactive.productattrstock.service.ProductAttrStockInteractiveService;
import com.garrovia.b2b2c.productstock.productattrstock.dao.ProductAttrStockDAO;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockModel;
import com.garrovia.b2b2c.productstock.productattrstock.vo.ProductAttrStockQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductAttrStockInteractiveServiceImpl extends BaseServiceImpl<ProductAttrStockModel, ProductAttrStockQueryModel> implements ProductAttrStockInteractiveService {
    /**
     * Set only through setMyDao; the query methods below call it directly.
     */
    private ProductAttrStockDAO myDao = null;
    @Autowired
    private UuidService us;

    /**
     * Spring calls this setter at injection. Passing the DAO to super is what lets the inherited
     * create and update reach the database, so both must hold the same instance.
     */
    @Autowired()
    public void setMyDao(ProductAttrStockDAO dao) {
        this.myDao = dao;
        super.setDao(dao);//将dao传递给BaseServiceImpl
    }

    @Override
    public String create(ProductAttrStockModel m) {
        //判断：生成货号sku
        if (StringUtil.isEmpty(m.getSkuNo())) {
            // A sku number supplied by the caller is kept; only an empty one is replaced by a
            // value from UuidService generated under the "SKU" key.
            m.setSkuNo(us.getNextUuid("SKU", 10));
        }

        // The row uuid is always regenerated, so any uuid already on the model is overwritten; "1"
        // marks a live row.
        m.setUuid(us.getNextUuid());
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(ProductAttrStockModel m) {
        // Every update sets the flag back to "1", so a row marked "2" by delete becomes live again
        // when it is updated.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    // 逻辑删除：只标记删除状态
    public void delete(ProductAttrStockModel m) {
        // Goes through super.update rather than a delete, so the row stays in the table with flag
        // "2"; the bulk deletes by product uuid remove rows instead.
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        super.update(m);
    }

    @Override
    public int getStockByUuid(String productUuid, String skuUuid) {
        return myDao.getStockByUuid(productUuid, skuUuid);
    }

    @Override
    public void deletesByProductUuids(List<String> productUuids) {
        myDao.deletesByProductUuids(productUuids);
    }
    @Override
    public void deleteByProductUuid(String productUuid) {
        myDao.deleteByProductUuid(productUuid);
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
    public ProductAttrStockModel getByProductUuidAndSkuUuid(String productUuid, String skuUuid) {
        return myDao.getByProductUuidAndSkuUuid(productUuid, skuUuid);
    }

    @Override
    public List<String> getGroupValueByProductUuid(String productUuid) {
        return myDao.getGroupValueByProductUuid(productUuid);
    }

    @Override
    public ProductAttrStockModel getBySkuNo(String skuNo) {
        return myDao.getBySkuNo(skuNo);
    }

    @Override
    public ProductAttrStockModel getByDefault(String productUuid) {
        return myDao.getByDefault(productUuid);
    }
}
