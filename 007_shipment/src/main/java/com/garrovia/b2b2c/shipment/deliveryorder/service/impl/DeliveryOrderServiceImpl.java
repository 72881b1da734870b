/*
 * Manages delivery orders. It creates them with generated identifiers and audit fields, records
 * logistics details when goods are sent, soft-deletes them, and builds delivery orders with detail
 * lines from an order. saveDeliveryData copies every line of an order. addDelivery copies only the
 * chosen lines and sets the order to PREPARESHIP, and update later sets it to SHIPPING. Both
 * builders go through the overridden create, so identifiers, delFlag and logisState are set the
 * same way each time.
 */
package com.garrovia.b2b2c.shipment.deliveryorder.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.order.interactive.service.OrderInteractiveService;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderStatusEnum;
import com.garrovia.b2b2c.order.ordermainaddress.service.OrderMainAddressService;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;
import com.garrovia.b2b2c.shipment.deliveryorder.dao.DeliveryOrderDAO;
import com.garrovia.b2b2c.shipment.deliveryorder.service.DeliveryOrderService;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderModel;
import com.garrovia.b2b2c.shipment.deliveryorder.vo.DeliveryOrderQueryModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.service.DeliveryOrderDetailService;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * DeliveryOrder 业务接口层实现代码
 *
 */

@Service
@Transactional
public class DeliveryOrderServiceImpl extends BaseServiceImpl<DeliveryOrderModel , DeliveryOrderQueryModel> implements DeliveryOrderService {
    private DeliveryOrderDAO deliveryOrderDAO = null;

    @Autowired
    private UuidService us ;

    @Autowired
    private OrderMainAddressService orderMainAddressService;

    @Autowired
    private OrderDetailService orderDetailService;

    @Autowired
    private DeliveryOrderDetailService deliveryOrderDetailService;

    @Autowired
    private OrderInteractiveService orderInteractiveService;


    /**
     * Keeps the DAO for the order lookup and passes it to the base class so that inherited
     * persistence calls work.
     */
    @Autowired
    public void setMyDao(DeliveryOrderDAO dao) {
        this.deliveryOrderDAO = dao;
        super.setDao(dao);
    }

    @Override
    public String create(DeliveryOrderModel m){
        // Any uuid already on m is replaced, so callers must read the uuid from m after this call.
        m.setUuid(us.getNextUuid());
        m.setDeliveryUuid(us.getNextUuid("DeliveryNo", 10));
        m.setDelFlag("1");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // New delivery orders start with logisState "0", and update moves it to "1".
        m.setLogisState("0");
        String ret = super.create(m);
        return ret;
    }

    @Override
    public void update(DeliveryOrderModel m){
        // Only the logistics fields come from m; everything else comes from the stored record. If
        // no record has m's uuid, the method does nothing, not even the order state change.
        DeliveryOrderModel model = getByUuid(m.getUuid());
        if(model != null){
            model.setDelFlag("1");
            // Unlike create and delete, update records the store login user as both operator and
            // sender.
            model.setOper(LoginUserHelper.getStoreLoginUserUuid());
            model.setOpeTime(DateFormatHelper.getNowTimeStr());
            model.setSendMan(LoginUserHelper.getStoreLoginUserUuid());
            model.setSendTime(DateFormatHelper.getNowTimeStr());
            model.setLogisType(m.getLogisType());
            // 物流公司格式: uuid,名称
            if(m.getLogisCompany().indexOf(",")>-1){
                String[] logis = m.getLogisCompany().split(",");
                model.setLogisCompany(logis[1]);
                model.setLogisCompanyUuid(logis[0]);
            }
            model.setLogicNo(m.getLogicNo());
            model.setVilidateCode(m.getVilidateCode());
            model.setLogisState("1");
            super.update(model);

            //修改主订单状态为已发货
            orderInteractiveService.updateOrderState(model.getOrderUuid(), OrderStatusEnum.SHIPPING.getValue(),LoginUserHelper.getStoreLoginUserUuid(),"");

        }
    }

    @Override
    public void delete(DeliveryOrderModel model){
        // Soft delete: the row is kept and rewritten through update with delFlag "2" and fresh
        // operator fields. The passed object is modified in place.
        DeliveryOrderModel m = model;
        // 数据绑定
        m.setDelFlag("2");
        m.setOper(LoginUserHelper.getLoginUserUuid());
        m.setOpeTime(DateFormatHelper.getNowTimeStr());
        // 调用持久化
        super.update(m);
    }

    @Override
    public List<DeliveryOrderModel> getDeliveryOrderModelByOrderId(String orderId){
        return deliveryOrderDAO.getDeliveryOrderModelByOrderId(orderId);
    }

