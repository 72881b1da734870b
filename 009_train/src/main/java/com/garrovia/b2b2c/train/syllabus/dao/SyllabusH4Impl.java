/*
 * Looks up a syllabus name by its uuid with a single-column HQL query, so the whole entity is
 * never loaded.
 */
package com.garrovia.b2b2c.train.syllabus.dao;

import com.garrovia.b2b2c.baseframework.basecrud.dao.BaseH4Impl;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusModel;
import com.garrovia.b2b2c.train.syllabus.vo.SyllabusQueryModel;

import org.hibernate.Query;
import org.springframework.stereotype.Repository;

@Repository
public class SyllabusH4Impl extends BaseH4Impl<SyllabusModel, SyllabusQueryModel> implements SyllabusDAO {

	// 大纲名称，没有该大纲时为null
	public String getSyllabusNameByUuid(String syllabusUuid) {
		Query q = this.getH4Session().createQuery("select o.syllabusName from SyllabusModel o where o.uuid=:uuid");
		q.setString("uuid", syllabusUuid);
		// uniqueResult throws if more than one row matches the uuid.
		return (String) q.uniqueResult();
	}
}
