/*
 * Persistence service for FileModel rows, built on BaseServiceImpl. It stamps the id, delFlag,
 * operator and time when a row is created, and the operator and time when it is updated. It also
 * adds lookup by stored file name, which FileUploadHelper uses to decide between create and
 * update.
 */
package com.garrovia.b2b2c.baseframework.filemgr.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.dao.FileDAO;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileQueryModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("fileServiceImpl")
@Transactional
public class FileServiceImpl extends BaseServiceImpl<FileModel, FileQueryModel> implements FileService {

	/**
	 * The DAO is kept with its concrete type so the file-name query, which is not part of the base
	 * CRUD, can be called.
	 */
	private FileDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	public void setMyDao(FileDAO dao) {
		// Both references are set to the same DAO, so the base CRUD methods and the lookups here
		// work on one DAO.
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(FileModel m) {
		// The uuid comes from UuidService under the key "FileModel" with the argument 10.
		m.setUuid(us.getNextUuid("FileModel", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(FileModel m) {
		// Update leaves uuid and delFlag as the caller supplied them and refreshes only the
		// operator and time.
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	@Override
	public FileModel getOneFileModel(String fn) {
		// an empty name is no file (the lookup would skip the condition and give any file)
		return StringUtil.isEmpty(fn) ? null : myDao.getFileModelByFileName(fn);
	}

	@Override
	public String getOneFileUrl(String fn) {
		FileModel fm = getOneFileModel(fn);
		// Returns null both when the name is empty and when no row matches.
		return fm == null ? null : fm.getRemotePaths();
	}
}