    /**
     * 保存发货单
     * 保存订单商品信息到发货单商品表中
     * @param order
     */
    @Override
    public void saveDeliveryData(OrderMainModel order) {
        DeliveryOrderModel deliveryOrderModel = new DeliveryOrderModel();
        if(order != null) {
            //保存发货订单
            deliveryOrderModel.setUuid(us.getNextUuid());
            deliveryOrderModel.setDelFlag("1");
            deliveryOrderModel.setOper(LoginUserHelper.getLoginUserUuid());
            deliveryOrderModel.setOpeTime(DateFormatHelper.getNowTimeStr());
            deliveryOrderModel.setOrderUuid(order.getUuid());
            deliveryOrderModel.setOrderTime(order.getOrderTime());
            deliveryOrderModel.setLogisType(order.getShipTypeName());
            // The address is looked up by the order's uuid; if none is found, the receiver fields
            // stay unset.
            OrderMainAddressModel orderMainAddress = orderMainAddressService.getOrderMainAddressModelByUuid(order.getUuid());
            if(orderMainAddress != null){
                deliveryOrderModel.setReceiveMan(orderMainAddress.getName());
                deliveryOrderModel.setMobile(orderMainAddress.getMobile());
                deliveryOrderModel.setReceiveAddress(orderMainAddress.getAddress());
            }
            // This must run before the detail loop, which links each line to the uuid that create
            // assigns.
            create(deliveryOrderModel);
            List<OrderDetailModel> orderDetailList = orderDetailService.getOrderDetailModelByOrderId(order.getUuid());
            // An order with no detail lines still gets a delivery order, just one without lines.
            if(orderDetailList != null && orderDetailList.size()>0){
                //保存发货订单详情
                for(OrderDetailModel orderDetailModel : orderDetailList){
                    deliveryOrderDetailService.saveDeliveryOrderDetailData(deliveryOrderModel.getUuid(),orderDetailModel);
                }
            }
        }
    }

	/**
	 * The delivery order is created first so its detail rows can reference its uuid. A null or
	 * empty uuids list still produces a delivery order, and the order is set to PREPARESHIP in
	 * every case.
	 */
	@Override
	public void addDelivery(List<String> uuids,OrderMainAddressModel addressModel,OrderMainModel mainModel) {
		//创建发货单
		DeliveryOrderModel model = createDelivery(addressModel, mainModel);
		//创建发货单详细
		if(uuids != null && uuids.size()>0){
			addDeliveryDetail(uuids,model,mainModel);
		}
       //修改主订单状态为待发货
       orderInteractiveService.updateOrderState(mainModel.getUuid(), OrderStatusEnum.PREPARESHIP.getValue(),LoginUserHelper.getStoreLoginUserUuid(),"");
	}

	/**
	 * Both arguments are dereferenced, so neither may be null. Only the order and address fields
	 * are copied here; create supplies the identifiers and status.
	 */
	private DeliveryOrderModel createDelivery(OrderMainAddressModel addressModel,OrderMainModel mainModel){
		//创建发货单
		DeliveryOrderModel model = new DeliveryOrderModel();
		model.setOrderUuid(mainModel.getUuid());
		model.setOrderTime(mainModel.getOrderTime());
		model.setReceiveMan(addressModel.getName());
		model.setMobile(addressModel.getMobile());
		model.setReceiveAddress(addressModel.getAddress());
		create(model);
		return  model;
	}

	/**
	 * One delivery detail row is created per uuid, so a duplicated uuid yields two rows.
	 */
	private void addDeliveryDetail(List<String> uuids,DeliveryOrderModel model,OrderMainModel mainModel){
		for(String uuid :uuids){
			OrderDetailModel orderDetailModel = orderInteractiveService.getOrderDetailModelByDetailUuid(uuid);
			DeliveryOrderDetailModel deliveryOrderDetailModel = new DeliveryOrderDetailModel();
			deliveryOrderDetailModel.setSendUuid(model.getUuid());
			deliveryOrderDetailModel.setOrderMainUuid(mainModel.getUuid());
			// If the order line is not found, the row is still created with only its two link
			// fields set.
			if(orderDetailModel != null){
				deliveryOrderDetailModel.setProductName(orderDetailModel.getProductName());
				deliveryOrderDetailModel.setProductPrice(orderDetailModel.getFinalPrice());
				deliveryOrderDetailModel.setCount(orderDetailModel.getBuyNum());
				deliveryOrderDetailModel.setProductUuid(orderDetailModel.getProductUuid());
			}
			deliveryOrderDetailService.create(deliveryOrderDetailModel);
		}
	}
}
