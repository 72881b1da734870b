/*
 * Handles the store side of after-sale requests. A store either agrees to or refuses a customer's
 * application, or confirms that the service is finished. Each path writes the new state to the
 * after-sale record, copies it onto the linked order detail lines where needed, and adds a log
 * entry. handleApply loads the record by uuid and passes it through handleByOperType to the agree
 * or refuse helper before logging, while receiveGoods works on a model the caller already holds.
 * Refund records are created through OrderReturnMoneyMainService, and all writes share the
 * class-level transaction, so a runtime exception in a later step rolls back the earlier writes.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.finance.orderreturnmoneymain.service.OrderReturnMoneyMainService;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.ordermainlog.service.OrderMainLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao.OrderAfterSaleStoreDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleStoreService;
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
public class OrderAfterSaleStoreServiceImpl extends BaseServiceImpl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel>
        implements OrderAfterSaleStoreService {

    // 此DAO可直接使用（已经过Spring实例化）
    private OrderAfterSaleStoreDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private OrderAfterServiceLogService logService;
    @Autowired
    private OrderReturnMoneyMainService returnMoneyService;
    @Autowired
    private OrderAfterServiceDetailService detailService;
    @Autowired
    private OrderDetailService orderDetailService;
    @Autowired
    private OrderMainLogService orderMainLogService;

    /**
     * Keeps the DAO as its concrete type so that store-specific queries such as getCount can be
     * reached through myDao, and also passes it to the base class, whose generic CRUD calls such
     * as super.update use it.
     */
    @Autowired
    public void setMyDao(OrderAfterSaleStoreDAO dao) {
        //这里即可设置自定义DAO，也可修改后再设置
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Refills delFlag, operator and operation time from the current login before every save made
     * through this method; the helpers below call myDao.update directly, so those three fields
     * keep their existing values on those paths.
     */
    @Override
    public void update(OrderAfterSaleServiceMainModel m) {
        //补充删除标志
        m.setDelFlag("1");
        //补充操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //补充操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }


    public void handleApply(String serviceUuid, String handleDesc, String handleType, String[] images) {

        //查询主信息
        OrderAfterSaleServiceMainModel mainModel = (OrderAfterSaleServiceMainModel) myDao.getByUuid(serviceUuid);
        // An unknown uuid stops here, before any state change or log entry is written.
        if (mainModel == null) {
            throw new AppException("mainmodel.not.existed");
        }

        //根据操作类型分别处理：1同意退款申请，2不同意退款申请
        handleByOperType(mainModel, handleType, handleDesc);

        //取前三张图片记入日志
        String image1 = "";
        String image2 = "";
        String image3 = "";
        // Up to three image names are copied in array order, extra ones are ignored and missing
        // slots stay empty; for example, two images set image1 and image2 and leave image3 as an
        // empty string.
        if (images != null) {
            for (int i = 0; i < images.length; i++) {
                if (i == 0) {
                    image1 = images[0];
                }

                if (i == 1) {
                    image2 = images[1];
                }

                if (i == 2) {
                    image3 = images[2];
                }
            }
        }

        //创建日志
        logService.createOrderAfterServiceLog(mainModel.getUuid(), LoginUserHelper.getStoreLoginUserUuid(),
                PlatFormRoleTypeEnum.STORE.getValue(), mainModel.getState(), handleDesc,
                image1, image2, image3);
    }


    //店铺某一状态的售后服务单数量
    public int getStoreOrderAfterSaleByState(String storeUuid, String state) {
        // Registering storeUuid and state with the EQ code in mapCondition marks both as equality
        // filters for the count query.
        OrderAfterSaleServiceMainQueryModel qm = new OrderAfterSaleServiceMainQueryModel();
        qm.setStoreUuid(storeUuid);
        qm.setState(state);
        qm.getMapCondition().put("storeUuid", ConditionOpTypeEnum.EQ.getCode());
        qm.getMapCondition().put("state", ConditionOpTypeEnum.EQ.getCode());
        return myDao.getCount(qm);
    }

    //店铺确认已完成服务
    public void receiveGoods(OrderAfterSaleServiceMainModel mainModel, String desc) {
        //1.更新订单主项状态
        mainModel.setState(OrderAfterSaleStatusEnum.SERVICESUCCESS.getValue());
        // Writes through the DAO directly rather than the overridden update. It then logs
        // SERVICESUCCESS and opens a refund that waits for confirmation, for the record's money,
        // with an empty description.
        myDao.update(mainModel);
        //2.增加日志信息
        logService.createOrderAfterServiceLog(mainModel.getUuid(), LoginUserHelper.getStoreLoginUserUuid(), PlatFormRoleTypeEnum.STORE.getValue(),
                mainModel.getState(), desc, "", "", "");

        //3. 创建退款
        returnMoneyService.createOrderReturnMoneyMainModel(mainModel.getOrderMainUuid(), mainModel.getUuid(),
                LoginUserHelper.getStoreLoginUserUuid(), PlatFormRoleTypeEnum.STORE.getValue(), mainModel.getMoney(),
                "", OrderAfterSaleBackMoneyStatusEnum.WAITCONFIRMBACKMONEY.getValue(), mainModel.getReturnType(), "");
    }

    // 根据操作类型分别处理：1同意退款申请，2不同意退款申请
    private void handleByOperType(OrderAfterSaleServiceMainModel mainModel, String handleType, String desc) {
        // A handleType that matches neither constant falls through with no state change, yet
        // handleApply still writes a log entry that carries the unchanged state.
        if (OrderAfterSaleServiceMainModel.STORE_HANDLE_AGREE.equals(handleType)) {        // 同意退款否
            agreeCustomerApply(mainModel, desc);
        } else if (OrderAfterSaleServiceMainModel.STORE_HANDLE_UNAGREE.equals(handleType)) {    //不同意退换货申请
            unAgreeCustomerApply(mainModel);
        }
    }

    // 商家同意退款
    private void agreeCustomerApply(OrderAfterSaleServiceMainModel mainModel, String desc) {

        //若是退款业务，则创建退款项
        if (OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(mainModel.getApplyType())) {
            //1.同意退货，创建退款信息
            returnMoneyService.createOrderReturnMoneyMainModel(mainModel.getOrderMainUuid(), mainModel.getUuid(),
                    LoginUserHelper.getStoreLoginUserUuid(), PlatFormRoleTypeEnum.STORE.getValue(), mainModel.getMoney(),
                    desc, OrderAfterSaleBackMoneyStatusEnum.WAITCONFIRMBACKMONEY.getValue(),mainModel.getReturnType(), desc);

        }

        //2.更新订单主项状态
        mainModel.setState(OrderAfterSaleStatusEnum.STOREAGREED.getValue());
        // The state becomes STOREAGREED for every apply type; only BACKMONEY applications get a
        // refund record first, created inside the same transaction.
        myDao.update(mainModel);
        updateOrderDetailState(mainModel,OrderAfterSaleStatusEnum.STOREAGREED.getValue());
    }


    //更新订单，在详情中
    private void updateOrderDetailState(OrderAfterSaleServiceMainModel mainModel,String state){
        // Each after-service detail links to one order detail through detailUuid, and that order
        // detail receives the same state; when there are no details, nothing changes on the order
        // side.
        List<OrderAfterServiceDetailModel> serviceDetailList = detailService.getOrderAfterServiceDetailModelListByUuid(mainModel.getUuid());
        for(OrderAfterServiceDetailModel serviceDetail:serviceDetailList){
            orderDetailService.updateOrderDetailState(serviceDetail.getDetailUuid(), state);
        }
    }

    //不同意退款申请
    private void unAgreeCustomerApply(OrderAfterSaleServiceMainModel mainModel) {
        //更新订单主项状态
        mainModel.setState(OrderAfterSaleStatusEnum.STOREUNAGREE.getValue());
        // Refusal only changes state: no refund is created, and the linked order detail lines are
        // set to STOREUNAGREE.
        myDao.update(mainModel);
        updateOrderDetailState(mainModel,OrderAfterSaleStatusEnum.STOREUNAGREE.getValue());
    }

}
