/*
 * Implements the generic CRUD service by passing each call unchanged to a BaseDAO. That DAO
 * therefore decides paging, UUID creation and empty or missing results. The DAO must be injected
 * through setDao before any call, because the field starts as null.
 */
package com.garrovia.b2b2c.baseframework.basecrud.service;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import java.util.List;

public class BaseServiceImpl<M extends BaseModel, QM extends M> implements BaseService<M, QM> {

	protected BaseDAO dao = null;

	public void setDao(BaseDAO dao) {
		this.dao = dao;
	}

	public String create(M m) {
		return dao.create(m);
	}

	public void update(M m) {
		dao.update(m);
	}

	public void delete(M m) {
		dao.delete(m);
	}

	/**
	 * The DAO result is cast to M without a check, so a wrong type shows up only where the caller
	 * uses it.
	 */
	public M getByUuid(String uuid) {
		return (M) dao.getByUuid(uuid);
	}

	public List<M> getAll(int start, int pageShow) {
		return dao.getAll(start, pageShow);
	}

	public List<M> getByCondition(QM qm, int start, int pageShow) {
		return dao.getByCondition(qm, start, pageShow);
	}

	public int getCount(QM qm) {
		return dao.getCount(qm);
	}

	public List<M> getAll() {
		return dao.getAll();
	}

	public List<M> getByCondition(QM qm) {
		return dao.getByCondition(qm);
	}

	public void deletes(List<String> needDeleteUuids) {
		dao.deletes(needDeleteUuids);

	}

	public void updateCell(M m, String opeCellName) {
		dao.updateCell(m, opeCellName);
	}
}
