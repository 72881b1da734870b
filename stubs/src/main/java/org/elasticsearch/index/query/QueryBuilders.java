/*
 * Stand-in for the Elasticsearch 1.x Java client class of this name (org.elasticsearch:elasticsearch 1.x).
 * The search code (001_com) calls the 1.x API (inQuery and prepareDeleteByQuery are gone from 2.x), but
 * ES 1.x cannot start on Java 17 (its JvmInfo calls RuntimeMXBean.getBootClassPath(), which throws), the
 * client included, and no Elasticsearch server runs here. Only the members that 001_com calls, doing the
 * work for real; TransportClient says where the documents live.
 * Text is analyzed as the standard analyzer does for these documents: lower-cased words of letters and
 * digits, each Chinese character a word of its own.
 */
package org.elasticsearch.index.query;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

public abstract class QueryBuilders {

	public static BoolQueryBuilder boolQuery() {
		return new BoolQueryBuilder();
	}

	/** any word of the text in the field */
	public static MatchQueryBuilder matchQuery(String name, Object text) {
		return new MatchQueryBuilder(name, text, false);
	}

	/** the words of the text one after another in the field */
	public static MatchQueryBuilder matchPhraseQuery(String name, Object text) {
		return new MatchQueryBuilder(name, text, true);
	}

	public static PrefixQueryBuilder prefixQuery(String name, String prefix) {
		return new PrefixQueryBuilder(name, prefix);
	}

	public static TermQueryBuilder termQuery(String name, String value) {
		return new TermQueryBuilder(name, value);
	}

	public static RangeQueryBuilder rangeQuery(String name) {
		return new RangeQueryBuilder(name);
	}

	/** a term query for each value, any of them (none when there are no values) */
	public static TermsQueryBuilder inQuery(String name, Collection<?> values) {
		return new TermsQueryBuilder(name, values);
	}

	static List<String> analyze(Object text) {
		List<String> words = new ArrayList<String>();
		StringBuilder word = new StringBuilder();
		String s = String.valueOf(text).toLowerCase(Locale.ROOT);
		for (int i = 0; i < s.length(); i += Character.charCount(s.codePointAt(i))) {
			int c = s.codePointAt(i);
			boolean han = Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
			// Any other character ends a word, so "3.5" and "a_b" give two words each, where the
			// standard tokenizer keeps each whole.
			if (Character.isLetterOrDigit(c) && !han) {
				word.appendCodePoint(c);
				continue;
			}
			if (word.length() > 0) {
				words.add(word.toString());
				word.setLength(0);
			}
			if (han) {
				words.add(new String(Character.toChars(c)));
			}
		}
		if (word.length() > 0) {
			words.add(word.toString());
		}
		return words;
	}

	/** a term matches the field's whole value (a field kept as it is) or one of its words */
	static boolean termMatches(Object value, Object term) {
		return value != null && term != null && (value.toString().equals(term.toString()) || analyze(value).contains(term.toString()));
	}
}
