package com.vivo.mobilead.unified.nativead;

import android.app.Activity;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.StandIn;

import java.util.Collections;

/** Stand-in for the vivo ad SDK (see StandIn): a self-rendered ad, one response with plain texts. */
public class UnifiedVivoNativeAd {

	private final AdParams params;
	private final UnifiedVivoNativeAdListener listener;

	public UnifiedVivoNativeAd(Activity activity, AdParams params, UnifiedVivoNativeAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		StandIn.load(params, listener::onAdFailed, () -> listener.onAdReady(Collections.singletonList(
				new NativeResponse("原生广告", "广告位 " + params.getPositionId(), listener))));
	}
}
