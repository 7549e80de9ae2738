/*
 * Fetches no ad from vivo's servers, unlike the SDK; the ready view is a teal box.
 */
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Stand-in for the vivo ad SDK (see StandIn): a template ad, a teal box. */
public class UnifiedVivoNativeExpressAd {

	private final Activity activity;
	private final AdParams params;
	private final UnifiedVivoNativeExpressAdListener listener;

	public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, () -> {
			VivoNativeExpressView view = new VivoNativeExpressView(activity);
			StandIn.box(view, Color.rgb(0, 120, 120), "×",
					() -> listener.onAdClick(view), () -> listener.onAdClose(view), () -> listener.onAdShow(view));
			view.setMinimumWidth(StandIn.dp(view, 300));
			view.setMinimumHeight(StandIn.dp(view, 150));
			listener.onAdReady(view);
		});
	}
}
