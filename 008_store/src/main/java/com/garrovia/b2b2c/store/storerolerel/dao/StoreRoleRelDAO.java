/*
 * Declares persistence for account-role relations: the base CRUD from BaseDAO plus three
 * operations keyed by account uuid, namely one bulk delete and two reads returning either full
 * relation rows or just their role uuids.
 */
package com.garrovia.b2b2c.store.storerolerel.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelQueryModel;

import java.util.List;

public interface StoreRoleRelDAO
    extends BaseDAO<StoreRoleRelModel, StoreRoleRelQueryModel> {
    
    /**
     * <p>删除关联的角色</p>
     */
    public void removeReledRelsByAccountUuid(String accountUuid);

    /**
     *<p>获取用户角色信息</p>
     */
    public List<StoreRoleRelModel> getRelatedRole(String accountUuid);
    
    /**
     *<p>获取关联角色的uuid</p>
     */
    public List<String> getRelatedRoleUuid(String accountUuid);
}
