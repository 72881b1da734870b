package com.garrovia.b2b2c.baseframework.basecrud.service;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import java.util.List;

/**
 * BaseService用于对基本实体进行操作，如包含创建、更新、删除、查询详情等
 * 
 * 
 * @param <M>
 *            ：类型必须为 BaseModel 或者为 BaseModel 的子类
 * @param <QM>
 *            ：类型必须满足条件 ：QM 类型必须为 M类型 或者为 M类型的子类
 */
public interface BaseService<M extends BaseModel, QM extends M> {

	/**
	 * 创建一条记录并返回记录的UUID
	 * 
	 * @param m
	 *            需要新增的记录
	 * @return 该条记录对应的UUID
	 */
	public String create(M m);

	/**
	 * 修改一条记录
	 * 
	 * @param m
	 *            需要修改的记录
	 */
	public void update(M m);

	/**
	 * 删除一条记录
	 * 
	 * @param m
	 *            需要删除的记录
	 */
	public void delete(M m);

	/**
	 * 通过UUID获取详情
	 * 
	 * @param uuid
	 *            需要获取的详情的UUID
	 * @return 详情
	 */
	public M getByUuid(String uuid);

	/**
	 * 获取所有记录的详情
	 * 
	 * @param start
	 *            开始的位置
	 * @param pageShow
	 *            每页显示的数量
	 * @return 查询结果集
	 */
	public List<M> getAll(int start, int pageShow);

	/**
	 * 获取所有记录的详情
	 * 
	 * @return 查询结果集
	 */
	public List<M> getAll();

	/**
	 * 获取符合条件的详情
	 * 
	 * @param qm
	 *            条件
	 * @param start
	 *            开始的位置
	 * @param pageShow
	 *            每页显示的数量
	 * @return 详情列表
	 */
	public List<M> getByCondition(QM qm, int start, int pageShow);

	/**
	 * 获取符合条件的详情
	 * 
	 * @param qm
	 *            条件
	 * @return 详情列表
	 */
	public List<M> getByCondition(QM qm);

	/**
	 * 获取符合条件的数量
	 * 
	 * @param qm
	 *            条件
	 * @return 数量
	 */
	public int getCount(QM qm);

	/**
	 * 根据Id批量删除
	 * 
	 * @param needDeleteUuids
	 */
	void deletes(List<String> needDeleteUuids);

	/**
	 * 根据Id更新数据列
	 * 
	 * @param m
	 * @param opeCellName
	 */
	public void updateCell(M m, String opeCellName);
}
