/*
 * Gathers entities into one in-memory holder and moves its content to and from stored JSON,
 * located by a key derived from the context. The adders, d() and e() are synchronized on this
 * object. a(Context) and b(Context) do their reads and writes outside the lock and take it only
 * for the in-memory step.
 */
package com.umeng.agent;

import android.content.Context;
import android.util.Log;

import com.umeng.common.c;

import java.util.HashMap;

import org.json.JSONObject;

public final class f {

	private com.umeng.a.a.j a;

	private HashMap b;

	private HashMap c_3;

	// 超过该数量时 b() 返回 true
	private int d;

	public f() {
		this.a = new com.umeng.a.a.j();
		this.b = new HashMap();
		this.c_3 = new HashMap();
		this.d = 10;
	}

	public final int a() {
		return this.a.b();
	}

	// 将内存中的数据与本地已保存的数据合并后写回本地
	public final void a(Context context) {
		// Nothing is read or written when the holder's b() is zero or less.
		if (this.a.b() <= 0)
			return;

		String str = c.a(context);
		JSONObject localJSONObject = o.a(context, str);
		com.umeng.a.a.j jData = new com.umeng.a.a.j();
		if (localJSONObject != null) {
			jData.b(localJSONObject);
		}

		// Merging and the follow-up c() share one lock, so no concurrent add can land between
		// them.
		synchronized (this) {
			jData.a(this.a);
			this.a.c();
		}

		o.a(context, jData, str);
	}

	public final synchronized void a(com.umeng.a.a.d entity) {
		this.a.a(entity);
	}

	public final synchronized void a(com.umeng.a.a.i entity) {
		this.a.a(entity);
	}

	public final synchronized void a(com.umeng.a.a.n entity) {
		this.a.a(entity);
	}

	// 从本地读取已保存的数据并合并到内存中
	public final void b(Context context) {
		String str = c.a(context);
		JSONObject localJSONObject = o.a(context, str);
		if ((localJSONObject == null) || (localJSONObject.length() == 0))
			return;

		com.umeng.a.a.j jData = new com.umeng.a.a.j();
		jData.b(localJSONObject);
		synchronized (this) {
			this.a.a(jData);
		}
	}

	public final boolean b() {
		return this.a.b() > this.d;
	}

	public final boolean c() {
		return this.a.a();
	}

	public final synchronized JSONObject d() {
		JSONObject json = null;
		try {
			json = new JSONObject();
			this.a.a(json);
		} catch (Exception e) {
			// A serialisation failure is logged and becomes a null return, so callers must check
			// for null.
			Log.d("MobclickAgent", "", e);
			json = null;
		}
		return json;
	}

	public final synchronized void e() {
		this.a.c();
	}

}
