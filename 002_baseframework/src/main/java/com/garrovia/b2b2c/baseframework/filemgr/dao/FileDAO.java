/*
 * Data-access contract for uploaded file records: the generic CRUD of BaseDAO plus a lookup by
 * file name, implemented by both a direct DAO and a caching wrapper.
 */
package com.garrovia.b2b2c.baseframework.filemgr.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileQueryModel;

import org.springframework.stereotype.Repository;

@Repository
public interface FileDAO extends BaseDAO<FileModel,FileQueryModel> {

	/**
	 *	根据UUID式的文件名称来获取上传文件
	 * @param fileName 需要查询的文件名称 
	 * @return
	 */
	public FileModel getFileModelByFileName(String fileName);
}
