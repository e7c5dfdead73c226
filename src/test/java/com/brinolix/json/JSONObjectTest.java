package com.brinolix.json;

import static org.junit.Assert.*;

import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;

public class JSONObjectTest {

	@Test
	public void buildsAnOrderedObject() {
		JSONObject obj = new JSONObject();
		obj.put("b", 1L);
		obj.put("a", "x");
		obj.put("n", null);
		obj.put("i", 7);
		assertEquals(Arrays.asList("b", "a", "n", "i"), obj.keySet());
		assertEquals(1L, obj.get("b"));
		assertTrue(obj.containsKey("n"));
		assertNull(obj.get("i"));
		obj.put("b", 2.5);
		assertEquals(Arrays.asList("a", "n", "i", "b"), obj.keySet());
		assertEquals(2.5, obj.get("b"));
		obj.remove("a");
		assertFalse(obj.containsKey("a"));
		assertEquals(3, obj.size());
	}

	@Test
	public void writesCompactText() throws Exception {
		JSONArray arr = new JSONArray();
		arr.add(1L);
		arr.add(true);
		arr.add(null);
		JSONObject in = new JSONObject();
		in.put("s", "a\"b");
		JSONObject obj = new JSONObject();
		obj.put("in", in);
		obj.put("arr", arr);
		String expected = "{\"in\":{\"s\":\"a\\\"b\"},\"arr\":[1,true,null]}";
		assertEquals(expected, obj.toJSONString());
		assertEquals(expected, obj.toString());
		StringWriter out = new StringWriter();
		obj.writeJSONString(out);
		assertEquals(expected, out.toString());
	}

	@Test
	public void writesIndentedText() throws Exception {
		JSONObject in = new JSONObject();
		in.put("x", 1L);
		JSONArray arr = new JSONArray();
		arr.add(1L);
		arr.add(new JSONArray());
		JSONObject obj = new JSONObject();
		obj.put("in", in);
		obj.put("arr", arr);
		StringWriter out = new StringWriter();
		obj.writeFormatString(out);
		assertEquals("{\r\n\t\"in\":{\r\n\t\t\"x\":1\r\n\t},\r\n\t\"arr\":[\r\n\t\t1,\r\n\t\t[\r\n\t\t]\r\n\t]\r\n}",
				out.toString());
		assertEquals("{\r\n}", new JSONObject().toFormatString());
	}

	@Test
	public void escapesStrings() {
		assertEquals("\\\"\\\\\\t\\n\\u0001/", JSONValue.escape("\"\\\t\n\u0001/"));
	}
}
