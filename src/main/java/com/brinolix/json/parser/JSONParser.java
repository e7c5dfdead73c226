package com.brinolix.json.parser;

import com.brinolix.json.JSONArray;
import com.brinolix.json.JSONObject;

/**
 * Recursive-descent parser from JSON text into JSONObject and JSONArray containers
 */
public class JSONParser {
	private String text;
	private int pos;
	private ContainerFactory containerFactory;

	/**
	 * Parse JSON text into new JSONObject and JSONArray containers
	 * @param s: JSON text
	 * @return String, Long, Double, Boolean, JSONObject, JSONArray or null
	 * @throws ParseException: the text is not JSON
	 */
	public Object parse(String s) throws ParseException {
		return parse(s, null);
	}

	/**
	 * Parse JSON text into the containers that the factory creates
	 * @param s: JSON text
	 * @param containerFactory: creates the containers; null for JSONObject and JSONArray
	 * @return String, Long, Double, Boolean, JSONObject, JSONArray or null
	 * @throws ParseException: the text is not JSON
	 */
	public Object parse(String s, ContainerFactory containerFactory) throws ParseException {
		// Parser state lives in fields and is reset on each call, so one instance must not parse
		// two texts at once.
		this.text = s;
		this.pos = 0;
		this.containerFactory = containerFactory;
		Object value = readValue();
		// Trailing whitespace is allowed, but anything else after the value fails. For example,
		// {"a":1} x fails at 8.
		skipWhitespace();
		if (pos < text.length())
			throw error();
		return value;
	}

	private Object readValue() throws ParseException {
		// peek() skips leading whitespace and throws at end of text, so "" fails at position 0.
		char ch = peek();
		if (accept('{'))
			return readObject();
		if (accept('['))
			return readArray();
		if (accept('"'))
			return readString();
		// A leading '+' or '.' matches nothing here and ends in error().
		if (ch == '-' || (ch >= '0' && ch <= '9'))
			return readNumber();
		// Literals match by prefix. Any text after them is caught by the caller's next expect or
		// the trailing check.
		if (text.startsWith("true", pos)) {
			pos += 4;
			return Boolean.TRUE;
		}
		if (text.startsWith("false", pos)) {
			pos += 5;
			return Boolean.FALSE;
		}
		if (text.startsWith("null", pos)) {
			pos += 4;
			return null;
		}
		throw error();
	}

	private JSONObject readObject() throws ParseException {
		// A factory that returns null falls back to a plain JSONObject.
		JSONObject object = containerFactory == null ? null : containerFactory.createObjectContainer();
		if (object == null)
			object = new JSONObject();
		// An empty object is allowed. After a comma a key is required.
		if (peek() != '}') {
			do {
				expect('"');
				String key = readString();
				expect(':');
				// A repeated key replaces the earlier value.
				object.put(key, readValue());
			} while (accept(','));
		}
		expect('}');
		return object;
	}

	private JSONArray readArray() throws ParseException {
		JSONArray array = containerFactory == null ? null : containerFactory.creatArrayContainer();
		if (array == null)
			array = new JSONArray();
		// After a comma another value is required, so "[1,]" fails at the ']'.
		if (peek() != ']') {
			do {
				array.add(readValue());
			} while (accept(','));
		}
		expect(']');
		return array;
	}

	// Reads after the opening quote up to and including the closing one.
	private String readString() throws ParseException {
		StringBuffer sb = new StringBuffer();
		while (pos < text.length()) {
			char ch = text.charAt(pos++);
			if (ch == '"')
				return sb.toString();
			if (ch != '\\') {
				sb.append(ch);
				continue;
			}
			// pos is on the character after the backslash. Both escape strings must keep the same
			// order.
			int escape = pos < text.length() ? "\"\\/bfnrt".indexOf(text.charAt(pos)) : -1;
			if (escape >= 0) {
				sb.append("\"\\/\b\f\n\r\t".charAt(escape));
			}
			else if (at('u')) {
				int code = 0;
				for (int i = 0; i < 4; i++) {
					// pos moves onto each hex digit before it is read. After four digits it sits
					// on the last one, and the pos++ below steps past it.
					pos++;
					int digit = pos < text.length() ? "0123456789abcdef".indexOf(Character.toLowerCase(text.charAt(pos))) : -1;
					if (digit < 0)
						throw error();
					code = code * 16 + digit;
				}
				sb.append((char)code);
			}
			else {
				throw error();
			}
			pos++;
		}
		// The text ended before a closing quote, e.g. "abc fails at 4.
		throw error();
	}

	private Object readNumber() throws ParseException {
		int start = pos;
		boolean isDouble = false;
		if (at('-'))
			pos++;
		// A single leading zero is taken alone, so "01" stops at 1 and fails in the trailing
		// check.
		if (at('0'))
			pos++;
		else if (!digits())
			throw error();
		if (at('.')) {
			pos++;
			isDouble = true;
			if (!digits())
				throw error();
		}
		if (at('e') || at('E')) {
			pos++;
			isDouble = true;
			if (at('+') || at('-'))
				pos++;
			if (!digits())
				throw error();
		}
		String number = text.substring(start, pos);
		// A fraction or exponent gives a Double, e.g. 1.5E3 becomes 1500.0. An integer too large
		// for Long fails at the number's start.
		try {
			return isDouble ? (Object)Double.valueOf(number) : (Object)Long.valueOf(number);
		}
		catch (NumberFormatException e) {
			// An integer beyond the range of Long.
			throw new ParseException(start, "number " + number);
		}
	}

	private boolean digits() {
		int start = pos;
		while (pos < text.length() && text.charAt(pos) >= '0' && text.charAt(pos) <= '9')
			pos++;
		return pos > start;
	}

	private void skipWhitespace() {
		while (pos < text.length() && " \t\r\n".indexOf(text.charAt(pos)) >= 0)
			pos++;
	}

	private boolean at(char ch) {
		return pos < text.length() && text.charAt(pos) == ch;
	}

	// Skips whitespace and returns the next character.
	private char peek() throws ParseException {
		skipWhitespace();
		if (pos >= text.length())
			throw error();
		return text.charAt(pos);
	}

	/**
	 * Skips whitespace before comparing, and consumes only on a match.
	 */
	private boolean accept(char ch) throws ParseException {
		if (peek() != ch)
			return false;
		pos++;
		return true;
	}

	private void expect(char ch) throws ParseException {
		if (!accept(ch))
			throw error();
	}

	private ParseException error() {
		// The message shows the offending character, or end of text when pos is past the end.
		return new ParseException(pos, pos < text.length() ? "character '" + text.charAt(pos) + "'" : "end of text");
	}
}
