/*
 * Checks the monitors and helpers against the running context, and runs the JobsTest Quartz demo.
 * The Hibernate monitor's transaction count is read before and after a service call, so the check
 * shows the count rises with use. The Quartz test reaches the scheduler the demo started through
 * StdSchedulerFactory, and shuts it down after polling for the first run.
 */
package com.garrovia.b2b2c.baseframework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.garrovia.b2b2c.WebTestBase;
import com.garrovia.b2b2c.baseframework.jobsmgr.JobsTest;
import com.garrovia.b2b2c.baseframework.message.MessageHelper;
import com.garrovia.b2b2c.baseframework.modulesmgr.service.ModulesService;
import com.garrovia.b2b2c.baseframework.moniter.hibernate.HibernateMonitor;
import com.garrovia.b2b2c.baseframework.moniter.jvm.JvmMonitor;
import com.garrovia.b2b2c.baseframework.utils.BeanShellRunScripts;
import com.garrovia.b2b2c.baseframework.utils.NumberFormatHelper;

import java.util.Collections;

import org.junit.Test;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.impl.StdSchedulerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The monitors on the running context, the helpers the other parts call, and the Quartz demo.
 */
public class MonitorsAndHelpersTest extends WebTestBase {

	@Autowired
	private JvmMonitor jvmMonitor;

	@Autowired
	private HibernateMonitor hibernateMonitor;

	@Autowired
	private ModulesService ms;

	@Test
	public void monitorsAndHelpers() {
		assertTrue(jvmMonitor.getJvmModel().getMi().getHeapMemoryUsage().getUsed() > 0);
		// ms.getAll runs in a transaction, so Hibernate's transaction count rises.
		long transactions = hibernateMonitor.getHibernateModel().getTransactionCount();
		ms.getAll();
		assertTrue(hibernateMonitor.getHibernateModel().getTransactionCount() > transactions);
		// Only checks that clearing the second-level cache runs without error.
		hibernateMonitor.clearLevel2Cache();

		assertEquals("\u8fdc\u7a0b\u83b7\u53d6UUID\u5931\u8d25", MessageHelper.getMessage("uuid.remote.get.failed", new Object[] { "x" }));
		// Map entries become script variables: 5 + 12 gives 17.
		assertEquals(17, BeanShellRunScripts.runScript("int a = 5; return a + p;", Collections.<String, Object>singletonMap("p", 12)));
		// A script that fails yields null rather than throwing.
		assertNull(BeanShellRunScripts.runScript("return undefined.call();", null));
		// 45675.2091 to two places rounds up to 45675.21.
		assertEquals("45675.21", NumberFormatHelper.format(45675.2091, 2));
		// 0.96 to one place rounds to 1.0, and the zero after the point is kept.
		assertEquals("1.0", NumberFormatHelper.format(0.96, 1));
		// The one-argument form writes two decimal places.
		assertEquals("0.50", NumberFormatHelper.format(0.5));
	}

	@Test
	public void jobsTestRunsMyJobOnQuartz() throws Exception {
		JobsTest.main(new String[0]);
		// StdSchedulerFactory hands back the default scheduler already started by the demo, so the
		// job can be looked up here.
		Scheduler scheduler = new StdSchedulerFactory().getScheduler();
		try {
			assertTrue(scheduler.checkExists(JobKey.jobKey("myJob2", "job-group")));
			// Waits at most 50 × 100 ms, five seconds, for the first run.
			for (int i = 0; i < 50 && scheduler.getMetaData().getNumberOfJobsExecuted() == 0; i++) {
				Thread.sleep(100);
			}
			assertEquals(1, scheduler.getMetaData().getNumberOfJobsExecuted());
		} finally {
			// Shutdown stops the scheduler's threads even when an assertion fails.
			scheduler.shutdown();
		}
	}
}
