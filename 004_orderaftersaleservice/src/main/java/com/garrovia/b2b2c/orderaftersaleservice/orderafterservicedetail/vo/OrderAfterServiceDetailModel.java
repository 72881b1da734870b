/*
 * Hibernate entity for one after-sale service detail row, mapped to order_after_service_detail. It
 * holds the owning after-sale service uuid, the product uuid and name, the quantity and the order
 * detail uuid. It is also a Spring component, so the order detail service can be injected into a
 * static field shared by all instances. getOd uses that field to load the order detail line by
 * detailUuid on each call.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.order.orderdetail.service.OrderDetailService;
import com.garrovia.b2b2c.order.orderdetail.vo.OrderDetailModel;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Table(name = "order_after_service_detail")
@Component
public class OrderAfterServiceDetailModel extends BaseModel {
	/**
	 * Static and transient: entities that Hibernate builds are not wired by Spring, so they all
	 * share the one instance set when Spring wires the component, and getOd needs it set first.
	 */
	@Transient
	private static OrderDetailService detailService;
	
	
	// 售后服务单uuid
	private String afterSaleServiceUuid;
	
	// 上架商品uuid
	private String productUuid;
	
	//名字
	private String productName;
	
	// 售后商品数量
	private int afterServiceNum;	
	
	private String detailUuid;
	
	/**
	 * Not persisted, and the getter below does not read it.
	 */
	@Transient
	private OrderDetailModel od;
	
	@Autowired
    public void setMyService(OrderDetailService bs) {
        this.detailService = bs;
    }

	
    /**
     * Description: setAfterSaleServiceUuid (售后服务单uuid)
     * 
     * @param obj
     *            售后服务单uuid
     */
	public void setAfterSaleServiceUuid(String obj) {
		this.afterSaleServiceUuid = obj;
	}

    /**
     * Description: getAfterSaleServiceUuid (售后服务单uuid)
     */
	public String getAfterSaleServiceUuid() {
		return afterSaleServiceUuid;
	}

    /**
     * Description: setProductUuid (上架商品uuid)
     * 
     * @param obj
     *            上架商品uuid
     */
	public void setProductUuid(String obj) {
		this.productUuid = obj;
	}

    /**
     * Description: getProductUuid (上架商品uuid)
     */
	public String getProductUuid() {
		return productUuid;
	}

    /**
     * Description: setProductName (名字)
     * 
     * @param obj
     *            名字
     */
	public void setProductName(String obj) {
		this.productName = obj;
	}

    /**
     * Description: getProductName (名字)
     */
	public String getProductName() {
		return productName;
	}

    /**
     * Description: setAfterServiceNum (售后商品数量)
     * 
     * @param obj
     *            售后商品数量
     */
	public void setAfterServiceNum(int obj) {
		this.afterServiceNum = obj;
	}

    /**
     * Description: getAfterServiceNum (售后商品数量)
     */
	public int getAfterServiceNum() {
		return afterServiceNum;
	}
	
	

	

	public String getDetailUuid() {
		return detailUuid;
	}


	public void setDetailUuid(String detailUuid) {
		this.detailUuid = detailUuid;
	}

	
	public OrderDetailModel getOd() {
		// Fetches by detailUuid through the shared service on every call instead of returning the
		// od field, so a value passed to setOd is not what this returns.
		return (OrderDetailModel) detailService.getByUuid(this.getDetailUuid());
	}


	public void setOd(OrderDetailModel od) {
		this.od = od;
	}


	@Override
	public String toString() {
		// detailUuid is left out of this text.
		return super.toString() + " , Model" + this.getClass().getName() + 
																		"[" +
																		 "afterSaleServiceUuid=" + this.getAfterSaleServiceUuid() + 
			",productUuid=" + this.getProductUuid() + 
			",productName=" + this.getProductName() + 
			",afterServiceNum=" + this.getAfterServiceNum() + 
						",]";
	}
}
