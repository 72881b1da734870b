package com.garrovia.b2b2c.shipment.storeaddress.service;

import com.garrovia.b2b2c.shipment.storeaddress.vo.StoreAddressModel;

/**
 * 商家地址，提供给其他模块（商家入驻）
 */
public interface StoreAddressInteractive {
	/** 保存一条商家地址（保留调用方给的 storeUuid），返回其 uuid */
	public String createStoreAddress(StoreAddressModel m);
}
