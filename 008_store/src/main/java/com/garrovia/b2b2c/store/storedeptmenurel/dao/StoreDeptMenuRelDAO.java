package com.garrovia.b2b2c.store.storedeptmenurel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelModel;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelQueryModel;

import java.util.List;

/**
 * <p class="detail">
 * 功能：商家部门和菜单关系 DAO接口
 * </p>
 * @ClassName: StoreDeptMenuRelDAO
 *
 */
public interface StoreDeptMenuRelDAO extends BaseDAO<StoreDeptMenuRelModel, StoreDeptMenuRelQueryModel> {
    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StoreDeptMenuRelModel>
     */
    List<StoreDeptMenuRelModel> getAllRelsByDeptUuid(String deptUuid);

    /**
     * 功能：删除部门关联的全部菜单
     * 参数：@param deptUuid 部门UUID
     */
    void removeAllRelMenusByDeptUuid(String deptUuid);

    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatMenuModel> 菜单权限数组
     */
    List<StorePlatMenuModel> getDeptStoreMenus(String deptUuid);
}
