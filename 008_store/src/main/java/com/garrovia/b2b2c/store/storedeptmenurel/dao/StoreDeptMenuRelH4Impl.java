/*
 * Hibernate access to the links between store departments and platform menus: it lists a
 * department's links, removes them all, and loads the menus those links point to.
 */
package com.garrovia.b2b2c.store.storedeptmenurel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatmenu.vo.StorePlatMenuModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelModel;
import com.garrovia.b2b2c.store.storedeptmenurel.vo.StoreDeptMenuRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家部门和菜单关系：Hibernate 实现
 */
@Repository
public class StoreDeptMenuRelH4Impl extends BaseH4Impl<StoreDeptMenuRelModel, StoreDeptMenuRelQueryModel> implements StoreDeptMenuRelDAO {

    @Override
    public List<StoreDeptMenuRelModel> getAllRelsByDeptUuid(String deptUuid) {
        // No delFlag filter is applied, so every link row for the department comes back.
        Query q = getH4Session().createQuery("select o from StoreDeptMenuRelModel o where o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        return q.list();
    }

    @Override
    public void removeAllRelMenusByDeptUuid(String deptUuid) {
        // A bulk HQL delete removes the rows outright, bypassing any of these entities already
        // loaded in the session.
        Query q = getH4Session().createQuery("delete from StoreDeptMenuRelModel o where o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        q.executeUpdate();
    }

    @Override
    public List<StorePlatMenuModel> getDeptStoreMenus(String deptUuid) {
        // Joins menus to links by uuid. distinct turns a menu linked twice into one list entry,
        // and no order is applied.
        Query q = getH4Session().createQuery("select distinct m from StorePlatMenuModel m, StoreDeptMenuRelModel o where m.uuid = o.menuUuid and o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        return q.list();
    }
}
