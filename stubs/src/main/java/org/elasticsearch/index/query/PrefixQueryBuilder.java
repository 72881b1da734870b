/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.index.query;

import java.util.Map;

public class PrefixQueryBuilder extends QueryBuilder {

	private final String name;
	private final String prefix;

	PrefixQueryBuilder(String name, String prefix) {
		this.name = name;
		this.prefix = prefix;
	}

	/** the field's whole value or one of its words starts with the prefix */
	@Override
	public float score(Map<String, Object> source) {
		Object value = source.get(name);
		if (value == null || prefix == null) {
			return 0;
		}
		if (value.toString().startsWith(prefix)) {
			return 1;
		}
		for (String w : QueryBuilders.analyze(value)) {
			if (w.startsWith(prefix)) {
				return 1;
			}
		}
		return 0;
	}

	@Override
	protected Object toJson() {
		return json("prefix", json(name, prefix));
	}
}
