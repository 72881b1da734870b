/*
 * Query-side form of the data instance record; it adds no fields and only wraps the parent's
 * toString text in its own class prefix.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.datainstance.vo;

public class DataInstanceQueryModel extends DataInstanceModel {
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("Model").append(this.getClass().getName()).append(",").append(super.toString()).append(" ,[");
		s.append("]");
		return s.toString();
	}

}
