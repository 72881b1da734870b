/*
 * Handles the customer side of after-sale requests: creating, resubmitting, cancelling, listing
 * and counting them. saveAfterService and updateAfterService fill the after-sale record from the
 * order and the logged-in customer. They then write its detail rows and a customer log entry, and
 * copy the resulting state onto the order detail line. cancelAfterService closes a record and its
 * linked order details, while the list query fetches a page of uuids, loads each record and
 * attaches its detail rows. Every public method runs inside the class-level transaction.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.exception.AppException;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.customermgr.customer.service.CustomerInteractive;
import com.garrovia.b2b2c.customermgr.customer.vo.CustomerModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermainlog.service.OrderMainLogService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.dao.OrderAfterSaleUcenterDAO;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.service.OrderAfterSaleUcenterService;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleServiceMainQueryModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.OrderAfterSaleStatusEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo.PlatFormRoleTypeEnum;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.service.OrderAfterServiceDetailService;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicelog.service.OrderAfterServiceLogService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional
public class OrderAfterSaleUcenterServiceImpl extends
        BaseServiceImpl<OrderAfterSaleServiceMainModel, OrderAfterSaleServiceMainQueryModel> implements OrderAfterSaleUcenterService {

    // 此DAO可直接使用（已经过Spring实例化）
    private OrderAfterSaleUcenterDAO myDao = null;
    @Autowired
    private UuidService us;
    @Autowired
    private OrderAfterServiceLogService logService;
    @Autowired
    private OrderAfterServiceDetailService detailService;
    @Autowired
    private OrderDetailService orderDetailService;
    @Autowired
    private OrderMainLogService orderMainLogService;
    @Autowired
    private CustomerInteractive customerService;

    /**
     * The typed reference serves the custom count and list queries, and the base class receives
     * the same DAO for generic create, update and getByUuid.
     */
    @Autowired
    public void setMyDao(OrderAfterSaleUcenterDAO dao) {
        //这里即可设置自定义DAO，也可修改后再设置
        this.myDao = dao;
        super.setDao(dao);
    }

    /**
     * Generates both the primary key and the after-sale number before the insert; createModel does
     * the same itself and calls super.create, so those keys are not generated twice.
     */
    @Override
    public String create(OrderAfterSaleServiceMainModel m) {
        //补充主键
        m.setUuid(us.getNextUuid());
        //补充售后单号
        m.setAfterServiceNo(us.getNextUuid("AfterSale", 10));
        //补充删除标志
        m.setDelFlag("1");
        //补充操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //补充操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        String ret = super.create(m);
        return ret;
    }

    //创建售后申请
    public OrderAfterSaleServiceMainModel createModel(OrderAfterSaleServiceMainModel m, OrderMainModel orderMain, OrderDetailModel orderDetail, String[] imageName) {
        //补充唯一标识
        m.setUuid(us.getNextUuid());

        //补充售后单号
        m.setAfterServiceNo(us.getNextUuid("AfterSale", 10));
        //补充删除标志
        m.setDelFlag("1");
        //补充操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //补充操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //订单主表UUID
        m.setOrderMainUuid(orderMain.getUuid());
        //售后状态
        m.setState(OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue());
        //订单所属店铺UUID
        m.setStoreUuid(orderMain.getStoreUuid());
        //订单所属店铺名
        m.setStoreName(orderMain.getStoreName());

        //前台用户UUID
        m.setCustomerUuid(LoginUserHelper.getCustomerLoginUserUuid());
        // The customer name is looked up by the logged-in customer uuid; when no customer is
        // found, the name is stored as an empty string.
        CustomerModel cm = customerService.getCustomerModelByCondition(LoginUserHelper.getCustomerLoginUserUuid());
        if (cm != null) {
            //前台用户名
            m.setUserName(cm.getCustomerName());
        } else {
            m.setUserName("");
        }

        //申请时间
        m.setApplyTime(DateFormatHelper.getNowTimeStr());

        // Only the first three image names are kept, in order; for example, four images fill
        // evidence1 to evidence3 and drop the fourth. With a null array or fewer images, the
        // unfilled evidence fields keep whatever the caller set.
        if (imageName != null) {
            for (int i = 0; i < imageName.length; i++) {
                if (i == 0) {
                    m.setEvidence1(imageName[0]);
                }

                if (i == 1) {
                    m.setEvidence2(imageName[1]);
                }

                if (i == 2) {
                    m.setEvidence3(imageName[2]);
                }

            }
        }

        // The insert uses the base create so the uuid and number set above are kept; the same
        // model object, now carrying its uuid, is returned for the detail and log steps.
        super.create(m);
        return m;
    }

    /**
     * Resubmits an existing application: uuid and after-sale number stay as they are on the
     * incoming model, while the state returns to WAITSTOREHANDLED and the apply time is renewed,
     * so the request goes back to the store.
     */
    public OrderAfterSaleServiceMainModel updateModel(OrderAfterSaleServiceMainModel m, OrderMainModel orderMain, OrderDetailModel orderDetail, String[] imageName) {

        //补充删除标志
        m.setDelFlag("1");
        //补充操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //补充操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());

        //订单主表UUID
        m.setOrderMainUuid(orderMain.getUuid());
        //售后状态
        m.setState(OrderAfterSaleStatusEnum.WAITSTOREHANDLED.getValue());
        //订单所属店铺UUID
        m.setStoreUuid(orderMain.getStoreUuid());
        //订单所属店铺名
        m.setStoreName(orderMain.getStoreName());

        //前台用户UUID
        m.setCustomerUuid(LoginUserHelper.getCustomerLoginUserUuid());
        CustomerModel cm = customerService.getCustomerModelByCondition(LoginUserHelper.getCustomerLoginUserUuid());
        if (cm != null) {
            //前台用户名
            m.setUserName(cm.getCustomerName());
        } else {
            m.setUserName("");
        }

        //申请时间
        m.setApplyTime(DateFormatHelper.getNowTimeStr());

        // Clearing the three evidence fields first keeps old images from surviving a resubmission;
        // for example, a record that had three images and is resubmitted with one ends with
        // evidence2 and evidence3 empty.
        m.setEvidence1("");
        m.setEvidence2("");
        m.setEvidence3("");
        if (imageName != null) {
            for (int i = 0; i < imageName.length; i++) {
                if (i == 0) {
                    m.setEvidence1(imageName[0]);
                }

                if (i == 1) {
                    m.setEvidence2(imageName[1]);
                }

                if (i == 2) {
                    m.setEvidence3(imageName[2]);
                }

            }
        }

        super.update(m);
        return m;
    }


    //保存售后信息
    public void saveAfterService(OrderMainModel orderMain, OrderDetailModel orderDetail, OrderAfterSaleServiceMainModel mainModel, String[] imageName, int backNum) {
        //创建售后主信息
        OrderAfterSaleServiceMainModel dbModel = createModel(mainModel, orderMain, orderDetail, imageName);
        //创建售后信息详情
        detailService.createServiceDetail(dbModel, orderDetail, backNum);
        //售后日志
        logService.createOrderAfterServiceLog(dbModel.getUuid(), dbModel.getCustomerUuid(), PlatFormRoleTypeEnum.CUSTOMER.getValue(),
                dbModel.getState(), dbModel.getDescription(), dbModel.getEvidence1(), dbModel.getEvidence2(), dbModel.getEvidence3());

        // The order detail line takes the after-sale state, which is WAITSTOREHANDLED here.
        // createModel has to run first because the detail rows and the log entry use the uuid it
        // assigns.
        orderDetail.setState(dbModel.getState());
        orderDetailService.update(orderDetail);
    }

    //更新售后信息
    public void updateAfterService(OrderMainModel orderMain, OrderDetailModel orderDetail, OrderAfterSaleServiceMainModel mainModel, String[] imageName, int backNum) {
        //更新售后主信息
        OrderAfterSaleServiceMainModel dbModel = updateModel(mainModel, orderMain, orderDetail, imageName);
        //更新售后信息详情
        detailService.updateServiceDetail(dbModel, orderDetail, backNum);
        //售后日志
        logService.createOrderAfterServiceLog(dbModel.getUuid(), dbModel.getCustomerUuid(), PlatFormRoleTypeEnum.CUSTOMER.getValue(),
                dbModel.getState(), dbModel.getDescription(), dbModel.getEvidence1(), dbModel.getEvidence2(), dbModel.getEvidence3());

        // Follows the same sequence as saveAfterService, but updates the detail rows instead of
        // creating them, and again sets the order detail line to WAITSTOREHANDLED.
        orderDetail.setState(dbModel.getState());
        orderDetailService.update(orderDetail);
    }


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

    /**
     * Instead of removing the row, delete writes delFlag "2", whereas create and update write "1",
     * together with the current operator and time, through the base update.
     */
    public void delete(OrderAfterSaleServiceMainModel m) {
        m.setDelFlag("2");
        //补充操作人
        m.setOper(LoginUserHelper.getLoginUserUuid());
        //补充操作时间
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        super.update(m);
    }

    //统计售后信息条数
    public int getAfterServiceCount(OrderAfterSaleServiceMainQueryModel qm) {
        // Delegates to the custom DAO count so a caller can page through
        // getAfterServiceListByCondition with the same query model.
        return myDao.getAfterServiceCount(qm);
    }


    //查询售后信息结果集合
    public List<OrderAfterSaleServiceMainModel> getAfterServiceListByCondition(OrderAfterSaleServiceMainQueryModel qm, int start, int pageShow) {
        List<OrderAfterSaleServiceMainModel> returnList = new ArrayList<>();
        // The DAO returns only uuids for the requested page. Each one is then loaded as a full
        // record, one lookup per row, before exeResultList adds one more detail lookup per row.
        List<String> afterSaleList = myDao.getAfterServiceListByCondition(qm, start, pageShow);
        for (String uuid : afterSaleList) {
            OrderAfterSaleServiceMainModel oassm = getByUuid(uuid);
            returnList.add(oassm);
        }

        //处理结果
        return exeResultList(returnList);
    }


    //退货取消售后申请
    public void cancelAfterService(OrderAfterSaleServiceMainModel mainModel, String cancelContent, String oper) {

        // A null model is rejected before any write; the closing log entry later names the oper
        // argument as the actor rather than the current login.
        if (mainModel == null) {
            throw new AppException("afterservice.empty");
        }

        //更新售后主信息,设置状态
        mainModel.setState(OrderAfterSaleStatusEnum.CLOSED.getValue());
        // Goes through this.update so that operator, time and delFlag are refreshed along with the
        // CLOSED state.
        this.update(mainModel);

        //更新售后详情项的状态
        List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(mainModel.getUuid());
        if (detailList != null && detailList.size() > 0) {
            for (OrderAfterServiceDetailModel detail : detailList) {
                // Detail rows without a linked order detail are skipped; each linked line is set
                // to CLOSED.
                OrderDetailModel od = detail.getOd();
                if (od != null) {
                    od.setState(OrderAfterSaleStatusEnum.CLOSED.getValue());
                    orderDetailService.update(od);
                }
            }
        }

        //售后信息日志
        logService.createOrderAfterServiceLog(mainModel.getUuid(), oper, PlatFormRoleTypeEnum.CUSTOMER.getValue(), OrderAfterSaleStatusEnum.CLOSED.getValue(),
                cancelContent, "", "", "");
    }

    //------------------------私有方法------------------------------


    //处理返回数据
    private List<OrderAfterSaleServiceMainModel> exeResultList(List<OrderAfterSaleServiceMainModel> tempList) {
        List<OrderAfterSaleServiceMainModel> ommList = new ArrayList<>();
        // Null entries are passed through as null, which keeps positions aligned with the uuid
        // page. Each non-null record gets its detail list set in place, so the caller's objects
        // are changed as well.
        for (OrderAfterSaleServiceMainModel omm : tempList) {
            //处理信息，关联查询
            if (omm != null) {
                //查询售后详情
                List<OrderAfterServiceDetailModel> detailList = detailService.getOrderAfterServiceDetailModelListByUuid(omm.getUuid());
                omm.setDetailModelList(detailList);
            }

            ommList.add(omm);
        }
        return ommList;
    }
}
