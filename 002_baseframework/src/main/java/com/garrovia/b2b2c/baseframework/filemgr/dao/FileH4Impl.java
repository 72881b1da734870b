/*
 * Database-backed FileDAO whose name lookup builds an equality condition on fileName and runs the
 * inherited condition query.
 */
package com.garrovia.b2b2c.baseframework.filemgr.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.baseframework.basecrud.vo.ConditionOpTypeEnum;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileQueryModel;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class FileH4Impl extends BaseH4Impl<FileModel, FileQueryModel> implements FileDAO {

	@Override
	public FileModel getFileModelByFileName(String fileName) {

		FileQueryModel qm = new FileQueryModel();
		qm.setFileName(fileName);
		// Marks fileName as an exact-match condition for the inherited query.
		qm.getMapCondition().put("fileName", ConditionOpTypeEnum.EQ.getCode());
		List<FileModel> list = getByCondition(qm);
		// A null or empty result yields null; with several matches only the first in list order is
		// returned.
		if (null != list && list.size() > 0) {
			return list.get(0);
		}
		return null;
	}

}
