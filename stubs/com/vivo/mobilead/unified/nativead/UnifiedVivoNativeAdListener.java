package com.vivo.mobilead.unified.nativead;

import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.List;

/** Stand-in for the vivo ad SDK (see StandIn). */
public interface UnifiedVivoNativeAdListener {

	void onAdReady(List<NativeResponse> responses);

	void onAdFailed(VivoAdError vivoAdError);

	void onAdShow(NativeResponse response);

	void onAdClick(NativeResponse response);
}
