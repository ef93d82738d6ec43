/*
 * On run, calls one of two owner methods with the application context, chosen by the action code
 * given at construction (0 or 1; anything else does nothing); exceptions are logged, not thrown.
 */
package com.umeng.agent;

import android.content.Context;

final class e implements Runnable {
	private Context c;
	private final Object b;
	private int d_3;
	final d a;

	e(d owner, Context context, int action) {
		a = owner;
		b = new Object();
		c = context.getApplicationContext();
		d_3 = action;
	}

	@Override
	public final void run() {
		try {
			synchronized (b) {
				switch (d_3) {
				case 0:
					a.d(c);
					break;
				case 1:
					a.c(c);
					break;
				default:
					break;
				}
			}
		} catch (Exception localException) {
			com.umeng.common.a_2.b("MobclickAgent",
					"Exception occurred in invokehander.",
					localException);
		}
	}
}
