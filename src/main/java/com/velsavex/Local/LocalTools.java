/*
 * Stores string and long values per key in the "local_data" shared preferences of the activity
 * that JNIHelper holds, so JNIHelper.init must run first.
 */
package com.velsavex.Local;

import android.content.Context;
import android.content.SharedPreferences;

import com.velsavex.jni.JNIHelper;

/**
 * 本地数据，存放在应用的 SharedPreferences 中
 */
public class LocalTools {

	private static SharedPreferences preferences() {
		return JNIHelper.getActivity().getSharedPreferences("local_data", Context.MODE_PRIVATE);
	}

	public static String getLocalDataStr(String key) {
		// A missing key reads as the empty string.
		return preferences().getString(key, "");
	}

	public static void setLocalDataStr(String key, String value) {
		// apply writes to disk in the background, and the new value is readable at once.
		preferences().edit().putString(key, value).apply();
	}

	public static long getLocalDataLong(String key) {
		// A missing key reads as 0.
		return preferences().getLong(key, 0);
	}

	public static void setLocalDataLong(String key, long value) {
		preferences().edit().putLong(key, value).apply();
	}
}
