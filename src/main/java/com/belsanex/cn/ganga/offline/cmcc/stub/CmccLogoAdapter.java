/*
 * Prepares the splash logo step: it loads a native library, starts push messaging, and then
 * decides from the config's logoFlag whether to return a logo view.
 */
package com.belsanex.cn.ganga.offline.cmcc.stub;

import android.content.Context;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.belsanex.cn.ganga.offline.basic.SFAnimationCompleteCallback;
import com.belsanex.cn.ganga.offline.basic.SFILogoAdapter;

public final class CmccLogoAdapter implements SFILogoAdapter {
	
    @Override
    public final View getAnimationView(Context context, boolean activate, final SFAnimationCompleteCallback callback) {
    	
    	// Fixed to false, so push debug logging is always off.
    	boolean debug = false;
    	// Runs on every call, but after the first successful load the JVM treats a repeat load of
    	// the same library as a no-op.
    	System.loadLibrary("megjb");
    	JPushInterface.setDebugMode(debug);
    	JPushInterface.init(context);
    	
    	CmccConfig conf = CmccConfigManager.getInstance().getConfig();
    	// Only logoFlag 0 yields a view; for any other value null is returned and this method
    	// never touches the callback.
    	if (conf.logoFlag == 0) {
    		return new CmccLogoView(this, context, callback);
    	} else {
    		return null;
    	}
    }
}
