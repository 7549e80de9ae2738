package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the vivo ad SDK (see StandIn): the container that a self-rendered ad is drawn in. */
public class VivoNativeAdContainer extends FrameLayout {

	public VivoNativeAdContainer(Context context) {
		super(context);
	}
}
