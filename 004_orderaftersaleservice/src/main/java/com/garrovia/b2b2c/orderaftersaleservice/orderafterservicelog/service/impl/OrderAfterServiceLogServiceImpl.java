/*
 * Service for after-sale operation log rows. createOrderAfterServiceLog builds a row from its
 * arguments and passes it to create. Create assigns the uuid, delFlag "1", the logged-in user as
 * operator and the current time, then the inherited create saves the row. Reads by service uuid go
 * straight to the DAO. update is not overridden, so updates skip this stamping.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.dao.OrderAfterServiceLogDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.vo.OrderAfterServiceLogQueryModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterServiceLogServiceImpl extends BaseServiceImpl<OrderAfterServiceLogModel, OrderAfterServiceLogQueryModel> implements OrderAfterServiceLogService {

    private OrderAfterServiceLogDAO myDao = null;

    @Autowired
    private UuidService us;

    /**
     * The DAO is kept here for the custom list query and also registered with the base class for
     * the inherited CRUD calls.
     */
    @Autowired
    public void setMyDao(OrderAfterServiceLogDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(OrderAfterServiceLogModel m) {
        m.setUuid(us.getNextUuid("OrderAfterServiceLog", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        return super.create(m);
    }

    public List<OrderAfterServiceLogModel> getOrderAfterServiceLogModelListByServicUuid(String afterSaleServiceUuid) {
        return myDao.getOrderAfterServiceLogModelListByServicUuid(afterSaleServiceUuid);
    }

    //记录一次售后操作，操作时间为当前时间
    public String createOrderAfterServiceLog(String afterSaleServiceUuid, String personUuid, String operType, String state, String description,
            String evidence1, String evidence2, String evidence3) {
        OrderAfterServiceLogModel m = new OrderAfterServiceLogModel();
        m.setAfterSaleServiceUuid(afterSaleServiceUuid);
        // personUuid is the acting party supplied by the caller. It is stored apart from oper,
        // which create fills from the login session, so the two can differ.
        m.setPersonUuid(personUuid);
        m.setOperType(operType);
        m.setState(state);
        m.setDescription(description);
        m.setEvidence1(evidence1);
        m.setEvidence2(evidence2);
        m.setEvidence3(evidence3);
        // dealTime and opeTime come from separate clock reads, so they may differ slightly.
        m.setDealTime(DateFormatHelper.getNowTimeStr());
        return create(m);
    }
}
