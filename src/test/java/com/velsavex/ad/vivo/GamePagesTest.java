/*
 * Tests the pages around the ads: the privacy dialog and its links, the return ad that doRestart
 * may start, SplashActivity, WebActivity's two agreement pages and foreground tracking. Started
 * activities are read from the activity's shadow and dialogs through ShadowAlertDialog.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velsavex.Local.LocalTools;
import com.velsavex.ad.xm.R;
import com.velsavex.jni.JNIHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class GamePagesTest extends AdTestBase {

	/**
	 * Each call takes the oldest started intent not yet read, or null when none is left, so checks
	 * follow the order of starts.
	 */
	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void privacyAgreementLinksRefusalAndAgreement() throws Exception {
		start("{}").showPrivacyAgreement();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Refusing leaves the dialog open and only shows a toast, so the links can still be tapped
		// afterwards.
		dialog.findViewById(R.id.dialog_no).performClick();
		assertTrue(dialog.isShowing());
		assertEquals("您需要阅读并同意才可以使用本应用", ShadowToast.getTextOfLatestToast());
		dialog.findViewById(R.id.userText).performClick();
		Intent intent = nextStarted();
		assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("userText", intent.getStringExtra("jumpType"));
		dialog.findViewById(R.id.dialog_yes).performClick();
		assertEquals("true", LocalTools.getLocalDataStr("ysxy"));
		assertFalse(dialog.isShowing());
		// text5 still answers after the dialog closes; its intent has no jumpType, which
		// WebActivity reads as the privacy page (see the WebActivity test below).
		dialog.findViewById(R.id.text5).performClick();
		assertFalse(nextStarted().hasExtra("jumpType"));

		// Once agreed, showDialogYsxy builds no new dialog, so the latest one is still the first.
		vivoAd.showDialogYsxy();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void doRestartShowsTheReturnAdOnlyPastTheInterval() throws Exception {
		start("{}");
		// splash_time is compared with now: set to now, doRestart starts nothing, while 61000 ms
		// earlier it starts SplashActivity. Each start comes within 600 ms of doRestart, hence
		// idle(600).
		LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis());
		vivoAd.doRestart();
		idle(600);
		assertNull(nextStarted());
		LocalTools.setLocalDataLong("splash_time", System.currentTimeMillis() - 61000);
		vivoAd.doRestart();
		idle(600);
		assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
		// is_splash_market does not hold the splash back here; doRestart sets it back to false
		// after the start.
		JNIHelper.is_splash_market = true;
		vivoAd.doRestart();
		idle(600);
		assertEquals(SplashActivity.class.getName(), nextStarted().getComponent().getClassName());
		assertFalse(JNIHelper.is_splash_market);
	}

	@Test
	public void doRestartFollowsIsSplashAndTheReturnAdType() throws Exception {
		// isSplash false turns the return ad off; back_game_ad_type interstitial_video shows an
		// interstitial video in place of SplashActivity.
		start("{\"isSplash\":false}").doRestart();
		idle(600);
		assertNull(nextStarted());

		start("{\"back_game_ad_type\":\"interstitial_video\"}").doRestart();
		idle(600);
		assertNull(nextStarted());
		assertTrue(events.contains("intersititial_video_show_success"));
	}

	@Test
	public void splashActivityFinishesOnSkipOrAFailedLoad() throws Exception {
		start("{}");
		// SplashActivity uses the config loaded by start, as the second case shows; the control
		// with text 跳过 finishes it.
		activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(0);
		tap("跳过");
		assertTrue(activity.isFinishing());

		start("{\"splash_pos_id\":\"\"}");
		activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// An empty splash_pos_id fails the load, which the stub posts, so after idle(0) the
		// failure alone has finished the activity.
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void webActivityShowsThePolicyOrTheUserAgreement() throws Exception {
		// A null jumpType loads privacy.html and userText loads user.html from assets; a first
		// byte above 0 shows the file opens and is not empty.
		for (String[] page : new String[][]{{null, "privacy.html"}, {"userText", "user.html"}}) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("jumpType", page[0]);
			WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
			// The WebView is read as the content frame's first child.
			WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals("file:///android_asset/" + page[1], shadowOf(view).getLastLoadedUrl());
			assertTrue(web.getAssets().open(page[1]).read() > 0);
		}
	}

	@Test
	public void foregroundAndSwitchFollowTheActivityStopAndStart() {
		// No start here: doApplication with the Application alone is enough for the plugin to
		// follow BaseActivity's stop and start.
		VivoAd vivoAd = new VivoAd();
		vivoAd.doApplication(RuntimeEnvironment.getApplication());
		ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
		assertTrue(vivoAd.isForceground());
		assertFalse(vivoAd.isProgressSwitch());
		// Stopping the activity clears isForceground; starting it again sets it and turns
		// isProgressSwitch on, which stayed false after the first start.
		controller.pause().stop();
		assertFalse(vivoAd.isForceground());
		controller.start();
		assertTrue(vivoAd.isForceground());
		assertTrue(vivoAd.isProgressSwitch());
	}
}
