/*
 * Store account management beyond generic CRUD: freezing and unfreezing with a note, an audit
 * decision, a domain change, a store-name existence check and a mobile-protection switch.
 */
package com.garrovia.b2b2c.store.storeaccount.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountModel;
import com.garrovia.b2b2c.store.storeaccount.vo.StoreAccountQueryModel;

public interface StoreAccountService extends BaseService<StoreAccountModel, StoreAccountQueryModel> {

    void freeze(String uuid, String note, String breakUuid);

    void unFreeze(String uuid, String note);

    void checkStore(String uuid, String note, boolean isPass);

    void setDomain(String uuid, String domain);

    boolean isStoreNameExist(String storeName);

    /**
     * openType is text; only true or false changes anything, and the result tells whether an
     * account was updated.
     */
    boolean updateOpenMobileProtect(String accountUuid, String openType);
}
