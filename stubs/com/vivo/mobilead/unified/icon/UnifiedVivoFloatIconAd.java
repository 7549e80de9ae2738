/*
 * Fetches no ad from vivo's servers, unlike the SDK; showAd adds a green box at margins x, y over
 * the activity.
 */
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

/** Stand-in for the vivo ad SDK (see StandIn): a small green box at x, y over the activity. */
public class UnifiedVivoFloatIconAd {

	private final Activity activity;
	private final AdParams params;
	private final UnifiedVivoFloatIconAdListener listener;
	private FrameLayout box;

	public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, listener::onAdReady);
	}

	public void showAd(Activity activity, int x, int y) {
		destroy();
		box = StandIn.box(new FrameLayout(activity), Color.rgb(20, 140, 60), "×",
				listener::onAdClick, listener::onAdClose, listener::onAdShow);
		int size = StandIn.dp(box, 60);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.START);
		lp.leftMargin = x;
		lp.topMargin = y;
		activity.addContentView(box, lp);
	}

	public void destroy() {
		if (box != null) {
			StandIn.remove(box);
			box = null;
		}
	}
}
