/*
 * Carries data from DeliveryOrderController to the shipping templates: the order, its item lines
 * and address for the order view, and the delivery order lines, logistics companies and delivery
 * type options for the delivery order info page. Each field starts as an empty object or list, so
 * a template reading a field the controller did not set finds an empty value rather than null,
 * unless a setter was given null. Fields are package-private and exposed through plain getters and
 * setters.
 */
package com.garrovia.b2b2c.shipment.storeback.web.deliveryorder.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.DataTablesPageParam;
import com.garrovia.b2b2c.baseframework.basecrud.web.vo.BaseWebModel;
import com.garrovia.b2b2c.basicdata.logisticscompany.vo.LogisticsCompanyModel;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;
import com.garrovia.b2b2c.order.ordermain.vo.OrderMainModel;
import com.garrovia.b2b2c.order.ordermainaddress.vo.OrderMainAddressModel;
import com.garrovia.b2b2c.shipment.deliveryorderdetail.vo.DeliveryOrderDetailModel;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOrderWebModel extends BaseWebModel {
    
    /**
     * mainModel : 主订单Model
     */
    OrderMainModel mainModel = new OrderMainModel();
    
    /**
     * Item lines of the main order, filled in toView from the order detail list.
     */
    List<OrderDetailModel> detailModels = new ArrayList<OrderDetailModel>();
    
    /**
     * addressModel : 收货人信息Model
     */
    OrderMainAddressModel addressModel = new OrderMainAddressModel();
    
    /**
     * deliveryOrderDetailModels发货单具体件数信息列表
     */
    List<DeliveryOrderDetailModel> deliveryOrderDetailModels = new ArrayList<DeliveryOrderDetailModel>();
    
    /**
     * logisticsCompanyModels
     * 物流信息
     */
    List<LogisticsCompanyModel> logisticsCompanyModels = new ArrayList<LogisticsCompanyModel>();
    
    /**
     * logistypeList
     * 配送方式枚举
     */
    List<DataTablesPageParam> logistypeList = new ArrayList<DataTablesPageParam>();
    
    
    //-------------------------------get/set---------------------------------
    public List<DataTablesPageParam> getLogistypeList() {
        // Getters return the held list itself, so changes made by a caller show up in this model.
        return logistypeList;
    }

    public void setLogistypeList(List<DataTablesPageParam> logistypeList) {
        this.logistypeList = logistypeList;
    }

    public List<LogisticsCompanyModel> getLogisticsCompanyModels() {
        return logisticsCompanyModels;
    }

    public void setLogisticsCompanyModels(List<LogisticsCompanyModel> logisticsCompanyModels) {
        this.logisticsCompanyModels = logisticsCompanyModels;
    }

    public List<DeliveryOrderDetailModel> getDeliveryOrderDetailModels() {
        return deliveryOrderDetailModels;
    }

    public void setDeliveryOrderDetailModels(
            List<DeliveryOrderDetailModel> deliveryOrderDetailModels) {
        this.deliveryOrderDetailModels = deliveryOrderDetailModels;
    }

    public OrderMainModel getMainModel() {
        return mainModel;
    }

    /**
     * Setters replace the empty default, so a null passed in here reaches the template as null.
     */
    public void setMainModel(OrderMainModel mainModel) {
        this.mainModel = mainModel;
    }

    public List<OrderDetailModel> getDetailModels() {
        return detailModels;
    }

    public void setDetailModels(List<OrderDetailModel> detailModels) {
        this.detailModels = detailModels;
    }

    public OrderMainAddressModel getAddressModel() {
        return addressModel;
    }

    public void setAddressModel(OrderMainAddressModel addressModel) {
        this.addressModel = addressModel;
    }
}
