package com.vivo.mobilead.unified.banner;

import android.view.View;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoBannerAdListener {

	void onAdReady(View adView);

	void onAdShow();

	void onAdFailed(VivoAdError vivoAdError);

	void onAdClick();

	void onAdClose();
}
