/*
 * Stand-in for the SMS gateway that SmsServiceImpl (thirdinterface) posts to at the setting sms.gateway.url;
 * no gateway can be had here. It listens on 127.0.0.1 at the port given, takes a form POST (or a GET query)
 * with the fields mobile and content in UTF-8, records each message as a line "mobile<TAB>content" in the
 * record file (StubRecord) and answers 200 "ok"; without a mobile or a content it answers 400 and records nothing.
 * Start: java -cp target/classes stubs.SmsGateway <port> <record file>
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class SmsGateway {

	private final HttpServer server;

	private SmsGateway(HttpServer server) {
		this.server = server;
	}

	/** Starts the gateway on 127.0.0.1:port (0: any free port) recording to the file given. */
	public static SmsGateway start(int port, Path record) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> receive(exchange, record));
		server.start();
		return new SmsGateway(server);
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static void receive(HttpExchange exchange, Path record) throws IOException {
		String form = "POST".equalsIgnoreCase(exchange.getRequestMethod())
				? new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)
				: exchange.getRequestURI().getRawQuery();
		Map<String, String> fields = new HashMap<>();
		for (String pair : (form == null ? "" : form).split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		String mobile = fields.get("mobile");
		String content = fields.get("content");
		int status = 400;
		String answer = "mobile and content are required";
		if (mobile != null && !mobile.isEmpty() && content != null) {
			StubRecord.append(record, mobile, content);
			status = 200;
			answer = "ok";
		}
		byte[] body = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		SmsGateway gateway = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("SMS gateway stand-in on 127.0.0.1:" + gateway.getPort() + ", recording to " + args[1]);
	}
}
