/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 *
 * It takes the server address like the real client but is itself the index: it holds the documents in
 * this JVM and writes every change to a journal file named after the address, in the folder of system
 * property es.path.data (default <java.io.tmpdir>/elasticsearch-standin). Before each request it reads,
 * under a file lock, what other programs with the same address appended, so SearchDataImpl.main,
 * SearchImpl.main and the web program share one index, and it survives their restarts.
 */
package org.elasticsearch.client.transport;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.elasticsearch.action.deletebyquery.DeleteByQueryRequestBuilder;
import org.elasticsearch.action.index.IndexRequestBuilder;
import org.elasticsearch.action.search.SearchRequestBuilder;
import org.elasticsearch.client.Client;
import org.elasticsearch.common.transport.InetSocketTransportAddress;
import org.elasticsearch.index.query.QueryBuilder;
import org.elasticsearch.search.SearchHit;

public class TransportClient implements Client {

	private File journal;
	/** bytes of the journal already applied to docs */
	private long applied = 0;
	/** the documents by index/type/id, in the order they were first stored */
	private final Map<String, SearchHit> docs = new LinkedHashMap<String, SearchHit>();

	public TransportClient addTransportAddress(InetSocketTransportAddress address) {
		InetSocketAddress a = address.address();
		String host = a.getAddress() != null ? a.getAddress().getHostAddress() : a.getHostString();
		File dir = new File(System.getProperty("es.path.data", new File(System.getProperty("java.io.tmpdir"), "elasticsearch-standin").getPath()));
		dir.mkdirs();
		journal = new File(dir, host.replace(':', '_') + "_" + a.getPort() + ".json");
		return this;
	}

	public IndexRequestBuilder prepareIndex(String index, String type) {
		return new IndexRequestBuilder(this, index, type);
	}

	public SearchRequestBuilder prepareSearch(String... indices) {
		return new SearchRequestBuilder(this, indices);
	}

	public DeleteByQueryRequestBuilder prepareDeleteByQuery(String... indices) {
		return new DeleteByQueryRequestBuilder(this, indices);
	}

	/** stores the document, replacing the one with the same index, type and id */
	public void index(String index, String type, String id, String source) {
		locked(() -> Collections.singletonList(change(index, type, id, source)));
	}

	/** the documents of these indices and types (of every type when none is given) */
	public List<SearchHit> documents(String[] indices, String[] types) {
		List<SearchHit> found = new ArrayList<SearchHit>();
		locked(() -> {
			found.addAll(select(indices, types));
			return Collections.emptyList();
		});
		return found;
	}

	public void deleteByQuery(String[] indices, String[] types, QueryBuilder query) {
		locked(() -> {
			List<JSONObject> removals = new ArrayList<JSONObject>();
			for (SearchHit h : select(indices, types)) {
				if (query.score(h.getSource()) > 0) {
					removals.add(change(h.getIndex(), h.getType(), h.getId(), null));
				}
			}
			return removals;
		});
	}

	private List<SearchHit> select(String[] indices, String[] types) {
		List<SearchHit> found = new ArrayList<SearchHit>();
		for (SearchHit h : docs.values()) {
			// Index names match only exactly, without the wildcards, _all or aliases that
			// Elasticsearch resolves.
			if (Arrays.asList(indices).contains(h.getIndex()) && (types.length == 0 || Arrays.asList(types).contains(h.getType()))) {
				found.add(h);
			}
		}
		return found;
	}

	/** a journal line: the document's new source, or null when it is removed */
	private static JSONObject change(String index, String type, String id, String source) {
		JSONObject c = new JSONObject();
		c.put("index", index);
		c.put("type", type);
		c.put("id", id);
		c.put("source", source);
		return c;
	}

	private void apply(JSONObject c) {
		String key = c.getString("index") + "/" + c.getString("type") + "/" + c.getString("id");
		String source = c.getString("source");
		if (source == null) {
			docs.remove(key);
		} else {
			docs.put(key, new SearchHit(c.getString("index"), c.getString("type"), c.getString("id"), source));
		}
	}

	/**
	 * Under the journal's lock: applies what was appended since the last request, runs the work, then
	 * applies and appends the changes it returns.
	 */
	private void locked(Supplier<List<JSONObject>> work) {
		if (journal == null) {
			// This stub throws IllegalStateException here, where Elasticsearch throws
			// NoNodeAvailableException.
			throw new IllegalStateException("no transport address added");
		}
		synchronized (TransportClient.class) {
			try (FileChannel ch = FileChannel.open(journal.toPath(), StandardOpenOption.CREATE, StandardOpenOption.READ, StandardOpenOption.WRITE);
					FileLock lock = ch.lock()) {
				if (ch.size() < applied) { // the journal was removed: start again from what it holds
					docs.clear();
					applied = 0;
				}
				if (ch.size() > applied) {
					ByteBuffer buf = ByteBuffer.allocate((int) (ch.size() - applied));
					while (buf.hasRemaining() && ch.read(buf, applied + buf.position()) >= 0) {
					}
					for (String line : new String(buf.array(), StandardCharsets.UTF_8).split("\n")) {
						apply(JSON.parseObject(line));
					}
				}
				for (JSONObject c : work.get()) {
					apply(c);
					ch.write(ByteBuffer.wrap((c.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8)), ch.size());
				}
				applied = ch.size();
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
}
