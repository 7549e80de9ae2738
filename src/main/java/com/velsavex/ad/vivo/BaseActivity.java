/*
 * A plain Activity subclass whose needStatistics hook returns true for both start and stop.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

/**
 * 游戏 Activity 的基类
 */
public class BaseActivity extends Activity {

	/** 是否计入前后台统计，启动和停止时各问一次 */
	public boolean needStatistics(boolean isStart) {
		return true;
	}
}
