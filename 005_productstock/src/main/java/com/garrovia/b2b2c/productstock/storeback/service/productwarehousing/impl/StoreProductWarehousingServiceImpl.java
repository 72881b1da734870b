/*
 * Store-back service for inbound stock records. Create assigns a uuid from the
 * "ProductWarehousing" key and records delFlag "1", the store login as operator and the current
 * time before the base class saves. Updates are inherited unchanged and apply no stamping.
 */
package com.garrovia.b2b2c.productstock.storeback.service.productwarehousing.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.productwarehousing.dao.ProductWarehousingDAO;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;
import com.garrovia.b2b2c.productstock.storeback.service.productwarehousing.StoreProductWarehousingService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 店铺后台保存的记录，操作人为登录的店铺
 */
@Service
@Transactional
public class StoreProductWarehousingServiceImpl extends BaseServiceImpl<ProductWarehousingModel, ProductWarehousingQueryModel> implements StoreProductWarehousingService {
    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(ProductWarehousingDAO dao) {
        super.setDao(dao);
    }

    @Override
    public String create(ProductWarehousingModel m) {
        m.setUuid(us.getNextUuid("ProductWarehousing", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void saveProductWarehousing(ProductWarehousingModel m) {
        // Going through create gives every saved record its uuid and stamps; the returned uuid is
        // dropped but stays on the model passed in.
        create(m);
    }
}
