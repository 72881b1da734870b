/*
 * Standalone Quartz demo: main builds a job and a trigger, each carrying one data-map entry,
 * schedules them on the default scheduler and then starts it.
 */
package com.garrovia.b2b2c.baseframework.jobsmgr;

import java.util.Date;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerFactory;
import org.quartz.SimpleScheduleBuilder;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.impl.StdSchedulerFactory;

public class JobsTest {
	public static void main(String[] args) throws Exception {

		// Grab the Scheduler instance from the Factory
		SchedulerFactory sfc = new StdSchedulerFactory();
		Scheduler scheduler = sfc.getScheduler();

		// The job is identified as myJob2 in job-group, but the class it runs is MyJob.
		JobDetail myJob = JobBuilder.newJob(MyJob.class).withIdentity("myJob2", "job-group").build();
		myJob.getJobDataMap().put("jobKey1", "jobvalue111");

		TriggerBuilder builder = TriggerBuilder.newTrigger().withIdentity("mytrigger33", "trigger-group").startAt(new Date());
		SimpleScheduleBuilder.simpleSchedule().withIntervalInSeconds(15);
		// The trigger starts at the current time and repeats every minute forever.
		Trigger trigger = builder.withSchedule(SimpleScheduleBuilder.repeatMinutelyForever()).build();
		trigger.getJobDataMap().put("triggerKey1", "triggerValue1");

		// scheduleJob returns the first fire time, which is printed before the scheduler has
		// started.
		Date startDate = scheduler.scheduleJob(myJob, trigger);
		System.out.println(myJob.getKey() + " will start at:" + startDate.toLocaleString());

		// 开始执行！！
		scheduler.start();

		// start returns without waiting for any firing, so this prints right away.
		System.out.println("Test end------>");
	}
}
