package com.garrovia.b2b2c.basebusiness.systembackmgr.sysmanager.vo;

/**
 * 平台管理员的查询模型
 */
public class SysManagerQueryModel extends SysManagerModel {
}
