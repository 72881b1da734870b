/*
 * Service for outbound stock records that adds only stamping to the inherited CRUD. Create assigns
 * a uuid from the "ProductOutOfWarehous" key. Create and update both set delFlag "1", the
 * logged-in user as operator and the current time before the base class saves. The DAO is handed
 * only to the base class; no field here keeps it.
 */
package com.garrovia.b2b2c.productstock.productoutofwarehous.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.dao.ProductOutOfWarehousDAO;
import com.garrovia.b2b2c.productstock.productoutofwarehous.service.ProductOutOfWarehousService;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousModel;
import com.garrovia.b2b2c.productstock.productoutofwarehous.vo.ProductOutOfWarehousQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class ProductOutOfWarehousServiceImpl extends BaseServiceImpl<ProductOutOfWarehousModel, ProductOutOfWarehousQueryModel> implements ProductOutOfWarehousService {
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
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void update(ProductOutOfWarehousModel m) {
        // Update overwrites operator and time with the current session and clock, so after an edit
        // oper no longer shows who created the record.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }
}
