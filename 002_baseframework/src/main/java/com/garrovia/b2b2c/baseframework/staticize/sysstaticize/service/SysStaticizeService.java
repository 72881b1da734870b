/*
 * Declares the staticize record service: on top of the generic CRUD methods, it adds a lookup of
 * one record by its URL path and an update that changes only its file UUID.
 */
package com.garrovia.b2b2c.baseframework.staticize.sysstaticize.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeModel;
import com.garrovia.b2b2c.baseframework.staticize.sysstaticize.vo.SysStaticizeQueryModel;

public interface SysStaticizeService extends BaseService<SysStaticizeModel, SysStaticizeQueryModel> {
    // 根据uri_path获得唯一的model
    public SysStaticizeModel getByUrlPath(String urlPath);

    /**
     * 只更新FileUuid
     * 
     * @param urlPath
     * @param fileUuid
     */
    public void updateFileUuid(String urlPath, String fileUuid);

}
