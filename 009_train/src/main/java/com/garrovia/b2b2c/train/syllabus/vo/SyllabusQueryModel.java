/*
 * Query-side syllabus model with no extra fields; toString prefixes the class name and appends an
 * empty bracket pair.
 */
package com.garrovia.b2b2c.train.syllabus.vo;

public class SyllabusQueryModel extends SyllabusModel {

	public SyllabusQueryModel(){
		super();
	}

	public String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("Model").append(this.getClass().getName()).append(",");
		sb.append(super.toString());
		sb.append(" ,[]");
		return sb.toString();
	}
}
