/*
 * Persists one after-sale service application in table order_after_service_main and adds read-only
 * views derived from its stored columns. Most @Transient fields are shadows: their getters ignore
 * the field and compute a value on each call. These computed values are status, service type and
 * refund type names from enum lookups, evidence URLs from a shared static FileService, an image
 * count, a deadline after applyTime, and fresh button objects that decide which actions the store
 * or member sees. Evidence URL getters need the static FileService, which is set only when Spring
 * calls setMyService on the component bean.
 */
package com.garrovia.b2b2c.orderaftersaleservice.orderaftersaleservicemain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.orderaftersaleservice.orderafterservicedetail.vo.OrderAfterServiceDetailModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 订单售后服务申请
 *
 */
@Entity
@Table(name = "order_after_service_main")
@Component
public class OrderAfterSaleServiceMainModel extends BaseModel {

	/**
	 * Values of sendGoods; the button classes test sendGoods against SENDGOODS_YES, so any other
	 * value, including the empty default, counts as not sent. These are non-final statics, so an
	 * assignment anywhere changes every such comparison.
	 */
	public static String SENDGOODS_YES = "1";
	public static String SENDGOODS_NO = "0";

	public static String STORE_HANDLE_AGREE = "1";
	public static String STORE_HANDLE_UNAGREE = "0";

	/**
	 * Static, so instances built by JPA or with new, which Spring does not inject, reach the same
	 * service; it stays null until setMyService runs, and a URL getter called before that throws
	 * NullPointerException.
	 */
	@Transient
	private static FileService fileService;

	/**
	 * Spring calls this on the component bean; it writes the class-wide field, so it affects every
	 * instance, and a later call replaces the service for all of them.
	 */
	@Autowired
	public void setMyService(FileService fileService) {
		OrderAfterSaleServiceMainModel.fileService = fileService;
	}


	/**
	 * Values of packageGoodOrNot, which starts as PACKAGE_GOOD on every new instance.
	 */
	public static String PACKAGE_GOOD = "1";
	public static String PACKAGE_BROKEN = "2";

	/**
	 * 订单Uuid
	 */
	private String orderMainUuid;

	/**
	 * 售后服务单号
	 */
	private String afterServiceNo;

	/**
	 * 会员Uuid
	 */
	private String customerUuid;

	/**
	 * 用户名
	 */
	private String userName;

	/**
	 * 门店Uuid
	 */
	private String storeUuid;

	/**
	 * 门店名
	 */
	private String storeName;

	/**
	 * 申请时间
	 */
	private String applyTime;

	/**
	 * 申请截止时间(申请时间后10日)
	 */
	@Transient
	private String overTime;

	/**
	 * 金额
	 */
	private double money;

	/**
	 * 原因
	 */
	private String reason;



	/**
	 * 服务类型
	 */
	private String applyType;

	/**
	 * 凭证
	 */
	private String evidence1;

	/**
	 * The evidenceNUrl fields are written only by their setters and never read: each
	 * getEvidenceNUrl asks fileService for the URL of the matching evidenceN value, so a URL set
	 * on the object is not what the getter returns.
	 */
	@Transient
	private String evidence1Url;

	private String evidence2;

	@Transient
	private String evidence2Url;

	private String evidence3;

	@Transient
	private String evidence3Url;

	/**
	 * 客户姓名
	 */
	private String customerName;

	/**
	 * 客户地址
	 */
	private String customerAddress;

	/**
	 * 客户电话
	 */
	private String customerTel;

	/**
	 * 处理状态
	 */
	private String state;

	/**
	 * 退款方式
	 */
	private String returnType= "1";

	/**
	 * 备注
	 */
	private String description;

	/**
	 * 退货物流单号
	 */
	private String backGoods;

	/**
	 * 收货状态
	 */
	private String receiveGoods = "";

	/**
	 * 发货状态
	 */
	private String sendGoods = "";

	/**
	 * 取消原因
	 */
	private String cancelReason = "";

	/**
	 * 包裹状况
	 */
	private String packageGoodOrNot = PACKAGE_GOOD;

	/**
	 * 包裹外观描述
	 */
	private String packageNote;

	/**
	 * 申请退款方式
	 */
	@Transient
	private String backTypeName = "";

	/**
	 * 申请状态
	 */
	@Transient
	private String statusName = "";

	/**
	 * 服务类型
	 */
	@Transient
	private String serviceTypeName = "";

	/**
	 * Like the URL fields, imageCount and the two button fields are only written by setters; their
	 * getters compute the result from the stored columns instead.
	 */
	@Transient
	private int imageCount = 0;

	@Transient
	private List<OrderAfterServiceDetailModel> detailModelList;

	@Transient
	private UcenterAfterServiceButton ucenterButton;

	@Transient
	private StoreAfterServiceButton storeButton;

	/**
	 * The four type flags have no setters, so they stay false; each isXType returns true only when
	 * applyType equals the matching OrderAfterSaleTypeEnum value and otherwise falls back to the
	 * false flag.
	 */
	@Transient
	private boolean backMoneyType = false;

