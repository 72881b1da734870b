/*
 * Declares contract operations: the BaseService create, read, update and delete set, creating and
 * updating a contract with one uploaded annex file, four methods that set a single paid or created
 * flag by contract uuid, and two lookups keyed by a merchant account uuid.
 */
package com.garrovia.b2b2c.store.storecontract.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractModel;
import com.garrovia.b2b2c.store.storecontract.vo.StoreContractQueryModel;

import org.springframework.web.multipart.MultipartFile;

public interface StoreContractInteractiveService extends BaseService<StoreContractModel, StoreContractQueryModel> {

    String createContract(StoreContractModel m, MultipartFile[] files);

    void updateStore(StoreContractModel model, MultipartFile[] files);

    void updateBondChargeToPay(String uuid);

    void updateServiceChargeToPay(String uuid);

    void updateBondChargeToCreate(String uuid);

    void updateServiceChargeToCreate(String uuid);

    /**
     * 获取某个商家账户的正式合同
     * @param accountUuid
     */
    StoreContractModel getStoreContract(String accountUuid);

    boolean getValidStoreContract(String accountUuid);
}
