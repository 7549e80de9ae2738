/*
 * Shows a bundled HTML page from the app's assets in a full-screen WebView.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * 隐私政策页面；jumpType 为 userText 时显示用户协议
 */
public class WebActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		// Any jumpType other than userText, including a missing extra, opens privacy.html.
		String page = "userText".equals(getIntent().getStringExtra("jumpType")) ? "user.html" : "privacy.html";
		webView.loadUrl("file:///android_asset/" + page);
	}
}
