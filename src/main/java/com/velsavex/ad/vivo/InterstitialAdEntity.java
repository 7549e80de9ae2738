/*
 * Wraps one entry of the interstitial chain and forwards preLoad and showAd to whichever ad field
 * is set. The native template ad wins when it is present; otherwise slot() picks among the other
 * fields.
 */
package com.velsavex.ad.vivo;

/**
 * 插屏配置列表（interstitial_configs）中的一项，按 type 持有一种广告
 */
public class InterstitialAdEntity {
	public String type;
	public InterstitialSplashAd splashAd = null;
	public InterstitialAd interstitialAd = null;
	public NativeInterstitialAdNew nativeInterstitialAd = null;
	public InterstitialVideo interstitialVideo = null;
	public NativeMBInterstitialAdNew nativeMBInterstitialAd = null;
	public IntersititialRewardVideo rewardVideo = null;

	public void preLoad() {
		InterstitialSlot slot = slot();
		if (nativeMBInterstitialAd != null) {
			nativeMBInterstitialAd.preLoad();
		} else if (slot != null) {
			slot.preLoad();
		}
	}

	public void showAd() {
		InterstitialSlot slot = slot();
		if (nativeMBInterstitialAd != null) {
			nativeMBInterstitialAd.showAd();
		} else if (slot != null) {
			slot.showAd();
		}
	}

	/** 模版插屏达到次数后全部展示 */
	public void showNativeTemplate() {
		// Only the native template ad does anything here; every other type ignores the call.
		if (nativeMBInterstitialAd != null) {
			nativeMBInterstitialAd.loadAndShow();
		}
	}

	// 未知类型不持有广告
	private InterstitialSlot slot() {
		// Order matters only when several fields are set: splash is checked first and reward video
		// last, and the result is null when none is set.
		if (splashAd != null) {
			return splashAd;
		} else if (interstitialAd != null) {
			return interstitialAd;
		} else if (nativeInterstitialAd != null) {
			return nativeInterstitialAd;
		} else if (interstitialVideo != null) {
			return interstitialVideo;
		}
		return rewardVideo;
	}
}
