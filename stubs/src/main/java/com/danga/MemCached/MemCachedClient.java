/*
 * Stand-in for com.danga.MemCached.MemCachedClient, the class name of the old danga/whalin memcached
 * client that the platform imports. No published build holds that package any more; the same client
 * is served as com.whalin:Memcached-Java-Client 3.x under com.whalin.MemCached, so this class only
 * hands every call on to it (the pool is configured as com.whalin.MemCached.SockIOPool).
 */
package com.danga.MemCached;

public class MemCachedClient extends com.whalin.MemCached.MemCachedClient {

	public MemCachedClient() {
		super();
	}

	public MemCachedClient(String poolName) {
		super(poolName);
	}
}
