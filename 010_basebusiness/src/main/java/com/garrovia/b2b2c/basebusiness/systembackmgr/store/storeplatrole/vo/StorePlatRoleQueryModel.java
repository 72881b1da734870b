package com.garrovia.b2b2c.basebusiness.systembackmgr.store.storeplatrole.vo;

/**
 * 平台商家角色的查询模型
 */
public class StorePlatRoleQueryModel extends StorePlatRoleModel {
}
