/*
 * A JSONArray subclass whose constructors are package-private, so only this package, such as
 * Json.getJSONArray, creates instances.
 */
package com.belsanex.landlords;

import org.json.JSONArray;
import org.json.JSONException;

public class JsonArray extends JSONArray {

	JsonArray() {
		super();
	}

	JsonArray(String json) throws JSONException {
		super(json);
	}
}