	@Transient
	private boolean backGoodsType = false;

	@Transient
	private boolean repairGoodsType = false;

	@Transient
	private boolean changeGoodsType = false;

	public void setOrderMainUuid(String orderMainUuid) {
    	this.orderMainUuid=orderMainUuid;
    }
    public String getOrderMainUuid() {
    	return orderMainUuid;
    }

	public void setCustomerUuid(String customerUuid) {
    	this.customerUuid=customerUuid;
    }
    public String getCustomerUuid() {
    	return customerUuid;
    }

	public void setApplyTime(String applyTime) {
    	this.applyTime=applyTime;
    }
    public String getApplyTime() {
    	return applyTime;
    }

	public void setMoney(double money) {
    	this.money=money;
    }
    public double getMoney() {
    	return money;
    }

	public void setReason(String reason) {
    	this.reason=reason;
    }
    public String getReason() {
    	return reason;
    }

	public void setApplyType(String applyType) {
    	this.applyType=applyType;
    }
    public String getApplyType() {
    	return applyType;
    }

	public void setEvidence1(String evidence1) {
    	this.evidence1=evidence1;
    }
    public String getEvidence1() {
    	return evidence1;
    }

	public void setEvidence2(String evidence2) {
    	this.evidence2=evidence2;
    }
    public String getEvidence2() {
    	return evidence2;
    }

	public void setEvidence3(String evidence3) {
    	this.evidence3=evidence3;
    }
    public String getEvidence3() {
    	return evidence3;
    }

	public void setCustomerName(String customerName) {
    	this.customerName=customerName;
    }
    public String getCustomerName() {
    	return customerName;
    }

	public void setCustomerAddress(String customerAddress) {
    	this.customerAddress=customerAddress;
    }
    public String getCustomerAddress() {
    	return customerAddress;
    }

	public void setCustomerTel(String customerTel) {
    	this.customerTel=customerTel;
    }
    public String getCustomerTel() {
    	return customerTel;
    }

	public void setState(String state) {
    	this.state=state;
    }
    public String getState() {
    	return state;
    }

	public void setReturnType(String returnType) {
    	this.returnType=returnType;
    }
    public String getReturnType() {
    	return returnType;
    }

	public void setDescription(String description) {
    	this.description=description;
    }
    public String getDescription() {
    	return description;
    }

	public void setUserName(String userName) {
    	this.userName=userName;
    }
    public String getUserName() {
    	return userName;
    }

	public void setStoreUuid(String storeUuid) {
    	this.storeUuid=storeUuid;
    }
    public String getStoreUuid() {
    	return storeUuid;
    }

	public void setStoreName(String storeName) {
    	this.storeName=storeName;
    }
    public String getStoreName() {
    	return storeName;
    }


    public String getBackGoods() {
		return backGoods;
	}

	public void setBackGoods(String backGoods) {
		this.backGoods = backGoods;
	}

	/**
	 * Ignores backTypeName and translates returnType, which defaults to "1", through
	 * OrderAfterMoneyBackTypeEnum.
	 */
	public String getBackTypeName() {
		return OrderAfterMoneyBackTypeEnum.getNameByKey(this.getReturnType());
	}

	public void setBackTypeName(String backTypeName) {
		this.backTypeName = backTypeName;
	}

	public String getServiceTypeName() {
		return OrderAfterSaleTypeEnum.getNameByKey(this.getApplyType());
	}

	public void setServiceTypeName(String serviceTypeName) {
		this.serviceTypeName = serviceTypeName;
	}

