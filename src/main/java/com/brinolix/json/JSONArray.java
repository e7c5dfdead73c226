package com.brinolix.json;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

/**
 * JSONArray holds an ordered list of values.
 * The value can be String, Long, Double, Boolean,
 * JSONObject, JSONArray or null.
 */
public class JSONArray extends ArrayList<Object> implements JSONAware, JSONStreamAware {

	/**
	 * Serialize the array to a format string
	 * @return format string
	 */
	public String toFormatString() {
		// An empty array yields "[\r\n]".
		StringBuffer sb = new StringBuffer();
		boolean first = true;

		sb.append('[');
		for (Object value : this) {
			if (first)
				first = false;
			else
				sb.append(',');

			// Every element starts on its own line, one tab in.
			sb.append("\r\n\t");
			// Nested line breaks get one more tab, as in JSONObject.toFormatString().
			sb.append(JSONValue.toFormatString(value).replaceAll("\r\n","\r\n\t"));
		}
		// The closing bracket goes on its own line with no indent. An enclosing container adds the
		// tab through its replaceAll.
		sb.append("\r\n");
		sb.append(']');
		return sb.toString();
	}

	/**
	 * write format string to file.
	 * @param out: write object
	 * @throws IOException: I/O Exception
	 */
	public void writeFormatString(Writer out) throws IOException {
		// Builds the whole formatted text in memory before writing it.
		out.write(this.toFormatString());
	}

	/**
	 * Write serialized array to Writer
	 * @param out: write object
	 * @throws IOException: I/O Exception
	 */
	public void writeJSONString(Writer out) throws IOException {
		boolean first = true;

		out.write('[');
		for (Object value : this) {
			if (first)
				first = false;
			else
				out.write(',');

			// Nested stream-aware containers write straight to out. Other values go through
			// JSONValue.toJSONString.
			JSONValue.writeJSONString(value, out);
		}
		out.write(']');
	}

	/**
	 * Serialize the array to a JSON string
	 * @return JSON string
	 */
	public String toJSONString() {
		StringBuffer sb = new StringBuffer();
		boolean first = true;

		sb.append('[');
		for (Object value : this) {
			if (first)
				first = false;
			else
				sb.append(',');

			sb.append(JSONValue.toJSONString(value));
		}
		sb.append(']');
		return sb.toString();
	}

	@Override
	public String toString() {
		// Makes string concatenation and printing give compact JSON.
		return toJSONString();
	}
}
