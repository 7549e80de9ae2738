/*
 * Joins the parts in order with no separator and logs them at debug level; a null part appears as
 * "null".
 */
package com.velsavex.common;

import android.util.Log;

public class LogUtil {

	/** 各部分拼接后以 debug 级别输出 */
	public static void debug(String tag, Object... parts) {
		StringBuilder aBuilder = new StringBuilder();
		for (Object part : parts) {
			aBuilder.append(part);
		}
		Log.d(tag, aBuilder.toString());
	}
}