	/**
	 * Ignores statusName; OrderAfterSaleStatusEnum.getNameByKey returns an empty string when state
	 * is null or matches no code, so an unknown state shows as blank.
	 */
	public String getStatusName() {
		return OrderAfterSaleStatusEnum.getNameByKey(this.getState());
	}

	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}


	public String getReceiveGoods() {
		return receiveGoods;
	}

	public void setReceiveGoods(String receiveGoods) {
		this.receiveGoods = receiveGoods;
	}


	public String getAfterServiceNo() {
		return afterServiceNo;
	}

	public void setAfterServiceNo(String afterServiceNo) {
		this.afterServiceNo = afterServiceNo;
	}

	public List<OrderAfterServiceDetailModel> getDetailModelList() {
		return detailModelList;
	}

	public void setDetailModelList(List<OrderAfterServiceDetailModel> detailModelList) {
		this.detailModelList = detailModelList;
	}

	/**
	 * Ignores the stored overTime: parses applyTime with DateFormatHelper.toDate, shifts it by
	 * overs (10) with getDateAfter and formats the result as yyyy-MM-dd HH:mm:ss. It is recomputed
	 * on every call, so changing applyTime changes the deadline.
	 */
	public String getOverTime() {
        int overs = 10;

        final String FORMAT_TIME_STR = "yyyy-MM-dd HH:mm:ss";

        Date overDate = DateFormatHelper.getDateAfter(DateFormatHelper.toDate(getApplyTime()),overs);
        // Each call keeps its own formatter; SimpleDateFormat holds mutable state and must not be
        // shared between threads without locking.
        DateFormat df = new SimpleDateFormat(FORMAT_TIME_STR);
        return df.format(overDate);
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public UcenterAfterServiceButton getUcenterButton() {
    	// Builds a new button view bound to this model on every call, so its answers follow the
    	// model's current state; the ucenterButton field and its setter play no part.
    	UcenterAfterServiceButton ucenterButton = new UcenterAfterServiceButton(this);
		return ucenterButton;
	}

	public void setUcenterButton(UcenterAfterServiceButton ucenterButton) {
		this.ucenterButton = ucenterButton;
	}

	public String getCancelReason() {
		return cancelReason;
	}

	public void setCancelReason(String cancelReason) {
		this.cancelReason = cancelReason;
	}

	public String getPackageGoodOrNot() {
		return packageGoodOrNot;
	}

	public void setPackageGoodOrNot(String packageGoodOrNot) {
		this.packageGoodOrNot = packageGoodOrNot;
	}

	public String getPackageNote() {
		return packageNote;
	}

	public void setPackageNote(String packageNote) {
		this.packageNote = packageNote;
	}

	public String getEvidence1Url() {
		// Throws NullPointerException if setMyService has not yet run, since fileService is then
		// null; what comes back for a null or empty evidence1 depends on FileService.
		return fileService.getOneFileUrl(getEvidence1());
	}

	public void setEvidence1Url(String evidence1Url) {
		this.evidence1Url = evidence1Url;
	}

	public String getEvidence2Url() {
		return fileService.getOneFileUrl(getEvidence2());
	}

	public void setEvidence2Url(String evidence2Url) {
		this.evidence2Url = evidence2Url;
	}

	public String getEvidence3Url() {
		return fileService.getOneFileUrl(getEvidence3());
	}

	public void setEvidence3Url(String evidence3Url) {
		this.evidence3Url = evidence3Url;
	}

	/**
	 * Counts filled evidence slots only as an unbroken run from evidence1: with evidence1 and
	 * evidence3 set but evidence2 empty the result is 1, and with evidence1 empty it is 0 whatever
	 * the other two hold.
	 */
	public int getImageCount() {
		int count = 0;
		if (!StringUtil.isEmpty(getEvidence1())){
			count = 1 ;
		}
		if (!StringUtil.isEmpty(getEvidence1()) && !StringUtil.isEmpty(getEvidence2())){
			count = 2 ;
		}
		if (!StringUtil.isEmpty(getEvidence1())&& !StringUtil.isEmpty(getEvidence2()) && !StringUtil.isEmpty(getEvidence3())){
			count = 3 ;
		}
		return count;
	}

	public void setImageCount(int imageCount) {
		this.imageCount = imageCount;
	}

	public String getSendGoods() {
		return sendGoods;
	}

	public void setSendGoods(String sendGoods) {
		this.sendGoods = sendGoods;
	}

	public StoreAfterServiceButton getStoreButton() {
		// Same as getUcenterButton: a fresh StoreAfterServiceButton per call, reading this model's
		// live state.
		StoreAfterServiceButton storeButton = new StoreAfterServiceButton(this);
		return storeButton;
	}

	public void setStoreButton(StoreAfterServiceButton storeButton) {
		this.storeButton = storeButton;
	}

	public boolean isBackMoneyType() {
		// A null applyType fails the equals test, so the method returns the false flag.
		if (OrderAfterSaleTypeEnum.BACKMONEY.getValue().equals(this.getApplyType())){
			return true;
		}
		return backMoneyType;
	}

	public boolean isBackGoodsType() {
		if (OrderAfterSaleTypeEnum.BACKGOODS.getValue().equals(this.getApplyType())){
			return true;
		}
		return backGoodsType;
	}

	public boolean isRepairGoodsType() {
		if (OrderAfterSaleTypeEnum.REPAIRGOODS.getValue().equals(this.getApplyType())){
			return true;
		}
		return repairGoodsType;
	}

	public boolean isChangeGoodsType() {
		if (OrderAfterSaleTypeEnum.CHANGEGOODS.getValue().equals(this.getApplyType())){
			return true;
		}
		return changeGoodsType;
	}





    @Override
    public String toString() {
        // Prefixes super.toString() and lists only part of the columns; afterServiceNo, backGoods,
        // the goods and package fields and cancelReason are left out, and no derived getter is
        // called, so no FileService is needed.
        return super.toString() + " , Model" + this.getClass().getName() + "[orderMainUuid="+getOrderMainUuid()+",customerUuid="+getCustomerUuid()+",applyTime="+getApplyTime()+",money="+getMoney()+",reason="+getReason()+",applyType="+getApplyType()+",evidence1="+getEvidence1()+",evidence2="+getEvidence2()+",evidence3="+getEvidence3()+",customerName="+getCustomerName()+",customerAddress="+getCustomerAddress()+",customerTel="+getCustomerTel()+",state="+getState()+",returnType="+getReturnType()+",description="+getDescription()+",userName="+getUserName()+",storeUuid="+getStoreUuid()+",storeName="+getStoreName()+",]";
    }

}
