package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoFloatIconAdListener {

	void onAdShow();

	void onAdFailed(VivoAdError vivoAdError);

	void onAdReady();

	void onAdClick();

	void onAdClose();
}
