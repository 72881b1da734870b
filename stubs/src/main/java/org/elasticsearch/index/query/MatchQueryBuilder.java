/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 */
package org.elasticsearch.index.query;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MatchQueryBuilder extends QueryBuilder {

	private final String name;
	private final Object text;
	private final boolean phrase;

	MatchQueryBuilder(String name, Object text, boolean phrase) {
		this.name = name;
		this.text = text;
		this.phrase = phrase;
	}

	/** the share of the words found, weighed down in long fields as the field length norm does */
	@Override
	public float score(Map<String, Object> source) {
		Object value = source.get(name);
		List<String> words = QueryBuilders.analyze(text);
		if (value == null || text == null || words.isEmpty()) {
			return 0;
		}
		List<String> field = QueryBuilders.analyze(value);
		if (phrase) {
			return Collections.indexOfSubList(field, words) >= 0 ? 1 : 0;
		}
		int found = 0;
		for (String w : words) {
			if (field.contains(w)) {
				found++;
			}
		}
		// No term or document frequencies count here, unlike the TF-IDF scoring of Elasticsearch
		// 1.x.
		return found / (float) Math.sqrt(field.size());
	}

	@Override
	protected Object toJson() {
		return json(phrase ? "match_phrase" : "match", json(name, text));
	}
}
