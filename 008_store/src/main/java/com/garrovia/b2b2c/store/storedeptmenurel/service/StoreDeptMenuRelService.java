package com.garrovia.b2b2c.store.storedeptmenurel.service;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelModel;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelQueryModel;

import java.util.List;

/**
 * <p class="detail">
 * 功能：商家部门和菜单关系 服务接口
 * </p>
 * @ClassName: StoreDeptMenuRelService
 *
 */
public interface StoreDeptMenuRelService extends BaseService<StoreDeptMenuRelModel, StoreDeptMenuRelQueryModel> {


    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid  部门UUID
     * 返回：@return List<StoreDeptMenuRelModel>
     */
    List<StoreDeptMenuRelModel> getAllRelsByDeptUuid(String deptUuid);

    /**
     * 功能：保存部门菜单关系和部门特权关系
     * 参数：@param deptUuid  部门UUID
     * 参数：@param menuUuids  部门菜单UUID
     * 参数：@param permitUuids  部门特权UUID
     */
    void saveDeptAndMenuPermitRel(String deptUuid,String[] menuUuids,String[] permitUuids);

    /**
     * 功能：获取指定部门的全部权限菜单
     * 参数：@param deptUuid 部门UUID
     * 返回：@return List<StorePlatMenuModel> 菜单权限数组
     */
    List<StorePlatMenuModel> getDeptStoreMenus(String deptUuid);
}
