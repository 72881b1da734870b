package com.garrovia.b2b2c.store.storedeptprivilegerel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelQueryModel;

import java.util.List;

/**
 * <p class="detail">
 * 功能：商家部门和特权关系 DAO接口
 * </p>
 * @ClassName: StoreDeptPrivilegeRelDAO
 *
 */
public interface  StoreDeptPrivilegeRelDAO extends BaseDAO<StoreDeptPrivilegeRelModel, StoreDeptPrivilegeRelQueryModel> {

    /**
     * 功能：获取指定部门的全部权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StoreDeptPrivilegeRelModel>
     */
    List<StoreDeptPrivilegeRelModel> getAllPermitRelsByDeptUuid(String deptUuid);

    /**
     * 功能：删除部门的全部权限
     * 参数：@param deptUuid 部门UUID
     */
    void removeAllRelPermitsByDeptUuid(String deptUuid);

    /**
     * 功能：获取指定部门的全部平台权限
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatPermitModel> 权限数组
     */
    List<StorePlatPermitModel> getDeptStorePermits(String deptUuid);
}
