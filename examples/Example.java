import java.io.OutputStreamWriter;
import java.io.Writer;

import com.brinolix.json.JSONArray;
import com.brinolix.json.JSONObject;
import com.brinolix.json.parser.JSONParser;

public class Example {
	public static void main(String[] args) throws Exception {
		JSONArray tags = new JSONArray();
		tags.add("a");
		tags.add(2L);
		JSONObject size = new JSONObject();
		size.put("w", 3L);
		JSONObject obj = new JSONObject();
		obj.put("name", "say \"hi\"\nbye");
		obj.put("count", 42L);
		obj.put("ratio", 0.5);
		obj.put("ok", true);
		obj.put("none", null);
		obj.put("size", size);
		obj.put("tags", tags);
		// Compact output has no whitespace, and the quotes and line break in "name" come out
		// escaped.
		System.out.println(obj.toJSONString());

		// OutputStreamWriter buffers, so the text only appears after flush().
		Writer out = new OutputStreamWriter(System.out);
		obj.writeFormatString(out);
		out.write("\n");
		out.flush();
		// get() returns the stored value, so "name" prints unescaped with a real line break.
		System.out.println(obj.get("count") + " " + obj.get("name"));

		JSONObject parsed = (JSONObject)new JSONParser().parse("{\"p\": {\"q\": [1.5, \"x\"]}, \"r\": false}");
		Object q = ((JSONObject)parsed.get("p")).get("q");
		// q is the parsed JSONArray, and its toString() prints compact JSON.
		System.out.println(q + " " + q.getClass().getSimpleName());
		System.out.println(parsed.toJSONString());
	}
}
