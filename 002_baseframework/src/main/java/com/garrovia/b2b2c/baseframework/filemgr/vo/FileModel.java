/*
 * Persistent row in table sys_file that pairs a stored file name with the address it is served
 * from. The other columns come from BaseModel.
 */
package com.garrovia.b2b2c.baseframework.filemgr.vo;

import com.garrovia.b2b2c.baseframework.basecrud.vo.BaseModel;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 上传的文件：存储时的文件名与访问它的完整URL
 */
@Entity
@Table(name = "sys_file")
public class FileModel extends BaseModel {
	private String fileName;
	/**
	 * FileUploadHelper fills this with the first MogileFS path, or with upload.url plus the
	 * encoded file name.
	 */
	private String remotePaths;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getRemotePaths() {
		return remotePaths;
	}

	public void setRemotePaths(String remotePaths) {
		this.remotePaths = remotePaths;
	}

	@Override
	public String toString() {
		// The base model's text comes first, followed by this class name and its two fields.
		return super.toString() + " , Model" + this.getClass().getName() + "[fileName=" + fileName + ",remotePaths=" + remotePaths + "]";
	}
}
