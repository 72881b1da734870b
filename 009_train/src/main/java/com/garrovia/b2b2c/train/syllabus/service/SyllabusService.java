/*
 * Syllabus service contract: generic CRUD plus handout upload and a name lookup by uuid.
 */
package com.garrovia.b2b2c.train.syllabus.service;

import com.garrovia.b2b2c.baseframework.basecrud.service.BaseService;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;

import org.springframework.web.multipart.MultipartFile;

public interface SyllabusService extends BaseService<SyllabusModel, SyllabusQueryModel> {

	/**
	 * Receives the form-bound syllabus and any uploaded files, and returns a SyllabusModel.
	 */
	public SyllabusModel uploadImage(SyllabusModel syllabus, MultipartFile[] file);

	public String getSyllabusNameByUuid(String syllabusUuid);
}
