/*
 * Query form of the process-definition entity with no extra fields; only toString changes, to tag
 * its output.
 */
package com.garrovia.b2b2c.baseframework.simplifyworkflow.processdefine.vo;

public class ProcessDefineQueryModel extends ProcessDefineModel {
	@Override
	public String toString() {
		return "Model"+this.getClass().getName()+","+super.toString() + " ,[]";
	}
}
