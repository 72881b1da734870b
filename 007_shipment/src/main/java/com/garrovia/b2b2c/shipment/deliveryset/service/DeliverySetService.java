/*
 * Delivery-charge settings service: it inherits the generic CRUD and query operations from
 * BaseService and adds two calls, saving a charge type with its accounting rules and fetching one
 * store's settings.
 */
package com.garrovia.b2b2c.shipment.deliveryset.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetModel;
import com.garrovia.b2b2c.shipment.deliveryset.vo.DeliverySetQueryModel;

public interface DeliverySetService extends BaseService<DeliverySetModel, DeliverySetQueryModel> {
    public DeliverySetModel saveDeliverySet(String chargeType,String accountingRules);
    public DeliverySetModel getDeliverySetByStoreUuid(String storeUuid);
}
