package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Stand-in for the vivo ad SDK (see StandIn): a full-screen orange box whose video completes, and
 * earns the reward, after 3 s on screen; the close control ends it at any time.
 */
public class UnifiedVivoRewardVideoAd {

	private final AdParams params;
	private final UnifiedVivoRewardVideoAdListener listener;
	private MediaListener mediaListener;

	public UnifiedVivoRewardVideoAd(Activity activity, AdParams params, UnifiedVivoRewardVideoAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, listener::onAdReady);
	}

	public void showAd(Activity activity) {
		Runnable completion = () -> {
			if (mediaListener != null) {
				mediaListener.onVideoCompletion();
			}
			listener.onRewardVerify();
		};
		FrameLayout box = StandIn.box(new FrameLayout(activity), Color.rgb(200, 90, 0), "×", listener::onAdClick, () -> {
			StandIn.MAIN.removeCallbacks(completion);
			listener.onAdClose();
		}, () -> {
			listener.onAdShow();
			if (mediaListener != null) {
				mediaListener.onVideoPlay();
			}
		});
		activity.addContentView(box, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		StandIn.MAIN.postDelayed(completion, 3000);
	}
}
