/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * Here each query also does the matching itself, on a document's source.
 */
package org.elasticsearch.index.query;

import com.alibaba.fastjson.JSON;

import java.util.Collections;
import java.util.Map;

public abstract class QueryBuilder {

	/** how well the document matches: 0 when it does not, more the better it does */
	public abstract float score(Map<String, Object> source);

	/** the query in the JSON of the query language */
	protected abstract Object toJson();

	@Override
	public String toString() {
		return JSON.toJSONString(toJson());
	}

	protected static Map<String, Object> json(String key, Object value) {
		return Collections.singletonMap(key, value);
	}
}
