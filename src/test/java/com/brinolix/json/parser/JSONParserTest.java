package com.brinolix.json.parser;

import static org.junit.Assert.*;

import org.junit.Test;

import com.brinolix.json.JSONArray;
import com.brinolix.json.JSONObject;

public class JSONParserTest {

	@Test
	public void parsesEveryValueType() throws Exception {
		String text = "{\"s\":\"a\\\"\\u00e9\",\"l\":-12,\"d\":1.5E3,\"b\":false,\"n\":null,\"o\":{\"a\":[1,{}]}}";
		// Whitespace is added at both ends and around every comma to show it is skipped.
		JSONObject obj = (JSONObject)new JSONParser().parse(" \r\n" + text.replace(",", " ,\t") + "\n");
		assertEquals("a\"\u00e9", obj.get("s"));
		assertEquals(-12L, obj.get("l"));
		assertEquals(1500.0, obj.get("d"));
		assertEquals(Boolean.FALSE, obj.get("b"));
		assertTrue(obj.containsKey("n"));
		JSONArray arr = (JSONArray)((JSONObject)obj.get("o")).get("a");
		assertTrue(arr.get(1) instanceof JSONObject);
		assertEquals(text.replace("E3", "").replace("1.5", "1500.0").replace("\\u00e9", "\u00e9"), obj.toJSONString());
	}

	static class MyObject extends JSONObject {
	}

	static class MyArray extends JSONArray {
	}

	@Test
	public void fillsTheFactorysContainers() throws Exception {
		ContainerFactory factory = new ContainerFactory() {
			public JSONObject createObjectContainer() {
				return new MyObject();
			}

			public JSONArray creatArrayContainer() {
				return new MyArray();
			}
		};
		// The second "a" replaces the first, so the only value is a MyArray whose element is also
		// a MyArray.
		MyObject obj = (MyObject)new JSONParser().parse("{\"a\":[{}],\"a\":[[]]}", factory);
		assertEquals(1, obj.size());
		MyArray arr = (MyArray)obj.get("a");
		assertTrue(arr.get(0) instanceof MyArray);
	}

	@Test
	public void rejectsBadText() {
		String[] texts = { "", "{\"a\" 1}", "[1 2]", "\"abc", "\"\\x\"", "\"\\u12g4\"", "-", "1.", "01", "[1,]", "nul", "{\"a\":1} x",
				"99999999999999999999" };
		// Each position pairs by index with texts. It is where parsing stopped, e.g. 0 for "nul"
		// and for the overflowing number.
		int[] positions = { 0, 5, 3, 4, 2, 5, 1, 2, 1, 3, 0, 8, 0 };
		for (int i = 0; i < texts.length; i++) {
			try {
				new JSONParser().parse(texts[i]);
				fail(texts[i]);
			}
			catch (ParseException e) {
				assertEquals(texts[i], positions[i], e.getPosition());
			}
		}
	}
}
