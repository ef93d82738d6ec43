/*
 * Int-keyed front end to Prefs: each method turns the key into its decimal string and forwards the
 * call, so key 7 reads and writes the same entry as Prefs key "7".
 */
package com.jallatro.tools;

public final class IntPrefs {
	public static int getInt(int key, int def) {
		return Prefs.getInt(key + "", def);
	}

	/**
	 * Prefs unboxes def, so a null default throws.
	 */
	public static Long getLong(int key, Long def) {
		return Prefs.getLong(key + "", def);
	}

	public static String getString(int key, String def) {
		return Prefs.getString(key + "", def);
	}

	public static boolean getBoolean(int key, boolean def) {
		return Prefs.getBoolean(key + "", def);
	}

	public static void setBoolean(int key, boolean val) {
		Prefs.setBoolean(key + "", val);
	}

	public static void setInt(int key, int val) {
		Prefs.setInt(key + "", val);
	}

	public static void setLong(int key, Long val) {
		Prefs.setLong(key + "", val);
	}

	public static void setString(int key, String val) {
		Prefs.setString(key + "", val);
	}
}
