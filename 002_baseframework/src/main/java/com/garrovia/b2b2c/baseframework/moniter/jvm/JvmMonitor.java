/*
 * Spring service that puts the platform memory, operating system, runtime and thread management
 * beans into a JvmModel. A main method prints one from an XML-configured context.
 */
package com.garrovia.b2b2c.baseframework.moniter.jvm;

import com.garrovia.b2b2c.baseframework.moniter.jvm.vo.JvmModel;

import java.lang.management.ManagementFactory;

import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;
import org.springframework.stereotype.Service;

@Service
public class JvmMonitor {

	/**
	 * 获取jvm的信息对象
	 */
	public JvmModel getJvmModel() {
		JvmModel jm = new JvmModel();
		jm.setMi(ManagementFactory.getMemoryMXBean());
		jm.setOs(ManagementFactory.getOperatingSystemMXBean());
		jm.setRt(ManagementFactory.getRuntimeMXBean());
		jm.setTi(ManagementFactory.getThreadMXBean());
		// This turns on per-thread CPU time measurement for the whole JVM, and it throws
		// UnsupportedOperationException where the JVM lacks that support.
		jm.getTi().setThreadCpuTimeEnabled(true);
		return jm;
	}

	public static void main(String args[]) {
		ApplicationContext ctx = new ClassPathXmlApplicationContext("applicationContext.xml");
		JvmMonitor t = (JvmMonitor) ctx.getBean("jvmMonitor");
		System.out.println(t.getJvmModel());
	}
}
