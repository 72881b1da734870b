/*
 * Stand-in for the SMTP server that SendEmailServiceImpl (thirdinterface) sends through (settings mail.smtp.host,
 * mail.smtp.port); no mail server can be had here. It listens on 127.0.0.1 at the port given, speaks the commands
 * a plain SMTP client uses (EHLO/HELO, MAIL, RCPT, DATA, RSET, NOOP, QUIT), accepts every message and records it
 * as a line "from<TAB>to,to...<TAB>subject<TAB>text" in the record file (StubRecord), with the subject's encoded
 * words and the body's base64 or quoted-printable transfer encoding decoded (a multipart body stays as it came).
 * Start: java -cp target/classes stubs.SmtpServer <port> <record file>
 */
package stubs;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SmtpServer {

	private static final Pattern ENCODED_WORD = Pattern.compile("=\\?([^?]+)\\?([BbQq])\\?([^?]*)\\?=");
	private static final Pattern CHARSET = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE);

	private final ServerSocket socket;
	private final Path record;

	private SmtpServer(ServerSocket socket, Path record) {
		this.socket = socket;
		this.record = record;
	}

	/** Starts the server on 127.0.0.1:port (0: any free port) recording to the file given. */
	public static SmtpServer start(int port, Path record) throws IOException {
		SmtpServer server = new SmtpServer(new ServerSocket(port, 50, InetAddress.getLoopbackAddress()), record);
		new Thread(server::accept, "smtp-stand-in").start();
		return server;
	}

	public int getPort() {
		return socket.getLocalPort();
	}

	public void stop() throws IOException {
		socket.close();
	}

	private void accept() {
		while (!socket.isClosed()) {
			try {
				Socket client = socket.accept();
				new Thread(() -> converse(client)).start();
			} catch (IOException e) {
				return;
			}
		}
	}

	private void converse(Socket client) {
		try (Socket c = client;
				BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.ISO_8859_1));
				Writer out = new OutputStreamWriter(c.getOutputStream(), StandardCharsets.ISO_8859_1)) {
			reply(out, "220 localhost SMTP stand-in");
			String from = null;
			List<String> to = new ArrayList<>();
			String line;
			while ((line = in.readLine()) != null) {
				String command = line.length() < 4 ? line : line.substring(0, 4);
				switch (command.toUpperCase(Locale.ROOT)) {
				case "EHLO":
				case "HELO":
					// One line with no extensions, so unlike servers that list AUTH or STARTTLS
					// after EHLO, this one offers neither and a client must not require them.
					reply(out, "250 localhost");
					break;
				case "MAIL":
					from = address(line);
					to.clear();
					reply(out, "250 OK");
					break;
				case "RCPT":
					if (from == null) {
						reply(out, "503 MAIL first");
					} else {
						to.add(address(line));
						reply(out, "250 OK");
					}
					break;
				case "DATA":
					if (to.isEmpty()) {
						reply(out, "503 RCPT first");
						break;
					}
					reply(out, "354 end data with <CRLF>.<CRLF>");
					StringBuilder data = new StringBuilder();
					// Any line break ends a line here and a lone "." line ends the data, where RFC
					// 5321 ends it only at CRLF.CRLF.
					while ((line = in.readLine()) != null && !line.equals(".")) {
						data.append(line.startsWith(".") ? line.substring(1) : line).append('\n');
					}
					keep(from, to, data.toString());
					from = null;
					to.clear();
					reply(out, "250 OK");
					break;
				case "RSET":
					from = null;
					to.clear();
					reply(out, "250 OK");
					break;
				case "NOOP":
					reply(out, "250 OK");
					break;
				case "QUIT":
					reply(out, "221 bye");
					return;
				default:
					reply(out, "502 command not implemented");
				}
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private static void reply(Writer out, String text) throws IOException {
		out.write(text + "\r\n");
		out.flush();
	}

	/** The address inside <...> of "MAIL FROM:<a>" or "RCPT TO:<b>". */
	private static String address(String line) {
		int open = line.indexOf('<');
		int close = line.indexOf('>', open + 1);
		return open >= 0 && close > open ? line.substring(open + 1, close) : line.substring(line.indexOf(':') + 1).trim();
	}

	/** Records the message; data holds its lines as received (ISO-8859-1 chars, one per byte). */
	private void keep(String from, List<String> to, String data) throws IOException {
		int split = data.indexOf("\n\n");
		String head = split < 0 ? data : data.substring(0, split);
		String body = split < 0 ? "" : data.substring(split + 2);
		Map<String, String> headers = new HashMap<>();
		for (String h : head.replaceAll("\n[ \t]+", " ").split("\n")) {
			int colon = h.indexOf(':');
			if (colon > 0) {
				headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
			}
		}
		Matcher cs = CHARSET.matcher(headers.getOrDefault("content-type", ""));
		Charset charset = cs.find() ? Charset.forName(cs.group(1)) : StandardCharsets.UTF_8;
		String encoding = headers.getOrDefault("content-transfer-encoding", "7bit").toLowerCase(Locale.ROOT);
		byte[] bytes = encoding.equals("base64") ? Base64.getMimeDecoder().decode(body.getBytes(StandardCharsets.ISO_8859_1))
				: encoding.equals("quoted-printable") ? quotedPrintable(body.replace("=\n", ""), false)
				: body.getBytes(StandardCharsets.ISO_8859_1);
		String text = new String(bytes, charset).replaceAll("\\n+$", "");
		StubRecord.append(record, from, String.join(",", to), decodeWords(headers.getOrDefault("subject", "")), text);
	}

	/** Decodes the RFC 2047 encoded words of a header (whitespace between two encoded words is dropped). */
	private static String decodeWords(String value) {
		Matcher m = ENCODED_WORD.matcher(value.replaceAll("\\?=\\s+=\\?", "?==?"));
		StringBuffer sb = new StringBuffer();
		while (m.find()) {
			byte[] bytes = m.group(2).equalsIgnoreCase("B") ? Base64.getDecoder().decode(m.group(3)) : quotedPrintable(m.group(3), true);
			m.appendReplacement(sb, Matcher.quoteReplacement(new String(bytes, Charset.forName(m.group(1)))));
		}
		m.appendTail(sb);
		return sb.toString();
	}

	private static byte[] quotedPrintable(String s, boolean inWord) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '=' && i + 2 < s.length()) {
				out.write(Integer.parseInt(s.substring(i + 1, i + 3), 16));
				i += 2;
			} else {
				out.write(inWord && c == '_' ? ' ' : c);
			}
		}
		return out.toByteArray();
	}

	public static void main(String[] args) throws IOException {
		SmtpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
		System.out.println("SMTP server stand-in on 127.0.0.1:" + server.getPort() + ", recording to " + args[1]);
	}
}
