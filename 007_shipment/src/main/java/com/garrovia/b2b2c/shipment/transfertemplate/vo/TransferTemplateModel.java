/*
 * Holds one freight template row of the transfer_template table: its owning store, charge type
 * code, who bears the fee, first-item and additional-item fees, free-shipping threshold, template
 * type and default flag. Its sub-templates are not columns; getTemplateSubList loads them by this
 * template's uuid through TransferTemplateSubService on every call. That service sits in a static
 * field that Spring fills when it builds this class as a component bean. Every Hibernate-created
 * instance shares that field, so the bean must exist before any entity asks for sub-templates.
 * String fields start as "" and the Double fees as null.
 */
package com.garrovia.b2b2c.shipment.transfertemplate.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.shipment.transfertemplatesub.service.TransferTemplateSubService;
import com.garrovia.b2b2c.shipment.transfertemplatesub.vo.TransferTemplateSubModel;

import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring component as well as a JPA entity; the instance Spring builds is what
 * runs the autowired setter below, which fills the static service for all instances.
 */
@Entity
@Table(name = "transfer_template")
@Component
public class TransferTemplateModel extends BaseModel {
	/** 自动注入成员 **/
	@Transient
	private static TransferTemplateSubService transferTemplateSubService;
	
	/**
	 * Spring does not autowire static fields directly, so injection goes through this instance
	 * setter, which writes the shared static field. Until it runs, the field is null and
	 * getTemplateSubList throws for any template that has a uuid.
	 */
	@Autowired
	public void setTransferTemplateSubService(TransferTemplateSubService transferTemplateSubService) {
		TransferTemplateModel.transferTemplateSubService = transferTemplateSubService;
	}
	
	/** 常量 **/
	/**默认续件费 10元**/
	public static final Double DEFAULT_AFFIX = 10.0D;
	
	/**店铺模版-默认**/
	public static final String STORE_TEMPLATE_DEFAULT = "1";	
	/**店铺模版-普通**/
	public static final String STORE_TEMPLATE_NORMAL = "0";
	
	/**卖家承担运费**/
	public static final String SELLER_CONTAIN_FEE = "1";
	/**买家承担运费**/
	public static final String BUYER_CONTAIN_FEE = "0";
	
	/** 模版名字 **/
	private String templateName = "";
	
	/** 所属店铺 **/
	private String storeUuid = "";
	
	/** 创建时间 **/
	private String createTime = "";
	
	/** 计费方式   0：按件，1：按重量，2：按体积 **/
	private String chargeType = "";
	
	/** 运费承担方式0买家  1卖家 模板类型是商家时候使用 用于控制运费承担方 	 **/
	private String isContainFee = "";
	
	/** 首件费用  **/
	private Double defaultUnit;
	
	/** 续件费用   **/
	private Double defautAffix;
	
	/** 包邮的最少件数  物流公司加价(只有商家模版下有效)	 **/
	private Double addUnit;
	
	/** 物流公司加价(只有商家模版下有效)	 **/
	private Double logisCoaddPricempany;
	
	/** 模板类型 0:平台 1:商品 2:商店 **/
	private String templateType = "";
	
	/** 包邮费用起点金额	 **/
	private Double freeMinAmount;
	
	/** 是否默认 0否 1是	 **/
	private String isDefault="0";

	/** 自定义属性 **/
	/**子模板**/
	@Transient
	private List<TransferTemplateSubModel> templateSubList = new ArrayList<TransferTemplateSubModel>();
	
	public List<TransferTemplateSubModel> getTemplateSubList() {
		// An empty uuid means the template has no row yet, so there is nothing to look up and null
		// is returned rather than an empty list.
		if(StringUtil.isEmpty(this.getUuid())){
			return null;
		}else{
			// Queries the database on each call; the service returns null for an empty uuid and
			// otherwise the DAO's list, which is empty when no sub-template matches.
			List<TransferTemplateSubModel> transferTemplateSubList = transferTemplateSubService.getSubTemplatesByTempUuid(this.getUuid());
			if(transferTemplateSubList != null){
				return transferTemplateSubList;
			}
		}
		return null;
	}

