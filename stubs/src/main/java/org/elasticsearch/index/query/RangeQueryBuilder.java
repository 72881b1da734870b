/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * Bounds are exclusive (gt, lt); numbers compare as numbers, other values as text.
 */
package org.elasticsearch.index.query;

import java.util.LinkedHashMap;
import java.util.Map;

public class RangeQueryBuilder extends QueryBuilder {

	private final String name;
	private Object gt;
	private Object lt;

	RangeQueryBuilder(String name) {
		this.name = name;
	}

	public RangeQueryBuilder gt(Object from) {
		this.gt = from;
		return this;
	}

	public RangeQueryBuilder lt(Object to) {
		this.lt = to;
		return this;
	}

	@Override
	public float score(Map<String, Object> source) {
		Object value = source.get(name);
		return value != null && (gt == null || compare(value, gt) > 0) && (lt == null || compare(value, lt) < 0) ? 1 : 0;
	}

	private static int compare(Object a, Object b) {
		try {
			return Double.compare(Double.parseDouble(a.toString()), Double.parseDouble(b.toString()));
		} catch (NumberFormatException e) {
			return a.toString().compareTo(b.toString());
		}
	}

	@Override
	protected Object toJson() {
		Map<String, Object> range = new LinkedHashMap<String, Object>();
		if (gt != null) {
			range.put("gt", gt);
		}
		if (lt != null) {
			range.put("lt", lt);
		}
		return json("range", json(name, range));
	}
}
