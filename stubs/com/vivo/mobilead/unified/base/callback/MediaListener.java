package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

/** Stand-in for the vivo ad SDK (see StandIn): a video ad's playback. */
public interface MediaListener {

	void onVideoStart();

	void onVideoPause();

	void onVideoPlay();

	void onVideoError(VivoAdError vivoAdError);

	void onVideoCompletion();

	void onVideoCached();
}
