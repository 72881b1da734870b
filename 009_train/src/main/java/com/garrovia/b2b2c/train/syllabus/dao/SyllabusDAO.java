/*
 * Persistence contract for syllabus records: inherits the base CRUD operations and adds a lookup
 * of a syllabus name by uuid.
 */
package com.garrovia.b2b2c.train.syllabus.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseDAO;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;

public interface SyllabusDAO extends BaseDAO<SyllabusModel, SyllabusQueryModel> {

	String getSyllabusNameByUuid(String syllabusUuid);
}
