/*
 * Verbose Android logging gated by the static enabled flag, which starts true.
 */
package com.jallatro.tools;

import android.util.Log;

public final class Logger2 {
	static {
		Logger2.enabled = true;
	}

	public static boolean enabled;

	public static void verbose(String tag, String message) {
		if (enabled)
			Log.v(tag, message);
	}
}
