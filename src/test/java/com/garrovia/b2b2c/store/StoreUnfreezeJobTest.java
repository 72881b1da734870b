/*
 * Checks the Quartz unfreeze job without waiting for its schedule. It locks two employees whose
 * last wrong login was 21 and 5 minutes ago, fires the job now, and polls every 100 ms, up to 100
 * times (about 10 s), until the older one's state turns '0'. It then asserts that the older one
 * was reset and the recent one is still locked.
 */
package com.garrovia.b2b2c.store;

import static org.junit.Assert.assertEquals;

import com.garrovia.b2b2c.store.storecomplex.vo.StoreComplexModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The unfreeze job runs on the Quartz schedule and releases employees locked more than 20 minutes ago.
 */
public class StoreUnfreezeJobTest extends StoreTestBase {

	@Autowired
	private Scheduler scheduler;

	private String lock(int minutesAgo) {
		StoreComplexModel store = store("pw1");
		// minutesAgo * 60000L is computed in long; 21 minutes is 1,260,000 ms. The time is written
		// as a local "yyyy-MM-dd HH:mm:ss" string.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - minutesAgo * 60000L));
		jdbc.update("update store_employee set state='1', loginErrorTimes=5, lastWrongLoginTime=? where uuid=?", time, store.getStoreEmployee().getUuid());
		return store.getStoreEmployee().getUuid();
	}

	@Test
	public void employeesLockedMoreThanTwentyMinutesAgoAreReleased() throws Exception {
		JobKey job = JobKey.jobKey("storeUnfroozeJob");
		// The job's first trigger fires every five minutes at second 0.
		assertEquals("0 0/5 * * * ?", ((CronTrigger) scheduler.getTriggersOfJob(job).get(0)).getCronExpression());
		String old = lock(21);
		String recent = lock(5);
		scheduler.triggerJob(job);
		// triggerJob runs on a scheduler thread and returns at once, hence the polling. The loop
		// stops at the first '0' or after 100 tries, and the asserts below then decide.
		for (int i = 0; i < 100 && !"0".equals(jdbc.queryForObject("select state from store_employee where uuid=?", String.class, old)); i++) {
			Thread.sleep(100);
		}
		assertEquals(0, (int) jdbc.queryForObject("select loginErrorTimes from store_employee where uuid=?", Integer.class, old));
		assertEquals("0", jdbc.queryForObject("select state from store_employee where uuid=?", String.class, old));
		assertEquals("1", jdbc.queryForObject("select state from store_employee where uuid=?", String.class, recent));
	}
}
