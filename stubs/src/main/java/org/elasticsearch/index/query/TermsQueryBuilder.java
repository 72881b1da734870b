/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.index.query;

import java.util.Collection;
import java.util.Map;

public class TermsQueryBuilder extends QueryBuilder {

	private final String name;
	private final Collection<?> values;

	TermsQueryBuilder(String name, Collection<?> values) {
		this.name = name;
		this.values = values;
	}

	@Override
	public float score(Map<String, Object> source) {
		for (Object v : values) {
			if (QueryBuilders.termMatches(source.get(name), v)) {
				return 1;
			}
		}
		return 0;
	}

	@Override
	protected Object toJson() {
		return json("terms", json(name, values));
	}
}
