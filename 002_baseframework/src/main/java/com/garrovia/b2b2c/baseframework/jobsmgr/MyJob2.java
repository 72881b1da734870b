/*
 * Quartz job whose execute only prints a fixed line to standard output, ignoring the execution
 * context.
 */
package com.garrovia.b2b2c.baseframework.jobsmgr;

import org.quartz.Job;
import org.quartz.JobExecutionContext;
import org.quartz.JobExecutionException;

public class MyJob2 implements Job {

	@Override
	public void execute(JobExecutionContext executionContext) throws JobExecutionException {
		System.out.println("This is 2222222222222222222222222222222222222222222222222");
	}

}
