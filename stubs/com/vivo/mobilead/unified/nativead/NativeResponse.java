package com.vivo.mobilead.unified.nativead;

import android.view.View;

import com.vivo.mobilead.unified.base.StandIn;

/** Stand-in for the vivo ad SDK (see StandIn): one self-rendered ad, with plain texts. */
public class NativeResponse {

	private final String title;
	private final String desc;
	private final UnifiedVivoNativeAdListener listener;

	NativeResponse(String title, String desc, UnifiedVivoNativeAdListener listener) {
		this.title = title;
		this.desc = desc;
		this.listener = listener;
	}

	public String getTitle() {
		return title;
	}

	public String getDesc() {
		return desc;
	}

	/** Shown once the container is attached; a tap on clickView clicks. */
	public void registerView(VivoNativeAdContainer container, View clickView) {
		clickView.setOnClickListener(v -> listener.onAdClick(this));
		StandIn.onAttached(container, () -> listener.onAdShow(this));
	}
}
