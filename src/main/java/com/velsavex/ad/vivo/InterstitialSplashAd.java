/*
 * Serves a splash ad as an interstitial slot. requestAd loads a UnifiedVivoSplashAd and keeps its
 * view once it is ready. showReadyAd lays that view full screen over the activity content. A skip
 * or the end of the countdown removes the view and calls onClosed, which restarts the chain's
 * preload from the first slot.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;
import com.velsavex.configs.AdEventConfig;

/**
 * 插屏配置中 type 为 splash 的开屏广告，展示时全屏盖在游戏界面上，跳过或倒计时结束即关闭
 */
public class InterstitialSplashAd extends InterstitialSlot {

	/**
	 * Set in onAdReady before onReady runs, so the view already exists when load-and-show displays
	 * it at once.
	 */
	private View splashView = null;

	public InterstitialSplashAd(Activity m_act, String id, VivoAd vivoad, int index) {
		super(m_act, id, vivoad, index,
				new String[]{AdEventConfig.key.splash_request, AdEventConfig.splash_request},
				new String[]{AdEventConfig.key.splash_show_success, AdEventConfig.splash_show_success},
				new String[]{AdEventConfig.key.splash_request_error, AdEventConfig.splash_request_error});
	}

	@Override
	protected void requestAd() {
		// The SDK ad object is not kept; only the view it delivers is.
		new UnifiedVivoSplashAd(mActivity, new AdParams.Builder(_adId).build(), new UnifiedVivoSplashAdListener() {
			@Override
			public void onAdReady(View adView) {
				splashView = adView;
				onReady();
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				onFailed(vivoAdError);
			}

			@Override
			public void onAdShow() {
				onShown();
			}

			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdSkip() {
				closeSplash();
			}

			@Override
			public void onAdTimeOver() {
				closeSplash();
			}
		}).loadAd();
	}

	@Override
	protected void showReadyAd() {
		mActivity.addContentView(splashView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Removing an already detached view does nothing, so a second close only runs onClosed again.
	 */
	private void closeSplash() {
		NativeAdView.removeSelfFromParent(splashView);
		onClosed();
	}
}
