/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * Every must clause has to match; should clauses add to the score, and without must clauses at least
 * one of them has to match. A bool query without clauses matches every document.
 */
package org.elasticsearch.index.query;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BoolQueryBuilder extends QueryBuilder {

	private final List<QueryBuilder> must = new ArrayList<QueryBuilder>();
	private final List<QueryBuilder> should = new ArrayList<QueryBuilder>();

	public BoolQueryBuilder must(QueryBuilder query) {
		must.add(query);
		return this;
	}

	public BoolQueryBuilder should(QueryBuilder query) {
		should.add(query);
		return this;
	}

	@Override
	public float score(Map<String, Object> source) {
		if (must.isEmpty() && should.isEmpty()) {
			return 1;
		}
		float score = 0;
		for (QueryBuilder q : must) {
			float s = q.score(source);
			if (s <= 0) {
				return 0;
			}
			// Scores add up plainly here; Lucene's scoring in Elasticsearch 1.x also weighs by how
			// many clauses matched.
			score += s;
		}
		for (QueryBuilder q : should) {
			score += q.score(source);
		}
		return score;
	}

	@Override
	protected Object toJson() {
		Map<String, Object> bool = new LinkedHashMap<String, Object>();
		bool.put("must", clauses(must));
		bool.put("should", clauses(should));
		return json("bool", bool);
	}

	private static List<Object> clauses(List<QueryBuilder> queries) {
		List<Object> list = new ArrayList<Object>();
		for (QueryBuilder q : queries) {
			list.add(q.toJson());
		}
		return list;
	}
}
