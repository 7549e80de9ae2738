/*
 * Declares the calls a game makes on an ad plugin. Start-up runs through doAttachBaseContext,
 * doApplication and init, which receives the pay, ad, share and login listeners. The rest are show
 * and hide calls for each ad kind, store, login, share and exit calls, and hooks that pass on
 * Android lifecycle, Intent, Configuration and memory events.
 */
package com.velsavex.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

/**
 * 广告平台插件接口，游戏通过它调用各广告平台
 */
public interface IAd {

	void doAttachBaseContext(Context base);

	void doApplication(Context context);

	void init(Context app, IPayListeners payListeners, IAdListeners iAdListeners, IShareListeners shareListeners, ILoginListeners loginListeners);

	void initNativeBanner();

	void initNativeInterstitial();

	void showVideo();

	/**
	 * param is a JSON object text; the tests pass a location key in it, and hideBanner takes the
	 * same form.
	 */
	void showBanner(String param);

	void hideBanner(String param);

	void showInterstitial();

	void showFullScreenVideo();

	void showFloatIcon(int floatx, int floaty);

	void hideFloatIcon();

	void showNativeIcon(String param);

	void showNativeMoreGame();

	void showPrivacyAgreement();

	void gotoYSIntent();

	void gotoMiniGameIntent();

	void gameExit();

	void login();

	void loginOut();

	void share();

	void doNewIntent(Intent intent);

	void doOnLowMemory();

	void doOnTrimMemory();

	void doOnTerminate();

	void doOnConfigurationChanged(Configuration newConfig);

	void doPause();

	void doResume();

	void doStart();

	void doStop();

	void doRestart();

	void doDestroy();
}
