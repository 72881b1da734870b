/*
 * Pick-up station entity mapped to pick_up_station and owned by a store through storeUuid. Besides
 * the stored columns it offers two derived read-only values. The first is area, a place name
 * looked up from province, city and region through a statically held AreasInteractiveService. The
 * second is openTime, the opening and closing times joined into one string.
 */
package com.garrovia.b2b2c.shipment.pickupstation.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.basicdata.interactive.service.AreasInteractiveService;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * PickUpStation数据模型
 * 
 */

@Entity  
@Table(name="pick_up_station")
@Component
public class PickUpStationModel extends BaseModel{
    /**
     * Static because Hibernate builds entity instances itself; Spring fills it through the
     * instance setter below when it creates this class as a component, and every instance then
     * shares it.
     */
    @Transient
    private static AreasInteractiveService areasInteractiveService;
	
	@Autowired
	public void setAreasInteractiveService(AreasInteractiveService areasInteractiveService){
		PickUpStationModel.areasInteractiveService=areasInteractiveService;
	}
	
	private String storeUuid="";						//所属商户UUID
	private String stationUuid="";						//自提站UUID
	private String stationName="";						//自提站名称
	private String stationAddress="";					//自提站地址
	private String stationLeader="";					//自提站联系人
	private String stationTel="";						//自提站联系电话
	private String province="";                         //省
	private String city="";								//市
	private String region="";							//区
	private String startOpenTime="";					//开门时间	
	private String endOpenTime="";						//关门时间
	private String state="";							//自提站状态(1:指配中.2:指配下线)
	
	/**
	 * Neither transient field is persisted, and their getters ignore them: getArea and getOpenTime
	 * compute their values on each call, so setArea and setOpenTime do not change what is read
	 * back.
	 */
	@Transient
	private String area="";
	@Transient
	private String openTime="";

	

	public void setStoreUuid(String obj) {this.storeUuid = obj;}            
	public String getStoreUuid() {return this.storeUuid;}
	
	public void setStationUuid(String obj) {this.stationUuid = obj;}            
	public String getStationUuid() {return this.stationUuid;}
	
	public void setStationName(String obj) {this.stationName = obj;}
	public String getStationName() {return this.stationName;}
	
	public void setStationAddress(String obj) {this.stationAddress = obj;}
	public String getStationAddress() {return this.stationAddress;}
	
	public void setStationLeader(String obj) {this.stationLeader = obj;}
	public String getStationLeader() {return this.stationLeader;}
	
	public void setStationTel(String obj) {this.stationTel = obj;}
	public String getStationTel() {return this.stationTel;}
	
	public void setProvince(String obj) {this.province = obj;}
	public String getProvince() {return this.province;}
	
	public void setCity(String obj) {this.city = obj;}
	public String getCity() {return this.city;}
	
	public void setRegion(String obj) {this.region = obj;}
	public String getRegion() {return this.region;}
	
	public String getStartOpenTime() {return startOpenTime;}
	public void setStartOpenTime(String startOpenTime) {this.startOpenTime = startOpenTime;}
	
	public String getEndOpenTime() {return endOpenTime;}
	public void setEndOpenTime(String endOpenTime) {this.endOpenTime = endOpenTime;}
	
	public void setState(String obj) {this.state = obj;}
	public String getState() {return this.state;}
	
	public String getArea() {
	    // Calls the shared area service on every read; it throws NullPointerException if Spring
	    // has not yet injected that service.
	    return areasInteractiveService.getAreaName(getProvince(),getCity(),getRegion());
    }
    public void setArea(String area) {
        this.area = area;
    }
    public String getOpenTime() {
	    // For example, start "08:00" and end "18:00" give "08:00 - 18:00"; with both left empty
	    // the result is " - ".
	    return getStartOpenTime()+" - "+getEndOpenTime();
    }
    public void setOpenTime(String openTime) {
        this.openTime = openTime;
    }

	/**
	 * Lists only the stored columns; area and openTime are left out, so printing a model never
	 * calls the area service.
	 */
	public String toString() {
        return super.toString() + " , Model" + this.getClass().getName() + "[storeUuid=" + getStoreUuid()+",stationUuid="+getStationUuid()+",stationName="+getStationName()+",stationAddress="+getStationAddress()+",stationLeader="+getStationLeader()+",stationTel="+getStationTel()+",province="+getProvince()+",city="+getCity()+",retion="+getRegion()+",startOpenTime="+getStartOpenTime()+",endOpenTime="+getEndOpenTime()+",state="+getState()+",]";
    }
}
