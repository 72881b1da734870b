/*
 * Stand-in for the JPush push server (api.jpush.cn), which can't be had here. It answers the one call the
 * platform's JPushService makes through the JPush Java client: POST /v3/push with HTTP Basic authorization
 * "appKey:masterSecret" and the push payload as JSON. It serves one app, whose appKey and masterSecret it is
 * given: a push with other credentials is refused as the push API refuses it (401 with an error body
 * {"error":{"code":1004,"message":"Authen failed"}}); an accepted push is answered 200 with {"sendno":..,"msg_id":..}.
 * It delivers nothing to devices (every alias counts as reachable). Every push it receives is appended to the
 * record file, one line each: the status it answered, a tab, the payload as received.
 *
 * Start: java -cp target/classes stubs.JPushServer <port> <recordFile> <appKey> <masterSecret>
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.Base64;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JPushServer {

	private static final Pattern SENDNO = Pattern.compile("\"sendno\"\\s*:\\s*(\\d+)");

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), Paths.get(args[1]), args[2], args[3]);
	}

	/**
	 * Listens on 127.0.0.1:port (0 takes a free port: see getAddress()); stop it with stop(0).
	 */
	public static HttpServer start(int port, final Path record, String appKey, String masterSecret) throws IOException {
		final String authorization = "Basic "
				+ Base64.getEncoder().encodeToString((appKey + ":" + masterSecret).getBytes(StandardCharsets.UTF_8));
		final AtomicLong msgIds = new AtomicLong();
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/v3/push", exchange -> {
			String payload = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			int status;
			String answer;
			if (!authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				status = 401;
				answer = "{\"error\":{\"code\":1004,\"message\":\"Authen failed\"}}";
			} else {
				Matcher m = SENDNO.matcher(payload);
				status = 200;
				answer = "{\"sendno\":\"" + (m.find() ? m.group(1) : "0") + "\",\"msg_id\":\"" + msgIds.incrementAndGet() + "\"}";
			}
			synchronized (JPushServer.class) {
				Files.write(record, (status + "\t" + payload.replace('\n', ' ') + "\n").getBytes(StandardCharsets.UTF_8),
						StandardOpenOption.CREATE, StandardOpenOption.APPEND);
			}
			byte[] body = answer.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}
}
