/*
 * The record file of the stand-ins in this package (SmsGateway for the SMS gateway, SmtpServer for the mail
 * server): one line per message received, its fields separated by tabs; a backslash, tab, CR or LF inside a
 * field is written as \\, \t, \r or \n. A run reads back what was sent with read(), or by reading the file.
 */
package stubs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.List;

public final class StubRecord {

	private StubRecord() {
	}

	static synchronized void append(Path file, String... fields) throws IOException {
		StringBuilder line = new StringBuilder();
		for (String f : fields) {
			if (line.length() > 0) {
				line.append('\t');
			}
			line.append(f.replace("\\", "\\\\").replace("\t", "\\t").replace("\r", "\\r").replace("\n", "\\n"));
		}
		Files.write(file, (line + "\n").getBytes(StandardCharsets.UTF_8), StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}

	/** Every message recorded in the file, oldest first; none when the file does not exist. */
	public static synchronized List<String[]> read(Path file) throws IOException {
		List<String[]> messages = new ArrayList<>();
		if (!Files.exists(file)) {
			return messages;
		}
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			String[] fields = line.split("\t", -1);
			for (int i = 0; i < fields.length; i++) {
				StringBuilder sb = new StringBuilder();
				String f = fields[i];
				for (int j = 0; j < f.length(); j++) {
					char c = f.charAt(j);
					if (c == '\\' && j + 1 < f.length()) {
						char n = f.charAt(++j);
						c = n == 't' ? '\t' : n == 'r' ? '\r' : n == 'n' ? '\n' : n;
					}
					sb.append(c);
				}
				fields[i] = sb.toString();
			}
			messages.add(fields);
		}
		return messages;
	}
}
