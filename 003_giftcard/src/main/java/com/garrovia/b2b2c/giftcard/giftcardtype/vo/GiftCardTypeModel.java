/*
 * JPA entity for rows of gift_card_type that is also a Spring component, so its setter fills a
 * static FileService shared by all instances. image1 and image2 hold the file names built by the
 * service's upLoadImage. The path getters resolve those names to remote paths through FileService
 * on each call, not from the image1Path and image2Path fields. giftCardType and state both use "0"
 * and "1", with meanings given by the two constant pairs.
 */
package com.garrovia.b2b2c.giftcard.giftcardtype.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.annotation.Transient;
import org.springframework.stereotype.Component;

@Entity
@Component
@Table(name = "gift_card_type")
public class GiftCardTypeModel extends BaseModel {

	/**
	 * The same strings "0" and "1" are reused for state below, so always compare against the
	 * constant for the field at hand.
	 */
	public static final String GIFTTYPE_VIRTUAL = "0";// 虚拟卡
	public static final String GIFTTYPE_MATERIAL = "1";// 实体卡

	public static final String GIFTTYPE_UNISSUE = "0";// 未发行
	public static final String GIFTTYPE_ISSUE = "1";// 发行

	/**
	 * Static so that instances loaded by JPA can reach the service; it is null until Spring builds
	 * this component.
	 */
	@Transient
	private static FileService fileService;

	@Autowired
	public void setFileService(FileService bs) {
		fileService = bs;
	}

	private String giftCardName;
	private String giftCardType;// 1实体卡0虚拟卡
	private double amount;
	private double salePrice;
	private String state;// 状态0:未发行 1:发行
	/**
	 * Holds the stored file name, such as "abc0x.png", which getImage1Path uses as the key for
	 * getOneFileModel.
	 */
	private String image1;
	private String image2;
	@Transient
	private String image1Path;
	@Transient
	private String image2Path;

	public String getGiftCardName() {
		return giftCardName;
	}

	public void setGiftCardName(String giftCardName) {
		this.giftCardName = giftCardName;
	}

	public void setGiftCardType(String giftCardType) {
		this.giftCardType = giftCardType;
	}

	public String getGiftCardType() {
		return this.giftCardType;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public double getAmount() {
		return this.amount;
	}

	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	public double getSalePrice() {
		return this.salePrice;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getState() {
		return this.state;
	}

	public void setImage1(String image1) {
		this.image1 = image1;
	}

	public String getImage1() {
		return image1;
	}

	public void setImage2(String image2) {
		this.image2 = image2;
	}

	public String getImage2() {
		return image2;
	}

	/**
	 * Makes one FileService call per invocation and returns "" when no file model matches; the
	 * value given to setImage1Path is not read.
	 */
	public String getImage1Path() {
		FileModel fileModel = fileService.getOneFileModel(image1);
		if (null != fileModel) {
			return fileModel.getRemotePaths();
		}
		return "";
	}

	public void setImage1Path(String image1Path) {
		this.image1Path = image1Path;
	}

	/**
	 * Same lookup as getImage1Path, keyed by image2.
	 */
	public String getImage2Path() {
		FileModel fileModel = fileService.getOneFileModel(image2);
		if (null != fileModel) {
			return fileModel.getRemotePaths();
		}
		return "";
	}

	public void setImage2Path(String image2Path) {
		this.image2Path = image2Path;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(super.toString()));
		sb.append(" , Model").append(this.getClass().getName());
		// The label reads giftCardNo, but the value printed is the card name.
		sb.append("[giftCardNo=").append(this.getGiftCardName());
		sb.append(",giftCardType=").append(this.getGiftCardType());
		sb.append(",amount=").append(this.getAmount());
		sb.append(",salePrice=").append(this.getSalePrice());
		sb.append(",state=").append(this.getState());
		// Only the stored names are printed; the path getters are not called, so logging makes no
		// FileService call.
		sb.append(",image1=").append(this.getImage1());
		sb.append(",image2=").append(this.getImage2());
		sb.append(",]");
		return sb.toString();
	}
}
