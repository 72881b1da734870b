/*
 * Creates and updates syllabus records with generated ids and audit fields. It also stores an
 * uploaded handout file and records its name on the model, and looks up a syllabus name by uuid.
 * uploadImage only changes the model it is given and returns it; it does not save the model
 * itself.
 */
package com.garrovia.b2b2c.train.syllabus.service.impl;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseServiceImpl;
import com.garrovia.b2b2c.baseframework.filemgr.helper.FileUploadHelper;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;
import com.garrovia.b2b2c.baseframework.utils.LoginUserHelper;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;
import com.garrovia.b2b2c.baseframework.uuidservice.service.UuidService;
import com.garrovia.b2b2c.train.syllabus.dao.SyllabusDAO;
import com.garrovia.b2b2c.train.syllabus.service.SyllabusService;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Service
@Transactional
public class SyllabusServiceImpl extends BaseServiceImpl<SyllabusModel, SyllabusQueryModel> implements SyllabusService {

	private SyllabusDAO myDao = null;

	@Autowired
	private UuidService us;

	@Autowired
	private FileUploadHelper fileUpload;

	@Autowired
	public void setMyDao(SyllabusDAO dao) {
		this.myDao = dao;
		super.setDao(dao);
	}

	@Override
	public String create(SyllabusModel m) {
		// The id comes from UuidService keyed by "Syllabus", unlike the no-argument getNextUuid
		// used by the store services.
		m.setUuid(us.getNextUuid("Syllabus", 10));
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		return super.create(m);
	}

	@Override
	public void update(SyllabusModel m) {
		m.setDelFlag("1");
		m.setOper(LoginUserHelper.getLoginUserUuid());
		m.setOpeTime(DateFormatHelper.getNowTimeStr());
		super.update(m);
	}

	/**
	 * 讲义：存储第一个非空的文件，文件名（新编号加原扩展名）记入 syllabusHandouts；没有文件时讲义不变。
	 * 新增时大纲还没有uuid，所以讲义有自己的编号
	 */
	public SyllabusModel uploadImage(SyllabusModel syllabus, MultipartFile[] files) {
		// The null check sits inside the loop condition, so a null array simply skips the loop.
		for (int i = 0; files != null && i < files.length; i++) {
			if (files[i] != null && !files[i].isEmpty()) {
				String name = us.getNextUuid("Handout", 10) + fileUpload.getFileName(files[i]);
				// The file is uploaded before the name is set, so if uploadFiles throws, the model
				// keeps its previous handout name.
				fileUpload.uploadFiles(new MultipartFile[] { files[i] }, new String[] { name });
				syllabus.setSyllabusHandouts(name);
				// break stops at the first usable file; later files in the array are never
				// uploaded.
				break;
			}
		}
		return syllabus;
	}

	public String getSyllabusNameByUuid(String syllabusUuid) {
		// Returns null early when StringUtil.isEmpty reports the uuid empty, so no query runs.
		if (StringUtil.isEmpty(syllabusUuid)) {
			return null;
		}
		return myDao.getSyllabusNameByUuid(syllabusUuid);
	}
}
