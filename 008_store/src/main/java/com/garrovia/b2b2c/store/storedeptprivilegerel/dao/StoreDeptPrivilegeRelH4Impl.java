/*
 * Reads and deletes the rows that link a store department to platform store permits. Each method
 * runs HQL on the current Hibernate session inherited from BaseH4Impl, with deptUuid bound as a
 * named parameter. The join query goes one step further and returns the permit entities
 * themselves, not the link rows.
 */
package com.garrovia.b2b2c.store.storedeptprivilegerel.dao;

import com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatpermit.vo.StorePlatPermitModel;
import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelModel;
import com.garrovia.b2b2c.store.storedeptprivilegerel.vo.StoreDeptPrivilegeRelQueryModel;

import java.util.List;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

/**
 * 商家部门和权限关系：Hibernate 实现
 */
@Repository
public class StoreDeptPrivilegeRelH4Impl extends BaseH4Impl<StoreDeptPrivilegeRelModel, StoreDeptPrivilegeRelQueryModel> implements StoreDeptPrivilegeRelDAO {

    @Override
    public List<StoreDeptPrivilegeRelModel> getAllPermitRelsByDeptUuid(String deptUuid) {
        // Returns the link rows themselves; a department with no links gives an empty list.
        Query q = getH4Session().createQuery("select o from StoreDeptPrivilegeRelModel o where o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        return q.list();
    }

    @Override
    public void removeAllRelPermitsByDeptUuid(String deptUuid) {
        // A bulk HQL delete runs straight in the database and bypasses the session, so link
        // entities already loaded in it are neither updated nor removed.
        Query q = getH4Session().createQuery("delete from StoreDeptPrivilegeRelModel o where o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        q.executeUpdate();
    }

    @Override
    public List<StorePlatPermitModel> getDeptStorePermits(String deptUuid) {
        // Joins the two entities on p.uuid = o.privilegeUuid; distinct makes a permit that is
        // linked twice to the same department appear once.
        Query q = getH4Session().createQuery("select distinct p from StorePlatPermitModel p, StoreDeptPrivilegeRelModel o where p.uuid = o.privilegeUuid and o.deptUuid =:deptUuid");
        q.setString("deptUuid", deptUuid);
        return q.list();
    }
}
