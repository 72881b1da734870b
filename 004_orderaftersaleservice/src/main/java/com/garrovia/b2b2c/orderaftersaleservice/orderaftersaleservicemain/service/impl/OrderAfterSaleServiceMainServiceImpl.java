/*
 * Platform-side service for after-sale main records; every public method runs inside a Spring
 * transaction. create and update stamp identifiers, the delete flag, the operator and the time
 * before handing the model to the base CRUD. Each arbitration method writes a platform log entry,
 * sets the main record's state, and then copies that state to every order detail linked through
 * the service's detail rows. agreeCustomerApply first raises a refund record for refund-type
 * applications.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.service.OrderReturnMoneyMainService;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao.OrderAfterSaleServiceMainDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleServiceMainService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleBackMoneyStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterSaleServiceMainServiceImpl extends BaseServiceImpl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> implements OrderAfterSaleServiceMainService {
    /**
     * Typed handle on the same DAO that is given to the base class. It is needed for the
     * order-and-detail lookup and is used directly for arbitration updates.
     */
    private OrderAfterSaleServiceMainDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private OrderAfterServiceLogService logService;
    @Autowired
    private OrderReturnMoneyMainService returnMoneyService;
    @Autowired
    private OrderDetailService orderDetailService;
    @Autowired
    private OrderAfterServiceDetailService afterSaleDetailService;


    /**
     * This injection point sets both this field and the base class DAO, so generic CRUD and the
     * custom queries share one instance.
     */
    @Autowired
    public void setMyDao(OrderAfterSaleServiceMainDAO dao) {
        this.myDao = dao;
        super.setDao(dao);
    }

    @Override
    public String create(OrderAfterSaleServiceMainModel m) {
        // The uuid and the service number both come from UuidService, so any values already on m
        // are replaced. The number comes from the call keyed by afterService with argument 10.
        m.setUuid(us.getNextUuid());
        // 售后服务编号
        m.setAfterServiceNo(us.getNextUuid("afterService", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        String ret = super.create(m);

        return ret;
    }

    @Override
    public void update(OrderAfterSaleServiceMainModel m) {
        // As in create, delFlag, the operator and the time are overwritten from the logged-in user
        // and the clock on every update, whatever the caller set.
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    /**
     * Throws AppException with the arbitration message key when mainModel is null. The steps run
     * in order: a refund record for BACKMONEY applications, then a log entry as PLATFORM with
     * ARBITRATESUCCESS, then the main and detail states.
     */
    public void agreeCustomerApply(OrderAfterSaleServiceMainModel mainModel, String oper, String operReason) throws AppException {
        if (mainModel == null) {
            throw new AppException("afterservice.arbitrateNote.epmpty");
        }
        //如果是退款，则产生退款单
        if (mainModel.getApplyType().equals(OrderAfterSaleTypeEnum.BACKMONEY.getValue())) {
            genRefundOrderByAfterSale(mainModel, operReason, oper);
        }
        //平台仲裁成功，添加日志，更新售后服务状态
        logService.createOrderAfterServiceLog(mainModel.getUuid(), oper, PlatFormRoleTypeEnum.PLATFORM.getValue(),
                OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue(), operReason, "", "", "");
        mainModel.setState(OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue());
        // This goes straight to the DAO rather than through this.update, so delFlag, oper and
        // opeTime are not restamped here.
        this.myDao.update(mainModel);
        //获取售后服务详情
        List<OrderAfterServiceDetailModel> detailList = afterSaleDetailService.getOrderAfterServiceDetailModelListByUuid(mainModel.getUuid());
        //更新所有的售后服务的订单详情状态为仲裁成功
        for (OrderAfterServiceDetailModel oasdm : detailList) {
            // Each linked order detail takes the same ARBITRATESUCCESS value as the main record;
            // an empty detail list leaves order details untouched.
            this.orderDetailService.updateOrderDetailState(oasdm.getDetailUuid(), OrderAfterSaleStatusEnum.ARBITRATESUCCESS.getValue());
        }
    }

    /**
     * Mirrors agreeCustomerApply but uses ARBITRATEFAIL and creates no refund record, whatever the
     * apply type.
     */
    @Override
    public void agreeStoreApply(OrderAfterSaleServiceMainModel mainModel, String oper, String operReasion) {
        if (mainModel == null) {
            throw new AppException("afterservice.arbitrateNote.epmpty");
        }
        //平台仲裁失败，添加日志，更新售后服务状态
        logService.createOrderAfterServiceLog(mainModel.getUuid(), oper, PlatFormRoleTypeEnum.PLATFORM.getValue(),
                OrderAfterSaleStatusEnum.ARBITRATEFAIL.getValue(), operReasion, "", "", "");
        mainModel.setState(OrderAfterSaleStatusEnum.ARBITRATEFAIL.getValue());
        this.myDao.update(mainModel);
        //获取售后服务详情
        List<OrderAfterServiceDetailModel> detailList = this.afterSaleDetailService.getOrderAfterServiceDetailModelListByUuid(mainModel.getUuid());
        //更新所有的售后服务的订单详情状态为仲裁失败
        for (OrderAfterServiceDetailModel oasdm : detailList) {
            this.orderDetailService.updateOrderDetailState(oasdm.getDetailUuid(), OrderAfterSaleStatusEnum.ARBITRATEFAIL.getValue());
        }
    }

    @Override
    public OrderAfterSaleServiceMainModel getAfterSaleServiceByOrderIdAndDetailId(String orderId, String detailId) {

        // Returns the DAO's first match, or null when no main record joins to that order and
        // detail.
        return this.myDao.getAfterSaleServiceByOrderIdAndDetailId(orderId, detailId);
    }

    /**
     * 通过售后服务同意消费者退款生成退款单
     *
     * @param mainModel
     * @param operReason
     * @param oper
     * @title genRefundOrderByAfterSale
     */
    private void genRefundOrderByAfterSale(OrderAfterSaleServiceMainModel mainModel, String operReason, String oper) {
        //将退款单插入退款表
        returnMoneyService.createOrderReturnMoneyMainModel(mainModel.getOrderMainUuid(), mainModel.getUuid(), oper,
                PlatFormRoleTypeEnum.PLATFORM.getValue(), mainModel.getMoney(), operReason, OrderAfterSaleBackMoneyStatusEnum.WAITCONFIRMBACKMONEY.getValue()
                , mainModel.getReturnType(), operReason);
    }

}
