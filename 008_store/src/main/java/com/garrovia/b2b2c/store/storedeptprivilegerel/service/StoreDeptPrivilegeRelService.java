package com.garrovia.b2b2c.store.storedeptprivilegerel.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelQueryModel;

import java.util.List;

/**
 * <p class="detail">
 * 功能：商家部门和特权关系 服务接口
 * </p>
 * @ClassName: StoreDeptPrivilegeRelService
 *
 */
public interface StoreDeptPrivilegeRelService extends BaseService<StoreDeptPrivilegeRelModel, StoreDeptPrivilegeRelQueryModel> {
    /**
     * 功能：获取指定部门的全部权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StoreDeptPrivilegeRelModel> 权限数组
     */
    List<StoreDeptPrivilegeRelModel> getAllPermitRelsByDeptUuid(String deptUuid);

    /**
     * 功能：删除指定部门的全部权限
     * 参数：@param deptUuid 部门UUID
     */
    void removeAllRelPermitsByDeptUuid(String deptUuid);

    /**
     * 功能：获取指定部门的全部平台权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatPermitModel> 平台权限数组
     */
    List<StorePlatPermitModel> getDeptStorePermits(String deptUuid);
}
