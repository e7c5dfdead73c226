package com.brinolix.json.parser;

import com.brinolix.json.JSONArray;
import com.brinolix.json.JSONObject;

/**
 * JSON data container factory
 */
public interface ContainerFactory {
	/**
	 * @return A JSONObject instance to hold members of a JSON object.
	 */
	JSONObject createObjectContainer();

	/**
	 * @return A JSONArray instance to hold elements of a JSON array.
	 */
	JSONArray creatArrayContainer();
}
