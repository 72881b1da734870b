/*
 * Plain holder for one Hibernate statistics snapshot. It has two formatted time strings that bound
 * the sampling window, cumulative long counters copied from Statistics, and a connects-per-second
 * figure worked out by the caller. Nothing is computed or checked here, and toString prints every
 * field directly.
 */
package com.garrovia.b2b2c.baseframework.moniter.hibernate.vo;

public class HibernateModel {
	/**
	 * Formatted time at which statistics collection started, kept as text so this class does no
	 * date conversion.
	 */
	private String startDate;

	/**
	 * Formatted time at which the snapshot was taken.
	 */
	private String endDate;

	/**
	 * Total connects since statistics started, not a count of connections open right now.
	 */
	private long connectCount;

	/**
	 * Whole connects per second, truncated. It stays at 0 when never set, and HibernateMonitor
	 * leaves it unset when less than one second has elapsed.
	 */
	private long secondConnectCount;

	private long closeStatementCount;

	/**
	 * Opened minus closed sessions gives the sessions still open, for example 40 opened and 38
	 * closed leave 2.
	 */
	private long sessionOpenCount;

	private long sessionCloseCount;

	private long flushCount;

	/**
	 * successfulTransactionCount below counts only the successful part of this total, so 100 and
	 * 97 leave 3 that did not succeed.
	 */
	private long transactionCount;

	private long successfulTransactionCount;

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public long getConnectCount() {
		return connectCount;
	}

	public void setConnectCount(long connectCount) {
		this.connectCount = connectCount;
	}

	public long getSecondConnectCount() {
		return secondConnectCount;
	}

	public void setSecondConnectCount(long secondConnectCount) {
		this.secondConnectCount = secondConnectCount;
	}

	public long getCloseStatementCount() {
		return closeStatementCount;
	}

	public void setCloseStatementCount(long closeStatementCount) {
		this.closeStatementCount = closeStatementCount;
	}

	public long getSessionOpenCount() {
		return sessionOpenCount;
	}

	public void setSessionOpenCount(long sessionOpenCount) {
		this.sessionOpenCount = sessionOpenCount;
	}

	public long getSessionCloseCount() {
		return sessionCloseCount;
	}

	public void setSessionCloseCount(long sessionCloseCount) {
		this.sessionCloseCount = sessionCloseCount;
	}

	public long getFlushCount() {
		return flushCount;
	}

	public void setFlushCount(long flushCount) {
		this.flushCount = flushCount;
	}

	public long getTransactionCount() {
		return transactionCount;
	}

	public void setTransactionCount(long transactionCount) {
		this.transactionCount = transactionCount;
	}

	public long getSuccessfulTransactionCount() {
		return successfulTransactionCount;
	}

	public void setSuccessfulTransactionCount(long successfulTransactionCount) {
		this.successfulTransactionCount = successfulTransactionCount;
	}

	@Override
	public String toString() {
		return "HibernateModel [startDate=" + startDate + ", endDate=" + endDate + ", connectCount=" + connectCount
				+ ", secondConnectCount=" + secondConnectCount + ", closeStatementCount=" + closeStatementCount
				+ ", sessionOpenCount=" + sessionOpenCount + ", sessionCloseCount=" + sessionCloseCount
				+ ", flushCount=" + flushCount + ", transactionCount=" + transactionCount
				+ ", successfulTransactionCount=" + successfulTransactionCount + "]";
	}

}
