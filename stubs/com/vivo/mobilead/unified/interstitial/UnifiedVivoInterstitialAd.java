/*
 * Fetches no ad or video from vivo's servers, unlike the SDK; a video completes on a plain 3 s
 * timer, which closing cancels.
 */
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (see StandIn): a full-screen purple box; a video completes after
 * 3 s on screen.
 */
public class UnifiedVivoInterstitialAd {

	private final Activity activity;
	private final AdParams params;
	private final UnifiedVivoInterstitialAdListener listener;
	private MediaListener mediaListener;

	public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, listener::onAdReady);
	}

	public void loadVideoAd() {
		loadAd();
	}

	public void showAd() {
		show(activity, false);
	}

	public void showVideoAd(Activity activity) {
		show(activity, true);
	}

	private void show(Activity activity, boolean video) {
		Runnable completion = () -> {
			if (mediaListener != null) {
				mediaListener.onVideoCompletion();
			}
		};
		FrameLayout box = StandIn.box(new FrameLayout(activity), Color.rgb(110, 40, 160), "×", listener::onAdClick, () -> {
			StandIn.MAIN.removeCallbacks(completion);
			listener.onAdClose();
		}, listener::onAdShow);
		activity.addContentView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		if (video) {
			StandIn.MAIN.postDelayed(completion, 3000);
		}
	}
}
