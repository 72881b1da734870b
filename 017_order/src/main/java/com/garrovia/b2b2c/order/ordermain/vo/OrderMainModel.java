/*
 * JPA entity for an order in order_main. It holds amounts split by payment source and two parallel
 * ';'-separated gift-card lists. The gift-card helpers split both lists on each call and pair
 * entries by index, so card i's deduction is money entry i. The lookup, the sum and the removal
 * helpers only read the fields and never change them; removals return new strings for the caller
 * to set back. The member-center button object is built on demand from the current state.
 */
package com.garrovia.b2b2c.order.ordermain.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 订单主表。礼品卡卡号 giftCardNo 与抵扣金额 giftCardMoney 是两个以";"分隔、按位置一一对应的列表。
 */
@Entity
@Table(name = "order_main")
public class OrderMainModel extends BaseModel {
	/** 订单编号 */
	private String orderId;
	private String customerUuid;
	private String storeUuid;
	private String storeName;
	/** 下单时间 yyyy-MM-dd HH:mm:ss */
	private String orderTime;
	/** 支付成功时间，未支付为空 */
	private String payTime;
	/** 订单状态，OrderStatusEnum 的 value */
	private String state;
	/** 配送方式名称 */
	private String shipTypeName;
	/** 商品总金额 */
	private double totalMoney;
	/** 附加费用（如运费） */
	private double affixation;
	/** 优惠金额 */
	private double freeMoney;
	/** 积分抵扣金额 */
	private double integralMoney;
	/** 优惠券抵扣金额 */
	private double couponMoney;
	/** 余额支付金额 */
	private double balanceMoney;
	/**
	 * Card numbers in order, e.g. A;B. Entries are compared as they stand, untrimmed.
	 */
	private String giftCardNo;
	/**
	 * Deductions as text in the same positions, e.g. 10;5.5 pairs 10 with card A and 5.5 with card
	 * B.
	 */
	private String giftCardMoney;

	/** 会员中心订单上的按钮 */
	public OrderUcenterButton getUcenterButton() {
		// A new button is built on each call from the state at that moment.
		return new OrderUcenterButton(this);
	}

	/** 该卡在列表中记录的抵扣金额，没有该卡时为 0 */
	public double getGiftCartAmountByCardNo(String cardNo) {
		// When the lists differ in length, only the shorter length is searched, and the first
		// match wins. So cards A;B;A with money 10;5;3 give 10 for A, and a null cardNo gives 0.
		String[] nos = split(giftCardNo);
		String[] moneys = split(giftCardMoney);
		for (int i = 0; i < nos.length && i < moneys.length; i++) {
			if (nos[i].equals(cardNo)) {
				return toDouble(moneys[i]);
			}
		}
		return 0;
	}

	/** 所有礼品卡的抵扣金额之和 */
	public double getDoubleGiftCartAmount() {
		double sum = 0;
		// Every amount counts, even one with no card in its position; 10;5.5 gives 15.5.
		for (String money : split(giftCardMoney)) {
			sum += toDouble(money);
		}
		return sum;
	}

	/** 去掉该卡后的卡号列表 */
	public String clearGiftCardNoByCardNo(String cardNo) {
		return without(giftCardNo, cardNo);
	}

	/** 去掉该卡对应位置后的金额列表 */
	public String clearGiftCardAmountByCardNo(String cardNo) {
		return without(giftCardMoney, cardNo);
	}

	/** list 去掉卡号列表中等于 cardNo 的那些位置 */
	private String without(String list, String cardNo) {
		// Positions always come from giftCardNo, even when list is the money list, so both results
		// stay aligned. For example, cards A;B;C, money 10;5;3 and cardNo B give A;C and 10;3.
		String[] nos = split(giftCardNo);
		String[] items = split(list);
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) {
			// Every position holding cardNo is dropped, not just the first, and items beyond the
			// end of the card list are kept.
			if (i < nos.length && nos[i].equals(cardNo)) {
				continue;
			}
			sb.append(sb.length() > 0 ? ";" : "").append(items[i]);
		}
		return sb.toString();
	}

	private static String[] split(String list) {
		// Null or empty yields no items. split drops trailing empty parts, so A;B; gives two.
		return StringUtil.isEmpty(list) ? new String[0] : list.split(";");
	}

	private static double toDouble(String money) {
		// Trims first; blank text gives 0 and non-numeric text throws NumberFormatException.
		return StringUtil.isEmpty(money.trim()) ? 0 : Double.parseDouble(money.trim());
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getCustomerUuid() {
		return customerUuid;
	}

	public void setCustomerUuid(String customerUuid) {
		this.customerUuid = customerUuid;
	}

	public String getStoreUuid() {
		return storeUuid;
	}

	public void setStoreUuid(String storeUuid) {
		this.storeUuid = storeUuid;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getOrderTime() {
		return orderTime;
	}

	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getShipTypeName() {
		return shipTypeName;
	}

	public void setShipTypeName(String shipTypeName) {
		this.shipTypeName = shipTypeName;
	}

	public double getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(double totalMoney) {
		this.totalMoney = totalMoney;
	}

	public double getAffixation() {
		return affixation;
	}

	public void setAffixation(double affixation) {
		this.affixation = affixation;
	}

	public double getFreeMoney() {
		return freeMoney;
	}

	public void setFreeMoney(double freeMoney) {
		this.freeMoney = freeMoney;
	}

	public double getIntegralMoney() {
		return integralMoney;
	}

	public void setIntegralMoney(double integralMoney) {
		this.integralMoney = integralMoney;
	}

	public double getCouponMoney() {
		return couponMoney;
	}

	public void setCouponMoney(double couponMoney) {
		this.couponMoney = couponMoney;
	}

	public double getBalanceMoney() {
		return balanceMoney;
	}

	public void setBalanceMoney(double balanceMoney) {
		this.balanceMoney = balanceMoney;
	}

	public String getGiftCardNo() {
		return giftCardNo;
	}

	public void setGiftCardNo(String giftCardNo) {
		this.giftCardNo = giftCardNo;
	}

	public String getGiftCardMoney() {
		return giftCardMoney;
	}

	public void setGiftCardMoney(String giftCardMoney) {
		this.giftCardMoney = giftCardMoney;
	}
}
