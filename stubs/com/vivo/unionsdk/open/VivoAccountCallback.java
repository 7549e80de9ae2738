package com.vivo.unionsdk.open;

/** Stand-in for the vivo union SDK (sign-in and the exit dialog), which no registry here serves. */
public interface VivoAccountCallback {

	void onVivoAccountLogin(String vivoOpenId, String vivoToken, String userName);

	void onVivoAccountLogout(int retCode);

	void onVivoAccountLoginCancel();
}
