/*
 * Syllabus entity persisted through the base model, holding number, name, note, handout reference
 * and manager uuid. It is also a Spring component, so the container injects a FileService into a
 * static field. The handout URL getter then uses that service to resolve the stored handout
 * reference to a remote file path. toString lists the persisted fields after the base description.
 */
package com.garrovia.b2b2c.train.syllabus.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;
import com.garrovia.b2b2c.baseframework.filemgr.service.FileService;
import com.garrovia.b2b2c.baseframework.filemgr.vo.FileModel;
import com.garrovia.b2b2c.baseframework.utils.StringUtil;

import javax.persistence.Entity;
import javax.persistence.Transient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Entity
@Component
public class SyllabusModel extends BaseModel {

	private static final long serialVersionUID = 1L;

	@Transient
	private static FileService fileService;

	/**
	 * Instance setter that writes the static field; it takes effect only once Spring has created
	 * the component bean.
	 */
	@Autowired
	public void setFileService(FileService fileService) {
		SyllabusModel.fileService = fileService;
	}

	// 大纲编号
	private String syllabusNo;
	// 大纲名称
	private String syllabusName;
	// 大纲备注
	private String syllabusNote;
	// 大纲讲义
	private String syllabusHandouts;
	// 负责人uuid
	private String managerUuid;

	// 讲义下载链接
	@Transient
	private String handoutUrl = "";

	public SyllabusModel() {
		super();
	}

	public void setSyllabusNo(String value) {
		this.syllabusNo = value;
	}

	public String getSyllabusNo() {
		return this.syllabusNo;
	}

	public void setSyllabusName(String value) {
		this.syllabusName = value;
	}

	public String getSyllabusName() {
		return this.syllabusName;
	}

	public void setSyllabusNote(String value) {
		this.syllabusNote = value;
	}

	public String getSyllabusNote() {
		return this.syllabusNote;
	}

	public void setSyllabusHandouts(String value) {
		this.syllabusHandouts = value;
	}

	public String getSyllabusHandouts() {
		return this.syllabusHandouts;
	}

	public void setManagerUuid(String value) {
		this.managerUuid = value;
	}

	public String getManagerUuid() {
		return this.managerUuid;
	}

	/**
	 * Derived on each call rather than read from the handoutUrl field. An empty handout reference
	 * gives "", and a found file with a remote path gives that path. Otherwise the raw reference
	 * itself is returned, so reference "abc" with no matching file yields "abc".
	 */
	public String getHandoutUrl() {
		if (StringUtil.isEmpty(syllabusHandouts)) {
			return "";
		}
		FileModel file = fileService.getOneFileModel(syllabusHandouts);
		if (file == null || StringUtil.isEmpty(file.getRemotePaths())) {
			return getSyllabusHandouts();
		}
		return file.getRemotePaths();
	}

	public void setHandoutUrl(String handoutUrl) {
		this.handoutUrl = handoutUrl;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer();

		String result = super.toString();
		sb.append(result).append("").append(" , Model").append(this.getClass().getName()).append("[");
		sb.append("syllabusNo").append("=").append(this.getSyllabusNo());
		sb.append(",");
		sb.append("syllabusName").append("=").append(this.getSyllabusName());
		sb.append(",");
		sb.append("syllabusNote").append("=").append(this.getSyllabusNote());
		sb.append(",");
		sb.append("syllabusHandouts").append("=").append(this.getSyllabusHandouts());
		sb.append(",");
		sb.append("managerUuid").append("=").append(this.getManagerUuid());
		sb.append(",");
		sb.append("]");
		return sb.toString();
	}
}
