/*
 * Transactional service for store shipping settings. Create assigns a generated uuid, and both
 * create and update mark the row live and stamp the store login user and time. saveDeliverySet
 * looks up the current store's setting through the DAO and either fills a new one or changes the
 * existing one, so each call leaves at most one row per store.
 */
package com.garrovia.b2b2c.shipment.deliveryset.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.shipment.deliveryset.dao.DeliverySetDAO;
import com.garrovia.b2b2c.shipment.deliveryset.service.DeliverySetService;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 物流管理：每个商家一条配送设置
 */
@Service
@Transactional
public class DeliverySetServiceImpl extends BaseServiceImpl<DeliverySetModel, DeliverySetQueryModel> implements DeliverySetService {

    private DeliverySetDAO myDao = null;

    @Autowired
    private UuidService us;

    @Autowired
    public void setMyDao(DeliverySetDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(DeliverySetModel m) {
        // The uuid is generated under the DeliverySet key with length 10, so any caller-set uuid
        // is lost.
        m.setUuid(us.getNextUuid("DeliverySet", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    @Override
    public void update(DeliverySetModel m) {
        // Update resets delFlag to 1, so a row flagged otherwise becomes live again.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getStoreLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * 保存当前登录商家的计费策略与默认计费规则：已有设置则修改，没有则新建
     */
    @Override
    public DeliverySetModel saveDeliverySet(String chargeType, String accountingRules) {
        // The store login user's uuid serves as the store uuid, so the setting always belongs to
        // whoever is logged in.
        String storeUuid = LoginUserHelper.getStoreLoginUserUuid();
        DeliverySetModel m = myDao.getDeliverySetByStoreUuid(storeUuid);
        if (m == null) {
            m = new DeliverySetModel();
            m.setStoreUuid(storeUuid);
            m.setStoreChargeType(chargeType);
            m.setProductChargeType(accountingRules);
            // Create fills in the uuid, flag, operator and time on m itself, so the returned
            // object carries them.
            create(m);
        } else {
            m.setStoreChargeType(chargeType);
            m.setProductChargeType(accountingRules);
            update(m);
        }
        // Returns the saved model in both branches, with the new uuid when it was just created.
        return m;
    }

    @Override
    public DeliverySetModel getDeliverySetByStoreUuid(String storeUuid) {
        return myDao.getDeliverySetByStoreUuid(storeUuid);
    }
}
