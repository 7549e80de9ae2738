/*
 * Serves the default interstitial slot with a UnifiedVivoInterstitialAd. Through its protected
 * constructor, subclasses can reuse the same SDK ad under other event names. newAd builds a fresh
 * ad whose callbacks feed the InterstitialSlot handlers. requestAd loads it as a static
 * interstitial, and showReadyAd shows it.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.velsavex.configs.AdEventConfig;

/**
 * 插屏配置中 type 为 default 的默认插屏广告
 */
public class InterstitialAd extends InterstitialSlot {

	/**
	 * Holds the ad from the latest newAd call. It is protected so that InterstitialVideo can call
	 * the ad's video load and show methods.
	 */
	protected UnifiedVivoInterstitialAd interstitialAd = null;

	public InterstitialAd(Activity m_act, String id, VivoAd vivoad, int index) {
		this(m_act, id, vivoad, index,
				new String[]{AdEventConfig.key.intersititial_request, AdEventConfig.intersititial_request},
				new String[]{AdEventConfig.key.intersititial_show_success, AdEventConfig.intersititial_show_success},
				new String[]{AdEventConfig.key.intersititial_show_error, AdEventConfig.intersititial_show_error});
	}

	/**
	 * Lets InterstitialVideo pass its own request, show and error event pairs.
	 */
	protected InterstitialAd(Activity m_act, String id, VivoAd vivoad, int index, String[] requestEvent, String[] showEvent, String[] errorEvent) {
		super(m_act, id, vivoad, index, requestEvent, showEvent, errorEvent);
	}

	/** A new SDK ad for each request, reporting to this slot. */
	protected UnifiedVivoInterstitialAd newAd() {
		interstitialAd = new UnifiedVivoInterstitialAd(mActivity, new AdParams.Builder(_adId).build(), new UnifiedVivoInterstitialAdListener() {
			@Override
			public void onAdReady() {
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

			// Clicks are ignored.
			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {
				onClosed();
			}
		});
		return interstitialAd;
	}

	@Override
	protected void requestAd() {
		// Builds a new SDK ad for every request instead of reloading the previous one.
		newAd().loadAd();
	}

	@Override
	protected void showReadyAd() {
		interstitialAd.showAd();
	}
}
