/*
 * Value holder for MySQL server status figures. It has raw counters for connected threads, peak
 * connections, query cache hits, questions, full scans, slow queries and table locks, plus three
 * double rates. The rates are never derived from the counters here, so whoever fills the object
 * must set them. Every field starts at zero, so anything not filled reads 0 or 0.0. toString lists
 * all fields in their declared order.
 */
package com.garrovia.b2b2c.baseframework.moniter.mysql.vo;

public class MySQLModel {

	/**
	 * 当前连接的线程数
	 */
	private int threadsConnected = 0;

	/**
	 * 试图同时连接MySQL服务器的最大数量
	 */
	private int maxUsedConnections = 0;

	/**
	 * 查询缓存的命中
	 */
	private int qcacheHits = 0;

	/**
	 * 查询次数
	 */
	private int questions = 0;

	/**
	 * 缓存命中率
	 */
	private double fitCacheRate = 0.0;

	/**
	 * 全表扫描的数量
	 */
	private int selectScan = 0;

	/**
	 * 全表扫描率
	 */
	private double tableScanRate = 0.0;

	/**
	 * 慢查询的数量
	 */
	private int slowQueries = 0;

	/**
	 * 被阻塞的锁
	 */
	private int tableLocksWaited = 0;

	/**
	 * 立刻释放的锁
	 */
	private int tableLocksImmediate = 0;

	/**
	 * 锁等待率
	 */
	private double lockWaitRate = 0.0;

	/**
	 * Each counter is an int, so a status value above Integer.MAX_VALUE cannot be held, and a
	 * caller reading a wider type must narrow it.
	 */
	public int getThreadsConnected() {
		return threadsConnected;
	}

	public void setThreadsConnected(int threadsConnected) {
		this.threadsConnected = threadsConnected;
	}

	public int getMaxUsedConnections() {
		return maxUsedConnections;
	}

	public void setMaxUsedConnections(int maxUsedConnections) {
		this.maxUsedConnections = maxUsedConnections;
	}

	public int getQcacheHits() {
		return qcacheHits;
	}

	public void setQcacheHits(int qcacheHits) {
		this.qcacheHits = qcacheHits;
	}

	public int getQuestions() {
		return questions;
	}

	public void setQuestions(int questions) {
		this.questions = questions;
	}

	public int getSelectScan() {
		return selectScan;
	}

	public void setSelectScan(int selectScan) {
		this.selectScan = selectScan;
	}

	/**
	 * The table scan rate is stored exactly as given and is never checked against selectScan.
	 */
	public double getTableScanRate() {
		return tableScanRate;
	}

	public void setTableScanRate(double tableScanRate) {
		this.tableScanRate = tableScanRate;
	}

	public int getSlowQueries() {
		return slowQueries;
	}

	public void setSlowQueries(int slowQueries) {
		this.slowQueries = slowQueries;
	}

	public int getTableLocksWaited() {
		return tableLocksWaited;
	}

	public void setTableLocksWaited(int tableLocksWaited) {
		this.tableLocksWaited = tableLocksWaited;
	}

	public int getTableLocksImmediate() {
		return tableLocksImmediate;
	}

	public void setTableLocksImmediate(int tableLocksImmediate) {
		this.tableLocksImmediate = tableLocksImmediate;
	}

	/**
	 * The lock wait rate is stored as given, and this class does not compute it from
	 * tableLocksWaited and tableLocksImmediate.
	 */
	public double getLockWaitRate() {
		return lockWaitRate;
	}

	public void setLockWaitRate(double lockWaitRate) {
		this.lockWaitRate = lockWaitRate;
	}

	/**
	 * The cache hit rate is set independently of qcacheHits and questions, and nothing keeps the
	 * three consistent.
	 */
	public double getFitCacheRate() {
		return fitCacheRate;
	}

	public void setFitCacheRate(double fitCacheRate) {
		this.fitCacheRate = fitCacheRate;
	}

	/**
	 * Fields are read directly rather than through getters, so a subclass overriding a getter
	 * would not change this text.
	 */
	@Override
	public String toString() {
		return "MySQLModel [threadsConnected=" + threadsConnected
				+ ", maxUsedConnections=" + maxUsedConnections
				+ ", qcacheHits=" + qcacheHits + ", questions=" + questions
				+ ", fitCacheRate=" + fitCacheRate + ", selectScan="
				+ selectScan + ", tableScanRate=" + tableScanRate
				+ ", slowQueries=" + slowQueries + ", tableLocksWaited="
				+ tableLocksWaited + ", tableLocksImmediate="
				+ tableLocksImmediate + ", lockWaitRate=" + lockWaitRate + "]";
	}

}
