package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.StandIn;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** Stand-in for the vivo ad SDK (see StandIn): the template ad's view, holding the placeholder. */
public class VivoNativeExpressView extends FrameLayout {

	private MediaListener mediaListener;

	public VivoNativeExpressView(Context context) {
		super(context);
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void destroy() {
		StandIn.remove(this);
	}
}
