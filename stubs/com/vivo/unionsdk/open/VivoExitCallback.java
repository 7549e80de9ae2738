package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (see VivoUnionSDK). */
public interface VivoExitCallback {

	void onExitConfirm();

	void onExitCancel();
}
