/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * The request has already run when execute() hands this future back.
 */
package org.elasticsearch.action;

public class ListenableActionFuture<T> {

	private final T response;

	public ListenableActionFuture(T response) {
		this.response = response;
	}

	public T actionGet() {
		return response;
	}
}
