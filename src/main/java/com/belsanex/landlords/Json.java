/*
 * A JSONObject whose getters return defaults for absent keys instead of throwing: 0, false, null,
 * or an empty JsonArray. A key that is present but holds the wrong type still goes to the
 * JSONObject getter and can throw JSONException.
 */
package com.belsanex.landlords;

import org.json.JSONException;
import org.json.JSONObject;

public class Json extends JSONObject {

	public Json() {
		super();
	}

	public Json(String json) throws JSONException {
		super(json);
	}

	@Override
	public int getInt(String name) throws JSONException {
		int result = 0;
		if (has(name)) {
			result = super.getInt(name);
		}
		return result;
	}

	@Override
	public long getLong(String name) throws JSONException {
		long result = 0;
		if (has(name)) {
			result = super.getLong(name);
		}
		return result;
	}

	@Override
	public double getDouble(String name) throws JSONException {
		double result = 0;
		if (has(name)) {
			result = super.getDouble(name);
		}
		return result;
	}

	@Override
	public boolean getBoolean(String name) throws JSONException {
		boolean result = false;
		if (has(name)) {
			result = super.getBoolean(name);
		}
		return result;
	}

	@Override
	public String getString(String name) throws JSONException {
		String result = null;
		if (has(name)) {
			result = super.getString(name);
		}
		return result;
	}

	@Override
	public JsonArray getJSONArray(String name) throws JSONException {
		JsonArray result = new JsonArray();
		if (has(name)) {
			// Re-parses the array's text to get a JsonArray instance. The result is a separate
			// object, so edits to it do not reach this object.
			result = new JsonArray(super.getJSONArray(name).toString());
		}
		return result;
	}
}
