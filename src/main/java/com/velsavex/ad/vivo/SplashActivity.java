/*
 * Shows a splash ad full screen for the position id under the local config key splash_pos_id. The
 * activity finishes itself on load failure, skip or end of the countdown, which uncovers the
 * activity beneath it.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

/**
 * 回到游戏时的开屏广告（splash_pos_id），跳过、倒计时结束或加载失败后回到游戏
 */
public class SplashActivity extends Activity {

	private UnifiedVivoSplashAd splashAd = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final FrameLayout container = new FrameLayout(this);
		setContentView(container);
		// JNIHelper.init must have stored a config that holds splash_pos_id; optString yields an
		// empty string when the key is absent.
		splashAd = new UnifiedVivoSplashAd(this, new AdParams.Builder(JNIHelper.getLocalConfigStr("splash_pos_id")).build(), new UnifiedVivoSplashAdListener() {
			@Override
			public void onAdReady(View adView) {
				// The ad view goes into the content container and so fills the screen.
				container.addView(adView);
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>开屏广告 onAdFailed #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
				finish();
			}

			@Override
			public void onAdShow() {
				// A show is only logged; no statistics event is sent.
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>开屏广告 onAdShow");
			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdSkip() {
				finish();
			}

			@Override
			public void onAdTimeOver() {
				finish();
			}
		});
		splashAd.loadAd();
	}
}
