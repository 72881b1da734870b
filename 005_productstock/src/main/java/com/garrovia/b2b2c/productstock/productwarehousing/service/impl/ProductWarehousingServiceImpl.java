/*
 * Service for inbound stock records that layers stamping over the inherited CRUD. Create takes a
 * uuid from the "ProductWarehousing" key. Create and update both set delFlag "1", the logged-in
 * user as operator and the current time before the base class saves. The DAO goes straight to the
 * base class and is not kept here.
 */
package com.garrovia.b2b2c.productstock.productwarehousing.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.productwarehousing.dao.ProductWarehousingDAO;
import com.garrovia.b2b2c.productstock.productwarehousing.service.ProductWarehousingService;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingModel;
import com.garrovia.b2b2c.productstock.productwarehousing.vo.ProductWarehousingQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductWarehousingServiceImpl extends BaseServiceImpl<ProductWarehousingModel, ProductWarehousingQueryModel> implements ProductWarehousingService {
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
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void update(ProductWarehousingModel m) {
        // Any delFlag the caller set is replaced, so update cannot be used to change that flag.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }
}
