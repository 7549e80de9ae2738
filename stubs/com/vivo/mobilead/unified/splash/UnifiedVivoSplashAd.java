/*
 * Fetches no ad from vivo's servers, unlike the SDK; the ready view is a red box timing out 5 s
 * after showing.
 */
package com.vivo.mobilead.unified.splash;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/**
 * Stand-in for the vivo ad SDK (see StandIn): a full-screen dark red box with 跳过; its time is
 * over after 5 s on screen.
 */
public class UnifiedVivoSplashAd {

	private final Activity activity;
	private final AdParams params;
	private final UnifiedVivoSplashAdListener listener;

	public UnifiedVivoSplashAd(Activity activity, AdParams params, UnifiedVivoSplashAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, () -> {
			FrameLayout box = new FrameLayout(activity);
			Runnable timeOver = () -> {
				if (box.isAttachedToWindow()) {
					listener.onAdTimeOver();
				}
			};
			StandIn.box(box, Color.rgb(150, 20, 30), "跳过", listener::onAdClick, () -> {
				StandIn.MAIN.removeCallbacks(timeOver);
				listener.onAdSkip();
			}, () -> {
				listener.onAdShow();
				StandIn.MAIN.postDelayed(timeOver, 5000);
			});
			box.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			listener.onAdReady(box);
		});
	}
}
