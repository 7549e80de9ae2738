/*
 * Serves an interstitial-chain slot with a vivo reward video. requestAd builds a
 * UnifiedVivoRewardVideoAd and forwards its ready, failed, show and close callbacks to the
 * InterstitialSlot handlers, which decide whether to show the ad, try the next slot or restart
 * preloading. The parent reports the video_request, video_show_success and video_request_error
 * events.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.velsavex.configs.AdEventConfig;

/**
 * 插屏配置中 type 为 reward_video 的激励视频，作为插屏展示，不给游戏发放奖励
 */
public class IntersititialRewardVideo extends InterstitialSlot {

	/**
	 * Each requestAd replaces this field, so showReadyAd plays whichever ad was built last.
	 */
	private UnifiedVivoRewardVideoAd rewardVideoAd = null;

	public IntersititialRewardVideo(Activity m_act, String id, VivoAd vivoad, int index) {
		super(m_act, id, vivoad, index,
				new String[]{AdEventConfig.key.video_request, AdEventConfig.video_request},
				new String[]{AdEventConfig.key.video_show_success, AdEventConfig.video_show_success},
				new String[]{AdEventConfig.key.video_request_error, AdEventConfig.video_request_error});
	}

	@Override
	protected void requestAd() {
		rewardVideoAd = new UnifiedVivoRewardVideoAd(mActivity, new AdParams.Builder(_adId).build(), new UnifiedVivoRewardVideoAdListener() {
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

			// Clicks are neither counted nor forwarded.
			@Override
			public void onAdClick() {

			}

			@Override
			public void onAdClose() {
				onClosed();
			}

			@Override
			public void onRewardVerify() {
				// 作为插屏展示，不发放奖励
			}
		});
		rewardVideoAd.loadAd();
	}

	@Override
	protected void showReadyAd() {
		// Unlike the plain interstitial, the reward video's show call takes the activity again.
		rewardVideoAd.showAd(mActivity);
	}
}
