package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoNativeExpressAdListener {

	void onAdReady(VivoNativeExpressView adView);

	void onAdFailed(VivoAdError vivoAdError);

	void onAdClick(VivoNativeExpressView adView);

	void onAdShow(VivoNativeExpressView adView);

	void onAdClose(VivoNativeExpressView adView);
}
