package com.vivo.mobilead.unified.reward;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoRewardVideoAdListener {

	void onAdReady();

	void onAdFailed(VivoAdError vivoAdError);

	void onAdShow();

	void onAdClick();

	void onAdClose();

	void onRewardVerify();
}
