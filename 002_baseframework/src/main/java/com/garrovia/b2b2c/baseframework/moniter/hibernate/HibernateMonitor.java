/*
 * Spring service working on the injected SessionFactory. One method empties the second-level cache
 * regions. The other copies Hibernate's Statistics counters into a new HibernateModel and adds a
 * connects-per-second rate worked out from the time elapsed since statistics started. A main
 * method loads applicationContext.xml and prints one snapshot.
 */
package com.garrovia.b2b2c.baseframework.moniter.hibernate;

import com.garrovia.b2b2c.baseframework.moniter.hibernate.vo.HibernateModel;
import com.garrovia.b2b2c.baseframework.utils.DateFormatHelper;

import java.util.Date;

import org.hibernate.SessionFactory;
import org.hibernate.stat.Statistics;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class HibernateMonitor {
	@Autowired
	private SessionFactory sf;

	/**
	 * 清除hibernate二级缓存
	 */
	public void clearLevel2Cache() {
		// Each call empties a whole class of regions: first the entity regions, then the query
		// regions, the collection regions and the default query region.
		sf.getCache().evictEntityRegions();
		sf.getCache().evictQueryRegions();
		sf.getCache().evictCollectionRegions();
		sf.getCache().evictDefaultQueryRegion();
	}

	/**
	 * 获取Hibernate统计信息
	 */
	public HibernateModel getHibernateModel() {
		// 获取统计对象
		Statistics statistics = sf.getStatistics();

		HibernateModel hm = new HibernateModel();
		Date startDate = new Date(statistics.getStartTime());
		Date nowDate = new Date();
		// Whole seconds elapsed since statistics collection began, truncated; a start time 125,400
		// ms ago gives 125.
		long lastSeconds = (nowDate.getTime() - startDate.getTime()) / 1000;
		hm.setStartDate(DateFormatHelper.getTimeStr(startDate));
		// endDate comes from a separate now-time call, not from nowDate, so it can differ slightly
		// from the instant used for the rate.
		hm.setEndDate(DateFormatHelper.getNowTimeStr());
		hm.setConnectCount(statistics.getConnectCount());
		// This check avoids division by zero when less than a second has elapsed, in which case
		// the rate keeps its default of 0. Long division truncates, so 250 connects over 125 s
		// gives 2 and 249 gives 1.
		if (lastSeconds > 0) {
			hm.setSecondConnectCount(statistics.getConnectCount() / lastSeconds);
		}
		hm.setCloseStatementCount(statistics.getCloseStatementCount());
		hm.setSessionOpenCount(statistics.getSessionOpenCount());
		hm.setSessionCloseCount(statistics.getSessionCloseCount());
		hm.setFlushCount(statistics.getFlushCount());
		hm.setTransactionCount(statistics.getTransactionCount());
		hm.setSuccessfulTransactionCount(statistics.getSuccessfulTransactionCount());
		return hm;
	}

	public static void main(String args[]) {
		ApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		HibernateMonitor t = (HibernateMonitor) ctx.getBean("hibernateMonitor");
		System.out.println(t.getHibernateModel());
	}
}
