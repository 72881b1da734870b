/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.action.index;

import org.elasticsearch.action.ListenableActionFuture;
import org.elasticsearch.client.transport.TransportClient;

public class IndexRequestBuilder {

	private final TransportClient client;
	private final String index;
	private final String type;
	private String id;
	private String source;

	public IndexRequestBuilder(TransportClient client, String index, String type) {
		this.client = client;
		this.index = index;
		this.type = type;
	}

	public IndexRequestBuilder setId(String id) {
		this.id = id;
		return this;
	}

	public IndexRequestBuilder setSource(String source) {
		this.source = source;
		return this;
	}

	/** stores the document, replacing the one with the same index, type and id */
	public ListenableActionFuture<IndexResponse> execute() {
		// Without setId the id stays null, where Elasticsearch generates one.
		client.index(index, type, id, source);
		return new ListenableActionFuture<IndexResponse>(new IndexResponse());
	}
}
