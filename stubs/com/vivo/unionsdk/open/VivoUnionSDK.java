package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.vivo.mobilead.unified.base.StandIn;

/**
 * Stand-in for the vivo union SDK, which no registry here serves, and whose sign-in service is not
 * rebuilt: not the SDK. It records init and privacy consent, signs in a stand-in account made
 * from the app id, and shows a plain exit dialog.
 */
public class VivoUnionSDK {

	public static boolean inited = false;
	public static boolean privacyAgreed = false;
	private static String appId;
	private static VivoAccountCallback accountCallback;

	public static void initSdk(Context context, String id, boolean debug, VivoConfigInfo info) {
		appId = id;
		inited = true;
	}

	public static void onPrivacyAgreed(Context context) {
		privacyAgreed = true;
	}

	public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
		accountCallback = callback;
	}

	public static void login(Activity activity) {
		StandIn.MAIN.post(() -> accountCallback.onVivoAccountLogin("openid_" + appId, "token_" + appId, "玩家_" + appId));
	}

	public static void exit(Activity activity, VivoExitCallback callback) {
		new AlertDialog.Builder(activity)
				.setMessage("退出游戏？")
				.setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
				.setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
				.show();
	}
}
