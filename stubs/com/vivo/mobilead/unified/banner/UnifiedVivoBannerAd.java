/*
 * Fetches no ad from vivo's servers, unlike the SDK; the answer comes on the main thread as a blue
 * box.
 */
package com.vivo.mobilead.unified.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Stand-in for the vivo ad SDK (see StandIn): a banner-sized blue box. */
public class UnifiedVivoBannerAd {

	private final Activity activity;
	private final AdParams params;
	private final UnifiedVivoBannerAdListener listener;
	private boolean destroyed = false;

	public UnifiedVivoBannerAd(Activity activity, AdParams params, UnifiedVivoBannerAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(params, error -> {
			if (!destroyed) {
				listener.onAdFailed(error);
			}
		}, () -> {
			if (destroyed) {
				return;
			}
			FrameLayout box = StandIn.box(new FrameLayout(activity), Color.rgb(30, 90, 200), "×",
					listener::onAdClick, listener::onAdClose, listener::onAdShow);
			box.setLayoutParams(new ViewGroup.LayoutParams(StandIn.dp(box, 320), StandIn.dp(box, 50)));
			listener.onAdReady(box);
		});
	}

	/** A destroyed banner answers no pending load. */
	public void destroy() {
		destroyed = true;
	}
}
