package com.brinolix.json;

import java.io.IOException;
import java.io.Writer;

/**
 * Serialize single values and escape strings in JSON text
 */
public class JSONValue {

	/**
	 * Serialize a value to a JSON string
	 * @param value: String, Long, Double, Boolean, JSONAware or null
	 * @return JSON string
	 */
	public static String toJSONString(Object value) {
		// Java null is written as the literal null, never as a quoted string.
		if (value == null)
			return "null";
		if (value instanceof String)
			return "\"" + escape((String)value) + "\"";
		if (value instanceof JSONAware)
			return ((JSONAware)value).toJSONString();
		// Long, Double and Boolean rely on their own toString(). Any other type also lands here
		// and is written unquoted.
		return value.toString();
	}

	/**
	 * Serialize a value to a format string
	 * @param value: value
	 * @return format string
	 */
	public static String toFormatString(Object value) {
		// Only containers get line breaks and tabs. Scalars format the same as in compact output.
		if (value instanceof JSONAware)
			return ((JSONAware)value).toFormatString();
		return toJSONString(value);
	}

	/**
	 * Write serialized value to Writer
	 * @param value: value
	 * @param out: write object
	 * @throws IOException: I/O Exception
	 */
	public static void writeJSONString(Object value, Writer out) throws IOException {
		// Values that are JSONAware but not JSONStreamAware are built as a whole string first.
		if (value instanceof JSONStreamAware)
			((JSONStreamAware)value).writeJSONString(out);
		else
			out.write(toJSONString(value));
	}

	/**
	 * Escape quotes, backslashes and control characters
	 * @param s: string to escape
	 * @return escaped string
	 */
	public static String escape(String s) {
		StringBuffer sb = new StringBuffer();
		escape(s, sb);
		return sb.toString();
	}

	/**
	 * Append the escaped string to a buffer
	 * @param s: string to escape
	 * @param sb: buffer to append to
	 */
	public static void escape(String s, StringBuffer sb) {
		// s must not be null, since s.length() would throw NullPointerException. '/' is passed
		// through unescaped.
		for (int i = 0; i < s.length(); i++) {
			char ch = s.charAt(i);
			switch (ch) {
			case '"': sb.append("\\\""); break;
			case '\\': sb.append("\\\\"); break;
			case '\b': sb.append("\\b"); break;
			case '\f': sb.append("\\f"); break;
			case '\n': sb.append("\\n"); break;
			case '\r': sb.append("\\r"); break;
			case '\t': sb.append("\\t"); break;
			default:
				if (ch < ' ')
					sb.append(String.format("\\u%04X", (int)ch));
				else
					sb.append(ch);
			}
		}
	}
}
