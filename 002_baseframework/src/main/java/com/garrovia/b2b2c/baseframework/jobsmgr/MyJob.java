/*
 * Quartz job scheduled by JobsTest; each firing prints one fixed line and reads nothing from its
 * context.
 */
package com.garrovia.b2b2c.baseframework.jobsmgr;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class MyJob implements Job {

	@Override
	public void execute(JobExecutionContext executionContext) throws JobExecutionException {
		System.out.println("I can count to 10 1111111111111111111111111111111111111111");

	}

}
