/*
 * Serves an interstitial video slot by reusing InterstitialAd's SDK ad under the video event
 * names, and swaps the load and show calls for their video forms.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.velsavex.configs.AdEventConfig;

/**
 * 插屏配置中 type 为 interstitial_video 的插屏视频广告
 */
public class InterstitialVideo extends InterstitialAd {

	public InterstitialVideo(Activity m_act, String id, VivoAd vivoad, int index) {
		super(m_act, id, vivoad, index,
				new String[]{AdEventConfig.key.intersititial_video_request, AdEventConfig.intersititial_video_request},
				new String[]{AdEventConfig.key.intersititial_video_show_success, AdEventConfig.intersititial_video_show_success},
				new String[]{AdEventConfig.key.intersititial_video_request_error, AdEventConfig.intersititial_video_request_error});
	}

	@Override
	protected void requestAd() {
		newAd().loadVideoAd();
	}

	@Override
	protected void showReadyAd() {
		// Shows the ad built by the latest requestAd, and passes the activity, which the video
		// show call takes.
		interstitialAd.showVideoAd(mActivity);
	}
}
