/*
 * Holds the game's activity and local JSON config in static fields that init sets together, and
 * gives the ad code typed config values, screen orientation and network state. The statistics
 * calls only write log lines under the SdkConfig tag. init must run before getActivity,
 * isNetworkAvailable or setNetworkMethod is used, because the activity starts out null.
 */
package com.velsavex.jni;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.velsavex.common.LogUtil;
import com.velsavex.configs.YouZhiAdType;
import com.velsavex.configs.YouzhiAdStatus;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 游戏与广告插件之间的桥：游戏的 Activity、本地配置和统计事件
 */
public class JNIHelper {

	public static class SdkConfig {
		// 日志标签
		public String adName = "VivoAd";
	}

	/**
	 * A single shared instance, so changing adName retags every log line that reads it.
	 */
	private static final SdkConfig sdkConfig = new SdkConfig();
	private static Activity activity = null;
	/**
	 * Starts empty, so lookups made before init get the opt defaults instead of failing.
	 */
	private static JSONObject localConfig = new JSONObject();

	// 游戏设置后，下次回到游戏时强制展示一次开屏广告
	public static boolean is_splash_market = false;

	/** 游戏传入它的 Activity 和本地配置 */
	public static void init(Activity gameActivity, JSONObject config) {
		activity = gameActivity;
		localConfig = config;
	}

	public static Activity getActivity() {
		return activity;
	}

	public static SdkConfig getSdkConfig() {
		return sdkConfig;
	}

	public static boolean isLocalConfigKey(String key) {
		return localConfig.has(key);
	}

	public static boolean localConfigIsNull(String key) {
		return localConfig.isNull(key);
	}

	public static String getLocalConfigStr(String key) {
		// The opt getters return an empty string, 0, false or null for a missing key.
		return localConfig.optString(key);
	}

	public static int getLocalConfigInt(String key) {
		return localConfig.optInt(key);
	}

	public static boolean getLocalConfigBool(String key) {
		return localConfig.optBoolean(key);
	}

	public static JSONArray getLocalConfigJSONArray(String key) {
		return localConfig.optJSONArray(key);
	}

	/** 1 竖屏，2 横屏 */
	public static int getScreenOrientation(Context context) {
		return context.getResources().getConfiguration().orientation;
	}

	public static boolean isNetworkAvailable() {
		ConnectivityManager aManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo aInfo = aManager.getActiveNetworkInfo();
		// With no active network, the network counts as unavailable.
		return aInfo != null && aInfo.isConnected();
	}

	/** 打开系统的网络设置页面 */
	public static void setNetworkMethod() {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}

	/** 统计事件：本项目没有统计服务，只写入日志 */
	public static void doOnEventObject(String event, Map values) {
		// The map is written through its toString, and a null map is written as "null".
		LogUtil.debug(sdkConfig.adName, "统计事件 ", event, " ", values);
	}

	public static void eventAd(YouZhiAdType type, YouzhiAdStatus status) {
		LogUtil.debug(sdkConfig.adName, "广告统计 ", type, " ", status);
	}
}
