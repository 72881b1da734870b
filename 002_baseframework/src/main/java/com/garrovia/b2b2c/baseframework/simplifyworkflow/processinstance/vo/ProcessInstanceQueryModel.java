/*
 * Query form of the process-instance entity with no extra fields; only toString changes, to tag
 * its output.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processinstance.vo;

public class ProcessInstanceQueryModel extends ProcessInstanceModel {
	@Override
	public String toString() {
		return "Model"+this.getClass().getName()+","+super.toString() + " ,[]";
	}
}
