/*
 * Static wrapper over one activity's private SharedPreferences. init must run first, because every
 * getter and setter uses the prefs and editor it sets. Each setter commits at once, which writes
 * synchronously.
 */
package com.jallatro.tools;

import android.app.Activity;
import android.content.SharedPreferences;

import java.util.Random;

public final class Prefs {
	public static Activity activity;
	public static boolean enabled = true;

	private static SharedPreferences.Editor editor;

	public static float getFloat(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public static int getInt(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	/**
	 * Unboxes defValue, so a null default throws NullPointerException; the stored long is boxed
	 * again on return.
	 */
	public static Long getLong(String key, Long defValue) {
		return Long.valueOf(prefs.getLong(key, defValue.longValue()));
	}

	public static String getString(String key, String defValue) {
		return prefs.getString(key, defValue);
	}

	public static Random random = new Random(System.currentTimeMillis());

	public static void init(Activity activity) {
		Prefs.activity = activity;

		// getPreferences names the file after the activity's class, so calling init with another
		// activity switches storage.
		prefs = activity.getPreferences(Activity.MODE_PRIVATE);
		// One editor is shared by all setters.
		Prefs.editor = prefs.edit();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	private static SharedPreferences prefs;

	public static void setFloat(String key, float val) {
		editor.putFloat(key, val);
		editor.commit();
	}

	public static void setInt(String key, int val) {
		editor.putInt(key, val);
		editor.commit();
	}

	public static void setLong(String key, Long val) {
		editor.putLong(key, val.longValue());
		editor.commit();
	}

	public static void setString(String key, String val) {
		editor.putString(key, val);
		editor.commit();
	}

	public static void setBoolean(String key, boolean val) {
		editor.putBoolean(key, val);
		editor.commit();
	}

	static long lastUpdate = 0L;
}
