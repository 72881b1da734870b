package com.garrovia.b2b2c.baseframework.uuidservice.dao;

import com.garrovia.b2b2c.baseframework.uuidservice.vo.UuidModel;

import java.util.List;

/**
 * UUID数据库访问层
 * 
 */
public interface UuidDAO {
    /**
     * 增加Uuid
     * 
     * @param um
     */
    public void create(UuidModel um);

    /**
     * 更新Uuid
     * 
     * @param preKey
     * @param newUuid
     */
    public void update(String preKey, int newUuid);

    /**
     * 获得所有Uuid
     * 
     * @return
     */
    public List<UuidModel> getAll();
}
