/*
 * Handles purchases for one pay point at a time. pay() looks up the point by id in the shared
 * config, stores it with the listener and context in fields, and then either starts billing
 * through ChangeGPay or, if SFUtilsInterface.iap accepts the point, posts a success message to
 * CmccPayHandler. handleResult receives the billing outcome and, for points whose count is above
 * 1, re-triggers billing through the handler until count successes have arrived. After that it
 * reports to the listener, saves the purchase and queues a binary result record. All of these
 * fields are shared with CmccPayHandler, so pay() must run before any result or handler message
 * arrives.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import android.content.Context;
import android.os.Handler;

import cn.cmgame.billing.api.GameInterface;

import com.game.pay.changeg.ChangeGPay;
import com.belsanex.cn.ganga.offline.basic.IPW;
import com.belsanex.cn.ganga.offline.basic.SFPayAdapter;
import com.belsanex.cn.ganga.offline.basic.SFUtilsInterface;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;

import java.util.Iterator;

public final class CmccPayAdapter implements SFPayAdapter {

	/**
	 * The number of successful billings still needed for the current point, seeded from its count.
	 */
	private int payStep;
	private Context context;
	private Handler handler;
	/**
	 * Package-visible flags read by CmccPayHandler when it re-issues billing; pay() sets them from
	 * the point's billing modes.
	 */
	boolean billingFlag = true;
	boolean billingFlagAlt = true;
	CmccPayPoint payPoint;
	SFIPayResultListener resultListener;
	GameInterface.IPayCallback payCallback;

	public CmccPayAdapter() {
		payPoint = null;
		payStep = 0;
		handler = null;
		payCallback = null;
	}

	/**
	 * Binds the handler to the main looper once and reuses it afterwards; the context captured at
	 * first creation stays in the handler.
	 */
	private void ensureHandler(Context context) {
		if (handler == null)
			handler = new CmccPayHandler(this, context.getMainLooper(), context);
	}

	/**
	 * Does a linear search of the config's pay points by numeric id; a non-numeric pointStr throws
	 * NumberFormatException out of this method.
	 */
	@Override
	public final boolean isPaid(Context context, String pointStr) {
		boolean found = false;
		CmccConfig conf = CmccConfigManager.getInstance().getConfig();
		int point = Integer.parseInt(pointStr);
		Iterator iterator = conf.payPoints.iterator();
		do {
			boolean hasNext = iterator.hasNext();
			if (hasNext) {
				CmccPayPoint p = (CmccPayPoint) iterator.next();
				if (p.id == point) {
					payPoint = p;
					payStep = p.count;
					found = true;
					break;
				}
			} else {
				break;
			}
		} while (true);
	
		// With no matching id the method returns false, and payPoint keeps its previous value.
		if (!found || payPoint == null) {
			return false;
		}

		// The SDK activation flag is checked only when iap returns false.
		boolean activated = SFUtilsInterface.iap(context, pointStr, payPoint.purchaseKey, payPoint.purchaseExtra);
		
		if (!activated) {
			activated = GameInterface.getActivateFlag(payPoint.billingIndex);
		}
		return activated;
	}

	@Override
	public final boolean recharge(Context context, String orderId, int amount, String invoice, String extraData, SFIPayResultListener listener) {
		return false;
	}
	
	@Override
	public final void showUI(Context context) {
		
	}

	@Override
	public final byte[] call(Context context, byte[] data) {
		return null;
	}

	@Override
	public final void setPaid(Context context, String billingIndex) {
		GameInterface.setActivateFlag(billingIndex, true);
	}

	@Override
	public final void pay(Context context, String pointStr, SFIPayResultListener listener) {
		// Clears the state left by the previous purchase before searching, so a stale point cannot
		// be billed.
		payStep = 0;
		payPoint = null;
		resultListener = listener;
		this.context = context;
		try {
			int point = Integer.parseInt(pointStr);
			CmccConfig conf = CmccConfigManager.getInstance().getConfig();
			Iterator iterator = conf.payPoints.iterator();
			do {
				boolean hasNext = iterator.hasNext();
				if (hasNext) {
					CmccPayPoint p = (CmccPayPoint) iterator.next();
					if (p.id == point) {
						payPoint = p;
						payStep = p.count;
						break;
					}
				} else {
					break;
				}
			} while (true);
			boolean hasPayPoint = (payPoint != null);
			if (!hasPayPoint) {
				Exception exception = new Exception("DONT FIND PAY POINT");
			}

			// billingMode 1 maps to false and any other value to true, while billingModeAlt 0 maps
			// to false and any other value to true.
			if (payPoint.billingMode == 1)
				billingFlag = false;
			else
				billingFlag = true;

			if (payPoint.billingModeAlt == 0) {
				billingFlagAlt = false;
			} else {
				billingFlagAlt = true;
			}

			// The handler is needed for repeat billings; a single-step point only gets one when
			// iap succeeds below.
			if (payStep > 1) {
				ensureHandler(context);
			}

			// When iap accepts the point, SDK billing is skipped and success is reported
			// asynchronously through handler message 2.
			boolean isIap = SFUtilsInterface.iap(context, pointStr, payPoint.purchaseKey, payPoint.purchaseExtra);
			if (!isIap) {
				if (payCallback == null) {
					payCallback = new CmccPayCallback(this);
				}
				ChangeGPay.doBilling(context, billingFlag, billingFlagAlt, payPoint.billingIndex, null, payCallback);
			}
			else {
				ensureHandler(context);
				if (handler != null) {
					handler.sendEmptyMessage(2);
				}
			}
		} catch (Throwable e) {
			// Any failure here, including a missing point, only clears the sp state and is logged;
			// the listener receives no callback from this path.
			e.printStackTrace();
			SFUtilsInterface.sp(false);
		}
	}
	


	/**
	 * Builds a binary record made of an 8-byte header (a 32-bit tag and a placeholder) followed by
	 * the body, queues it, and triggers an upload. Every error is swallowed so that reporting can
	 * never disturb the purchase result.
	 */
	private void reportPayResult(int status, String message) {
		try {
			int gameVersion = SFUtilsInterface.gv(SFChannelAdapter.class.getName());
			String packageName = SFUtilsInterface.gc(SFChannelAdapter.class.getName());
			int payPointId = payPoint.id;
			// Total charged for the point, for example price 200 and count 3 give 600.
			int payPoints = payPoint.price * payPoint.count;

			IPW w = SFUtilsInterface.iw();
			
			w.writeI32(69);
			w.writeU32(0);
			w.writeI64(SFUtilsInterface.gi());
			w.writeI32(payPointId);
			w.writeI32(gameVersion);
			w.writeUTF8WithLength(packageName, 2);
			w.writeI32(payPoints);
			w.writeI16(status);
			w.writeI64(System.currentTimeMillis());
			w.writeUTF8WithLength(message, 2);
			// fill in the body length at offset 4
			w.writeI32At(w.getLength() - 8, 4);
			SFUtilsInterface.addRecord(w.toByteArray(), w.getLength());
			SFUtilsInterface.up(context);
			SFUtilsInterface.up(context);
		} catch (Throwable e) {

		}
	}
	
	/**
	 * Result 1 means success and 2 means failure; any other value is treated as a cancel.
	 */
	public final void handleResult(int result) {
		SFUtilsInterface.sp(false);
		switch (result) {
			case 1: {
				// Example: count 3 sets payStep to 3, the first success lowers it to 2 and bills
				// again, the second lowers it to 1 and bills again, and the third success reaches
				// this else branch and completes.
				if (payStep > 1) {
					--payStep;
					if (handler != null) {
						handler.sendEmptyMessage(1);
					}
				} else {
					resultListener.onSuccess("SUCCESS");
					SFUtilsInterface.savePaid(SFUtilsInterface.getCtx(), payPoint.id, payPoint.purchaseKey, payPoint.purchaseExtra);
					reportPayResult(0, "");
				}
				break;
			}
			case 2: {
				resultListener.onFailed("FAILED");
				// Failure and cancel report immediately, so payStep is not reset here; pay()
				// resets it on the next purchase.
				reportPayResult(65535, "FAILED");
				break;
			}
			default: {
				resultListener.onCanceled("CANCEL");
				reportPayResult(65535, "CANCEL");
				break;
			}
		}
	}
}
