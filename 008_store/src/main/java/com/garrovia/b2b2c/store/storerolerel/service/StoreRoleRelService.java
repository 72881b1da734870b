/*
 * Service contract for account-role relations: beyond the base CRUD it assigns an array of role
 * uuids to one account and reads back that account's relation rows or only their role uuids,
 * mirroring the two DAO reads.
 */
package com.garrovia.b2b2c.store.storerolerel.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelModel;
import com.garrovia.b2b2c.store.storerolerel.vo.StoreRoleRelQueryModel;

import java.util.List;

public interface StoreRoleRelService
    extends BaseService<StoreRoleRelModel, StoreRoleRelQueryModel> {
	/**
	 * <p>给用户赋予角色</p>
	 */
    public void saveRelatedRole(String accountUuid, String[] roleUuids);

    /**
     *<p>获取用户角色信息</p>
     */
    public List<StoreRoleRelModel> getRelatedRole(String accountUuid);
    
    /**
     *<p>获取关联角色的uuid</p>
     */
    public List<String> getRelatedRoleUuid(String accountUuid);
}
