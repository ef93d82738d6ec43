/*
 * Runs CmccPayAdapter's follow-up steps on the main looper. Message 1 starts another billing using
 * the adapter's current flags, point and callback, and message 2 reports success directly to the
 * adapter's listener.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.game.pay.changeg.ChangeGPay;

final class CmccPayHandler extends Handler {
	
	private CmccPayAdapter payAdapter;
	private final Context context;

	CmccPayHandler(CmccPayAdapter adapter, Looper looper, Context context) {
		super(looper);
		this.payAdapter = adapter;
		this.context = context;
	}

	@Override
	public final void handleMessage(Message message) {
		// Reads the adapter's fields when the message is handled, so it bills whatever point pay()
		// most recently selected.
		if (message.what == 1) {
			ChangeGPay.doBilling(context, payAdapter.billingFlag, payAdapter.billingFlagAlt, payAdapter.payPoint.billingIndex, null, payAdapter.payCallback);
		} else if (message.what == 2) {
			if (payAdapter.resultListener != null)
				payAdapter.resultListener.onSuccess("SUCCESS");
		}
	}
}
