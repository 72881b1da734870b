/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.action.search;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.elasticsearch.action.ListenableActionFuture;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;
import org.elasticsearch.search.SearchHits;
import org.elasticsearch.search.sort.SortOrder;

public class SearchRequestBuilder {

	private final TransportClient client;
	private final String[] indices;
	private String[] types = new String[0];
	private QueryBuilder query;
	private int from = 0;
	private int size = 10;
	private Comparator<SearchHit> sort;

	public SearchRequestBuilder(TransportClient client, String[] indices) {
		this.client = client;
		this.indices = indices;
	}

	/** one shard here, so every search type finds the same hits */
	public SearchRequestBuilder setSearchType(SearchType searchType) {
		return this;
	}

	public SearchRequestBuilder setTypes(String... types) {
		this.types = types;
		return this;
	}

	public SearchRequestBuilder setQuery(QueryBuilder query) {
		this.query = query;
		return this;
	}

	public SearchRequestBuilder setFrom(int from) {
		this.from = from;
		return this;
	}

	public SearchRequestBuilder setSize(int size) {
		this.size = size;
		return this;
	}

	/** sorts by the field's value (numbers as numbers); documents without it come last */
	public SearchRequestBuilder addSort(String field, SortOrder order) {
		Comparator<SearchHit> c = (x, y) -> {
			Object a = x.getSource().get(field);
			Object b = y.getSource().get(field);
			if (a == null || b == null) {
				return a == b ? 0 : a == null ? 1 : -1;
			}
			int r = a instanceof Number && b instanceof Number ? Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue())
					: a.toString().compareTo(b.toString());
			return order == SortOrder.DESC ? -r : r;
		};
		sort = sort == null ? c : sort.thenComparing(c);
		return this;
	}

	/** the matching documents, by the sorts or else by score (best first), then the page from/size */
	public ListenableActionFuture<SearchResponse> execute() {
		Map<SearchHit, Float> scores = new IdentityHashMap<SearchHit, Float>();
		List<SearchHit> hits = new ArrayList<SearchHit>();
		// Reads the stored documents at each search, so every change shows at once, where
		// Elasticsearch shows new documents only after a refresh.
		for (SearchHit h : client.documents(indices, types)) {
			float s = query == null ? 1 : query.score(h.getSource());
			if (s > 0) {
				scores.put(h, s);
				hits.add(h);
			}
		}
		hits.sort(sort != null ? sort : (x, y) -> Float.compare(scores.get(y), scores.get(x)));
		List<SearchHit> page = hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()));
		return new ListenableActionFuture<SearchResponse>(new SearchResponse(new SearchHits(hits.size(), page.toArray(new SearchHit[0]))));
	}
}
