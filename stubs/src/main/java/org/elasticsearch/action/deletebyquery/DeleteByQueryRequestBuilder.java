/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.action.deletebyquery;

import org.elasticsearch.action.ListenableActionFuture;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.index.query.QueryBuilder;

public class DeleteByQueryRequestBuilder {

	private final TransportClient client;
	private final String[] indices;
	private String[] types = new String[0];
	private QueryBuilder query;

	public DeleteByQueryRequestBuilder(TransportClient client, String[] indices) {
		this.client = client;
		this.indices = indices;
	}

	public DeleteByQueryRequestBuilder setTypes(String... types) {
		this.types = types;
		return this;
	}

	public DeleteByQueryRequestBuilder setQuery(QueryBuilder query) {
		this.query = query;
		return this;
	}

	/** removes every document of the indices and types that the query matches */
	public ListenableActionFuture<Void> execute() {
		// Deletes at once, and the future yields null, where Elasticsearch's future yields a
		// DeleteByQueryResponse.
		client.deleteByQuery(indices, types, query);
		return new ListenableActionFuture<Void>(null);
	}
}
