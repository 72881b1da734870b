package com.garrovia.b2b2c.search.search;

import com.garrovia.b2b2c.baseframework.servicelocator.ServiceLocator;
import com.garrovia.b2b2c.baseframework.sysconf.SysConfModel;

import java.util.UUID;

import org.elasticsearch.client.Client;
import org.elasticsearch.client.transport.TransportClient;
import org.elasticsearch.common.transport.InetSocketTransportAddress;

/**
 * 搜索引擎客户端与文档uuid
 */
public class SearchHelper {

	/**
	 * Created once and then shared; getClient is synchronized so concurrent first calls build only
	 * one client.
	 */
	private static Client client = null;

	/**
	 * The client of the Elasticsearch server at elasticsearchIp:elasticsearchPort of the system settings;
	 * without a started Spring context (SearchImpl.main) the defaults of SysConfModel.
	 */
	public static synchronized Client getClient() {
		if (client == null) {
			ServiceLocator sl = ServiceLocator.getInstance();
			SysConfModel scm = sl != null ? sl.getScm() : new SysConfModel();
			// A port that is not a number throws here; client stays null, so the next call tries
			// again.
			client = new TransportClient().addTransportAddress(
					new InetSocketTransportAddress(scm.getElasticsearchIp(), Integer.parseInt(scm.getElasticsearchPort())));
		}
		return client;
	}

	/** 文档id: 32位uuid */
	public static String getUuid() {
		// 32 hex characters: the usual 36-character form without its four hyphens.
		return UUID.randomUUID().toString().replace("-", "");
	}
}
