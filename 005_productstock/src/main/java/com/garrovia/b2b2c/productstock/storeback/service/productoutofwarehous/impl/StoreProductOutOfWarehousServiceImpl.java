/*
 * Store-back service for outbound stock records. Create stamps a uuid from the
 * "ProductOutOfWarehous" key, delFlag "1", the store login as operator and the current time, then
 * saves through the base class. saveProductOutOfWarehous only forwards to create. update is not
 * overridden, so inherited updates leave these fields as the caller set them.
 */
package com.garrovia.b2b2c.productstock.storeback.service.productoutofwarehous.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.dao.ProductOutOfWarehousDAO;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;
import com.garrovia.b2b2c.productstock.storeback.service.productoutofwarehous.StoreProductOutOfWarehousService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺后台保存的记录，操作人为登录的店铺
 */
@Service
@Transactional
public class StoreProductOutOfWarehousServiceImpl extends BaseServiceImpl<ProductOutOfWarehousModel, ProductOutOfWarehousQueryModel> implements StoreProductOutOfWarehousService {
    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(ProductOutOfWarehousDAO dao) {
        super.setDao(dao);
    }

    @Override
    public String create(ProductOutOfWarehousModel m) {
        m.setUuid(us.getNextUuid("ProductOutOfWarehous", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void saveProductOutOfWarehous(ProductOutOfWarehousModel m) {
        // The uuid that create returns is discarded; callers read it from the model, which create
        // has already filled in.
        create(m);
    }
}
