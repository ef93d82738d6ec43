/*
 * Connects the game's lifecycle and exit flow to the carrier billing SDK's GameInterface. onInit
 * starts the SDK and onDestroy shuts it down. onExit reads exitFlag from the shared
 * CmccConfigManager config to choose between the SDK exit dialog and an immediate process exit.
 * The chosen listener is stored in a package-visible field so that CmccExitCallback can report the
 * user's answer back to it.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import android.app.Activity;
import android.content.Context;

import cn.cmgame.billing.api.GameInterface;

import com.belsanex.cn.ganga.offline.basic.SFBasicAdapterBase;
import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;

public final class CmccBasicAdapter extends SFBasicAdapterBase {

	/**
	 * Created on the first exit that has a listener, then reused for later exits.
	 */
	private GameInterface.GameExitCallback exitCallback;
	/**
	 * Package-visible so CmccExitCallback can read it, and replaced on every onExit when exitFlag
	 * is 1.
	 */
	SFGameExitListener exitListener;

	/**
	 * The context must be an Activity, because it is cast before the SDK is initialized, and any
	 * other Context throws ClassCastException.
	 */
	@Override
	public final void onInit(Context context) {
		super.onInit(context);
		CmccConfig conf = CmccConfigManager.getInstance().getConfig();
		Activity activity = (Activity) context;
		GameInterface.initializeApp(activity);
	}

	/**
	 * Also calls GameInterface.exit with no callback, so the SDK's exit path runs on destroy as
	 * well.
	 */
	@Override
	public final void onDestroy(Context context) {
		super.onDestroy(context);
		GameInterface.exit(context);
	}

	@Override
	public final void onPause(Context context) {
		super.onPause(context);
	}

	@Override
	public final void onResume(Context context) {
		super.onResume(context);
	}

	/**
	 * Always reports music as on; no config value is consulted.
	 */
	@Override
	public final boolean isMusicEnabled(Context context) {
		return true;
	}
	
	@Override
	public final void showUI(Context context) {
	}

	@Override
	public final void onExit(Context context, SFGameExitListener listener) {
		// Any Throwable, including a config that is not yet loaded, falls back to killing the
		// process, so onExit never returns normally into the game.
		try {
			if (CmccConfigManager.getInstance().getConfig().exitFlag == 1) {
				this.exitListener = listener;
				// A null listener still gets the SDK exit, just without any confirm or cancel
				// report.
				if (this.exitListener == null) {
					GameInterface.exit(context);
				} else {
					if (this.exitCallback == null) {
						this.exitCallback = new CmccExitCallback(this);
					}
					GameInterface.exit(context, this.exitCallback);
				}
			} else {
				// Any exitFlag other than 1 skips the dialog and ends the process right away.
				System.exit(0);
			}
		} catch (Throwable e) {
			System.exit(0);
		}
	}

	@Override
	public final void viewMoreGames(Context context) {
		GameInterface.viewMoreGames(context);
	}
}
