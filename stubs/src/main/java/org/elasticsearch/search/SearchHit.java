/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * A stored document: its index, type, id and JSON source.
 */
package org.elasticsearch.search;

import com.alibaba.fastjson.JSON;

import java.util.Map;

/**
 * A class with a constructor here, where Elasticsearch 1.x has an interface.
 */
public class SearchHit {

	private final String index;
	private final String type;
	private final String id;
	private final String source;
	private final Map<String, Object> sourceMap;

	public SearchHit(String index, String type, String id, String source) {
		this.index = index;
		this.type = type;
		this.id = id;
		this.source = source;
		this.sourceMap = JSON.parseObject(source);
	}

	public String getIndex() {
		return index;
	}

	public String getType() {
		return type;
	}

	public String getId() {
		return id;
	}

	public String getSourceAsString() {
		return source;
	}

	public String sourceAsString() {
		return source;
	}

	public Map<String, Object> getSource() {
		return sourceMap;
	}
}
