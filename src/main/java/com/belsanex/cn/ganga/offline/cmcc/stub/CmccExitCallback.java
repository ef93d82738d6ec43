/*
 * Forwards the billing SDK's exit dialog answer to the game: confirm reports true and cancel
 * reports false through the adapter's current exitListener.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import cn.cmgame.billing.api.GameInterface;

final class CmccExitCallback implements GameInterface.GameExitCallback {
	
	private CmccBasicAdapter basicAdapter;

	CmccExitCallback(CmccBasicAdapter adapter) {
		this.basicAdapter = adapter;
	}
	
	/**
	 * The listener is read at callback time, not at construction, so it follows whatever the
	 * latest onExit stored; a null listener means the answer is dropped.
	 */
	public final void onConfirmExit() {
		if (this.basicAdapter.exitListener != null)
			this.basicAdapter.exitListener.onGameExit(true);
	}

	public final void onCancelExit() {
		if (this.basicAdapter.exitListener != null)
			this.basicAdapter.exitListener.onGameExit(false);
	}
}