	public void setTemplateSubList(List<TransferTemplateSubModel> templateSubList) {
		this.templateSubList = templateSubList;
	}
	
	
	/**商店子模板**/
	@Transient
	private TransferTemplateSubModel storeSubModel = new TransferTemplateSubModel();

	public TransferTemplateSubModel getStoreSubModel() {
		return storeSubModel;
	}

	public void setStoreSubModel(TransferTemplateSubModel storeSubModel) {
		this.storeSubModel = storeSubModel;
	}	
	
	/**	 模板名字		 **/
	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getTemplateName() {
		return this.templateName;
	}	
	
	/**	 所属店铺		 **/
	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getStoreUuid() {
		return this.storeUuid;
	}	
	
	/**	 创建时间		 **/
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getCreateTime() {
		return this.createTime;
	}	
	
	/**	 计费方式   0：按件，1：按重量，2：按体积		 **/
	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getChargeType() {
		return this.chargeType;
	}	
	
	/**	 运费承担方式0买家  1卖家 模板类型是商家时候使用 用于控制运费承担方		 **/
	public void setIsContainFee(String isContainFee) {
		this.isContainFee = isContainFee;
	}

	public String getIsContainFee() {
		return this.isContainFee;
	}	

	/**	 首件费用 		 **/
	public void setDefaultUnit(Double defaultUnit) {
		this.defaultUnit = defaultUnit;
	}

	public Double getDefaultUnit() {
		return this.defaultUnit;
	}

	/**	 续件费用  		 **/
	public void setDefautAffix(Double defautAffix) {
		this.defautAffix = defautAffix;
	}

	public Double getDefautAffix() {
		return this.defautAffix;
	}

	/** 包邮的最少件数 物流公司加价(只有商家模版下有效)  		 **/
	public void setAddUnit(Double addUnit) {
		this.addUnit = addUnit;
	}

	public Double getAddUnit() {
		return this.addUnit;
	}
	
	/** 物流公司加价(只有商家模版下有效)  		 **/
	public void setLogisCoaddPricempany(Double logisCoaddPricempany) {
		this.logisCoaddPricempany = logisCoaddPricempany;
	}

	public Double getLogisCoaddPricempany() {
		return this.logisCoaddPricempany;
	}

	/**	 模板类型 0:平台 1:商品 2:商店		 **/
	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public String getTemplateType() {
		return this.templateType;
	}	

	/**	 包邮费用起点金额 		 **/
	public void setFreeMinAmount(Double freeMinAmount) {
		this.freeMinAmount = freeMinAmount;
	}

	public Double getFreeMinAmount() {
		return this.freeMinAmount;
	}

	
	/**
	 * isDefault starts at "0". TransferTemplateSubServiceImpl compares it with
	 * STORE_TEMPLATE_NORMAL, not with templateType, to choose which store templates contribute
	 * selected cities.
	 */
	public String getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
	}
	
	@Override
	public String toString() {
		// Fields print in declaration order after the BaseModel text, each followed by a comma, so
		// the output ends with ",]"; null fees print as null, e.g.
		// "[templateName=A,...,freeMinAmount=null,]".
		return super.toString() + " , Model" + this.getClass().getName()
				+ "[" + "templateName=" + this.getTemplateName() + ","
				+ "storeUuid=" + this.getStoreUuid() + ","
				+ "createTime=" + this.getCreateTime() + ","
				+ "chargeType=" + this.getChargeType() + ","
				+ "isContainFee=" + this.getIsContainFee() + ","
				+ "defaultUnit=" + this.getDefaultUnit() + ","
				+ "defautAffix=" + this.getDefautAffix() + ","
				+ "addUnit=" + this.getAddUnit() + ","
				+ "logisCoaddPricempany=" + this.getLogisCoaddPricempany() + ","
				+ "templateType=" + this.getTemplateType() + ","
				+ "freeMinAmount=" + this.getFreeMinAmount() + ","
				+ "]";
	}
}
