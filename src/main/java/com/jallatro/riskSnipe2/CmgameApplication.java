package com.jallatro.riskSnipe2;

import android.app.Application;

import cn.jpush.android.api.JPushInterface;

public class CmgameApplication extends Application {
	@Override
	public void onCreate() {
		// The native library is loaded before any other startup step, so code in the app that
		// calls into it finds it already present.
		System.loadLibrary("megjb");
		JPushInterface.setDebugMode(false);
		JPushInterface.init(this);     		// 初始化 JPush
	}
}
