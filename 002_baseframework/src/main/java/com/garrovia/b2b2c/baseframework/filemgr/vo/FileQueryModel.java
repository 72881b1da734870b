/*
 * Query object for file records; the file fields act as criteria and toString adds a "Model"
 * prefix.
 */
package com.garrovia.b2b2c.baseframework.filemgr.vo;

public class FileQueryModel extends FileModel {
	
	/**
	 * 以"Model"名称开头
	 */
	@Override
	public String toString() {
		return "Model" + this.getClass().getName() + "," + super.toString() + " ," + "[]";
	}

}
