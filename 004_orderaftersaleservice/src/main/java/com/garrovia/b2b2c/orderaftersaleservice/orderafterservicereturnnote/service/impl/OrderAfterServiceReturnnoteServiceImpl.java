/*
 * Manages the return notes customers send for an after-sale service order. Create, update and
 * delete stamp the operator and time from LoginUserHelper and DateFormatHelper, and delete only
 * changes the delete flag through update. saveReturnNote chains the steps: it fills in the
 * customer and evidence images, creates the note, marks the main service order as goods sent and
 * writes a customer log entry through OrderAfterServiceLogService. The class-level @Transactional
 * runs these public methods inside a Spring transaction when they are called through the Spring
 * proxy.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.dao.OrderAfterServiceReturnnoteDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.service.OrderAfterServiceReturnnoteService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicereturnnote.vo.OrderAfterServiceReturnnoteQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterServiceReturnnoteServiceImpl extends BaseServiceImpl<OrderAfterServiceReturnnoteModel, OrderAfterServiceReturnnoteQueryModel> implements OrderAfterServiceReturnnoteService {
    private OrderAfterServiceReturnnoteDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private OrderAfterSaleServiceMainService mainService;
    @Autowired
    private OrderAfterServiceLogService logService;

    /**
     * Stores the DAO twice: in myDao for the extra lookup by service id, and in BaseServiceImpl
     * for the inherited operations.
     */
    @Autowired
    public void setMyDao(OrderAfterServiceReturnnoteDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Fills every bookkeeping field before delegating, so callers need not set the uuid, flag,
     * operator or times; any uuid the caller set is replaced by a fresh one from UuidService, and
     * the returned key comes from the base create.
     */
    @Override
    public String create(OrderAfterServiceReturnnoteModel m) {
        //设置表主键
        m.setUuid(us.getNextUuid());
        //设置删除状态
        m.setDelFlag("1");
        //设置操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        // Operation time and send time each read the clock separately, so they can differ
        // slightly; the send time is taken as the moment of creation.
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        //发货时间
        m.setSendTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);

        return ret;
    }

    /**
     * Forces the flag back to 1, so updating a note that delete marked with 2 makes it live again.
     */
    @Override
    public void update(OrderAfterServiceReturnnoteModel m) {
        //设置删除状态
        m.setDelFlag("1");
        //设置操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * Soft delete: the row stays in the table with flag 2, saved through update instead of being
     * removed.
     */
    public void delete(OrderAfterServiceReturnnoteModel m) {
        m.setDelFlag("2");
        //设置操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    @Override
    public OrderAfterServiceReturnnoteModel saveReturnNote(OrderAfterServiceReturnnoteModel m, String[] imageName) {
        /** 录入退货单当前要操作的顾客的UUID */
        m.setPersonUuid(LoginUserHelper.getCustomerLoginUserUuid());
        /** 录入图片 */
        if (imageName != null) {
            // Only the first three names are used: for example, [a, b] sets evidence1 to a and
            // evidence2 to b and leaves evidence3 as it was, and any fourth name is ignored. A
            // null array leaves all three untouched.
            for (int i = 0; i < imageName.length; i++) {
                if (i == 0) {
                    m.setEvidence1(imageName[0]);//凭证图片1
                }
                if (i == 1) {
                    m.setEvidence2(imageName[1]);//凭证图片2
                }
                if (i == 2) {
                    m.setEvidence3(imageName[2]);//凭证图片3
                }
            }
        }

        /** 录入退货单 */
        create(m);
        /** 更新售后单发货状态为已发货 */
        OrderAfterSaleServiceMainModel mainModel = (OrderAfterSaleServiceMainModel) mainService.getByUuid(m.getAfterServiceUuid());
        // A missing main order is tolerated: its send flag is not changed, and the log below
        // records a null state.
        if (mainModel != null) {
            //已寄出退货物品
            mainModel.setSendGoods(OrderAfterSaleServiceMainModel.SENDGOODS_YES);
            mainService.update(mainModel);
        }

        // The log entry is written whether or not the main order was found, with the customer role
        // and the main order's state read after the send flag was set.
        logService.createOrderAfterServiceLog(m.getAfterServiceUuid(), LoginUserHelper.getCustomerLoginUserUuid(), PlatFormRoleTypeEnum.CUSTOMER.getValue(), mainModel != null ? mainModel.getState() : null, "用户填写退货单，发送退货", m.getEvidence1(), m.getEvidence2(), m.getEvidence3());
        // Returns the same object that was passed in, now carrying the uuid and times set by
        // create.
        return m;
    }

    @Override
    public OrderAfterServiceReturnnoteModel getOrderAfterServiceReturnnoteModelByServiceId(String serviceId) {
        // Delegates straight to the DAO, which returns the first matching note or null.
        return myDao.getOrderAfterServiceReturnnoteModelByServiceId(serviceId);
    }
}
