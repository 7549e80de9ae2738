package com.vivo.mobilead.unified.interstitial;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoInterstitialAdListener {

	void onAdReady();

	void onAdFailed(VivoAdError vivoAdError);

	void onAdShow();

	void onAdClick();

	void onAdClose();
}
