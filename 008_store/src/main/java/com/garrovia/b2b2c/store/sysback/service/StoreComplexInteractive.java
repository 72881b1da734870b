/*
 * Contract for a store-complex service over StoreComplexModel and its query model. It adds, on top
 * of the generic BaseService operations, creation, bulk deletion by a list of uuids, separate
 * updates for employee and company data, and lookups by uuid and by account.
 */
package com.garrovia.b2b2c.store.sysback.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecategoryrel.vo.StoreCategoryRelModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface StoreComplexInteractive extends BaseService<StoreComplexModel, StoreComplexQueryModel> {


     String create(StoreComplexModel storeComplexModel);

     void delete(List<String> storeComplexUuids);

     void updateEmployee(StoreComplexModel storeComplexModel);

     /**
      * Takes uploaded files alongside the model. The interface does not say whether the file array
      * may be null or empty.
      */
     void updateCompanyInfo(StoreComplexModel storeComplexModel, MultipartFile[] files);

     void updateCompanyInfoPic(StoreComplexModel storeComplexModel,MultipartFile[] files);

     StoreComplexModel getStoreComplexModel(String storeComplexUuid);

     /**
      * Returns a single String for a store complex, where a list of category rels is returned by
      * the method below.
      */
     String getReledProductCategoryName(String storeComplexUuid);

     /**
      * Looks up by account uuid rather than by store-complex uuid.
      */
     List<StoreCategoryRelModel> getStoreCategoryRelsByStoreAccountUuid(String accountUuid);

}
