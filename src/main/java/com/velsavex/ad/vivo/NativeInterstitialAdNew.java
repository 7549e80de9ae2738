/*
 * Serves the native interstitial slot. requestAd loads a UnifiedVivoNativeAd and keeps its first
 * response. showReadyAd inflates that response with NativeAdView and centres it over the activity
 * content. The SDK's show callback drives onShown, and the close control drives onClosed, which
 * restarts the chain's preload at the first slot.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

import java.util.List;

/**
 * 插屏配置中 type 为 native 的自渲染原生插屏，居中显示在游戏界面上
 */
public class NativeInterstitialAdNew extends InterstitialSlot {

	/**
	 * Kept between onReady and showReadyAd; each later load overwrites it.
	 */
	private NativeResponse nativeResponse = null;
	/**
	 * Holds the view currently added, so a repeat show can remove it first.
	 */
	private VivoNativeAdContainer nativeAdView = null;

	public NativeInterstitialAdNew(VivoAd vivoad, Activity m_act, String id, int index) {
		super(m_act, id, vivoad, index,
				new String[]{AdEventConfig.key.native_intersititial_request, AdEventConfig.native_intersititial_request},
				new String[]{AdEventConfig.key.native_intersititial_show_success, AdEventConfig.native_intersititial_show_success},
				new String[]{AdEventConfig.key.native_intersititial_request_error, AdEventConfig.native_intersititial_request_error});
	}

	@Override
	protected void requestAd() {
		new UnifiedVivoNativeAd(mActivity, new AdParams.Builder(_adId).build(), new UnifiedVivoNativeAdListener() {
			@Override
			public void onAdReady(List<NativeResponse> responses) {
				// Stored before onReady because onReady may show the ad at once when this is a
				// load-and-show request.
				nativeResponse = responses.get(0);
				onReady();
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				onFailed(vivoAdError);
			}

			@Override
			public void onAdShow(NativeResponse response) {
				onShown();
			}

			@Override
			public void onAdClick(NativeResponse response) {
				// Clicks are only logged.
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生插屏 onAdClick #index=" + indexcount);
			}
		}).loadAd();
	}

	@Override
	protected void showReadyAd() {
		// Detaching any earlier view keeps a second show from stacking two copies.
		NativeAdView.removeSelfFromParent(nativeAdView);
		nativeAdView = NativeAdView.inflate(mActivity, R.layout.native_interstitial_layout, nativeResponse, new Runnable() {
			@Override
			public void run() {
				onClosed();
			}
		});
		mActivity.addContentView(nativeAdView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}
}
