package com.garrovia.b2b2c.store.storedept.vo;

/**
 * 商家部门查询条件
 */
public class StoreDeptQueryModel extends StoreDeptModel {
}
