/*
 * Service contract over StoreComplexModel and its query model that extends BaseService. It
 * declares create, bulk delete by a list of uuids, employee and company-info updates, a picture
 * update that takes uploaded files, and a lookup by store-complex uuid, the same signatures as
 * StoreComplexInteractive without its two category lookups.
 */
package com.garrovia.b2b2c.store.sysback.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;
import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexQueryModel;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

public interface StoreService extends BaseService<StoreComplexModel, StoreComplexQueryModel> {

     String create(StoreComplexModel storeComplexModel);

     void delete(List<String> storeComplexUuids);

     void updateEmployee(StoreComplexModel storeComplexModel);

     void updateCompanyInfo(StoreComplexModel storeComplexModel, MultipartFile[] files);

     void updateCompanyInfoPic(StoreComplexModel storeComplexModel,MultipartFile[] files);

     StoreComplexModel getStoreComplexModel(String storeComplexUuid);

}
