/*
 * Holds references to four live platform management beans rather than copied figures, so reading
 * them later gives current values, not a snapshot from the moment the model was filled.
 */
package com.garrovia.b2b2c.baseframework.moniter.jvm.vo;

import java.lang.management.MemoryMXBean;
import java.lang.management.OperatingSystemMXBean;
import java.lang.management.RuntimeMXBean;
import java.lang.management.ThreadMXBean;

public class JvmModel {
	private RuntimeMXBean rt;

	private OperatingSystemMXBean os;

	private MemoryMXBean mi;

	private ThreadMXBean ti;

	public RuntimeMXBean getRt() {
		return rt;
	}

	public void setRt(RuntimeMXBean rt) {
		this.rt = rt;
	}

	public OperatingSystemMXBean getOs() {
		return os;
	}

	public void setOs(OperatingSystemMXBean os) {
		this.os = os;
	}

	public MemoryMXBean getMi() {
		return mi;
	}

	public void setMi(MemoryMXBean mi) {
		this.mi = mi;
	}

	public ThreadMXBean getTi() {
		return ti;
	}

	public void setTi(ThreadMXBean ti) {
		this.ti = ti;
	}

	/**
	 * Prints each bean object's own string form, not its metrics.
	 */
	@Override
	public String toString() {
		return "JvmModel [rt=" + rt + ", os=" + os + ", mi=" + mi + ", ti=" + ti + "]";
	}

}
