/*
 * Generic data access contract for BaseModel entities keyed by a String uuid; QM, a subtype of the
 * entity type, carries the conditions and sort settings for the condition, count and uuid queries,
 * and the paged variants take a start offset and a page size.
 */
package com.garrovia.b2b2c.baseframework.basecrud.dao;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import java.util.List;

/**
 * 基本的数据访问接口，H4Impl（数据库）与 CacheImpl（memcached）都实现它
 */
public interface BaseDAO<M extends BaseModel, QM extends M> {

	public String create(M m);

	public void update(M m);

	public void delete(M m);

	public M getByUuid(String uuid);

	public List<M> getAll();

	public List<M> getAll(int start, int pageShow);

	public List<M> getByCondition(QM qm);

	public List<M> getByCondition(QM qm, int start, int pageShow);

	public int getCount(QM qm);

	public void deletes(List<String> needDeleteUuids);

	public void updateCell(M m, String opeCellName);

	public void setDataDeleteFlag(String uuid, int delFlag);

	public List<String> getUuidsByCondition(QM qm, int start, int pageShow);
}
