package com.garrovia.b2b2c.shipment.deliveryorderdetail.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.stereotype.Component;

/**
 * 
 * 送货单明细表 <-->model==>DeliveryOrderDetailModel
 * 
 */
@Entity
@Table(name="delivery_order_detail")
@Component
public class DeliveryOrderDetailModel extends BaseModel {

	/** 订单UUID */
	private String orderMainUuid; // 订单UUID
	/** 送货单Uuid */
	private String sendUuid; // 送货单Uuid
	/** 产品UUID */
	private String productUuid; // 产品UUID
	/** 数量 */
	private Integer count; // 数量
	/** 产品名称 */
	private String productName; // 产品名称
	/** 产品价格 */
	private Double productPrice; // 产品价格
	
	/**
	 * Not persisted. This field is only the fallback value of 0 that getDetailTotalPrice returns
	 * when the price computation fails.
	 */
	@Transient
	private double detailTotalPrice=0;

    /**
     * 获取商品总价
     * @return 商品总价
     */
    public double getDetailTotalPrice() {
        // The format's point is fixed, so Double.parseDouble reads it whatever the server's locale.
        try {
            DecimalFormat df1 = new DecimalFormat("####.00", DecimalFormatSymbols.getInstance(Locale.ROOT));
            // Unboxing productPrice or count throws NullPointerException when either is null. The
            // catch below then returns 0. The pattern "####.00" rounds half-even to two decimals,
            // so 12.5 * 3 = 37.5 formats as "37.50" and parses back as 37.5.
            return Double.parseDouble(df1.format(this.getProductPrice() * this.getCount()));// 返回两位小数的总价
        } catch (Exception e) {
           return detailTotalPrice;
        }
    }
	
	
	/**
	 * 设置 订单UUID
     * @param orderMainUuid 订单UUID
	 */
	public void setOrderMainUuid (String orderMainUuid){
		this.orderMainUuid = orderMainUuid;
	}

	/**
	 * 获取 订单UUID
     * @return 返回 订单UUID
	 */
	public String getOrderMainUuid (){
		return this.orderMainUuid;
	}
	
	
	
	/**
	 * 设置 送货单Uuid
     * @param sendUuid 送货单Uuid
	 */
	public void setSendUuid (String sendUuid){
		this.sendUuid = sendUuid;
	}

	/**
	 * 获取 送货单Uuid
     * @return 返回 送货单Uuid
	 */
	public String getSendUuid (){
		return this.sendUuid;
	}
	
	
	
	/**
	 * 设置 产品UUID
     * @param productUuid 产品UUID
	 */
	public void setProductUuid (String productUuid){
		this.productUuid = productUuid;
	}

	/**
	 * 获取 产品UUID
     * @return 返回 产品UUID
	 */
	public String getProductUuid (){
		return this.productUuid;
	}
	
	
	
	/**
	 * 设置 数量
     * @param count 数量
	 */
	public void setCount (Integer count){
		this.count = count;
	}

	/**
	 * 获取 数量
     * @return 返回 数量
	 */
	public Integer getCount (){
		return this.count;
	}
	
	
	
	/**
	 * 设置 产品名称
     * @param productName 产品名称
	 */
	public void setProductName (String productName){
		this.productName = productName;
	}

	/**
	 * 获取 产品名称
     * @return 返回 产品名称
	 */
	public String getProductName (){
		return this.productName;
	}
	
	
	
	/**
	 * 设置 产品价格
     * @param productPrice 产品价格
	 */
	public void setProductPrice (Double productPrice){
		this.productPrice = productPrice;
	}

	/**
	 * 获取 产品价格
     * @return 返回 产品价格
	 */
	public Double getProductPrice (){
		return this.productPrice;
	}
	
	
	
	
	
	public String toString() {
        return super.toString()+" , Model"+this.getClass().getName()+
					"[orderMainUuid="+getOrderMainUuid()+
					",sendUuid="+getSendUuid()+
					",productUuid="+getProductUuid()+
	 				",count="+getCount()+
 					",productName="+getProductName()+
 					",productPrice="+getProductPrice()+
			 		",]";
    }

}
