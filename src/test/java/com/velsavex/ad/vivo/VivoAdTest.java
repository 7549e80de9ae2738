package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class VivoAdTest extends AdTestBase {

	@Test
	public void startInitialisesTheUnionSdkAndLogsIn() throws Exception {
		// Without game_center_init the union SDK starts during start: privacy is agreed and the
		// login toast is shown, with no further idle.
		start("{\"game_center_init\":null}");
		assertTrue(VivoUnionSDK.inited && VivoUnionSDK.privacyAgreed);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void gameCenterInitDelaysTheUnionSdkBySeconds() throws Exception {
		// game_center_init counts seconds: 3 gives a 3000 ms delay, so after idle(2900) the SDK is
		// not yet inited, and at 3100 ms in total it is.
		start("{\"game_center_init\":3}");
		idle(2900);
		assertFalse(VivoUnionSDK.inited);
		idle(200);
		assertTrue(VivoUnionSDK.inited);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void showVideoRewardsOnCompletion() throws Exception {
		// The stub completes a video 3000 ms after it is shown, so idle(3000) reaches completion
		// and the plugin reports complete Video.
		start("{}").showVideo();
		idle(0);
		assertNotNull(adBox());
		idle(3000);
		assertTrue(events.contains("complete Video"));
	}

	@Test
	public void showVideoFailsWhenClosedEarlyOrNotLoaded() throws Exception {
		start("{}").showVideo();
		idle(1000);
		// Closing at 1000 ms, before the 3000 ms mark, removes the posted completion, so only the
		// early-close failure arrives.
		tap("×");
		assertTrue(events.contains("fail Video 视频未播放完成,请看完视频！"));
		assertFalse(events.contains("complete Video"));

		// An empty video_pos_id fails the load, which the plugin reports as a playback failure.
		start("{\"video_pos_id\":\"\"}").showVideo();
		idle(0);
		assertTrue(events.contains("fail Video 视频播放失败！"));
	}

	@Test
	public void showBannerShowsTheDefaultBanner() throws Exception {
		start("{}").showBanner("{\"location\":\"home\"}");
		idle(0);
		assertTrue(events.contains("banner_show_success"));
		assertNotNull(adBox());

		// A repeated call replaces the banner: the earlier one no longer answers.
		start("{}").showBanner("{\"location\":\"home\"}");
		// No idle between the two calls, so the first banner's load is still pending when the
		// second call is made.
		vivoAd.showBanner("{\"location\":\"home\"}");
		idle(0);
		assertEquals(1, Collections.frequency(events, "banner_show_success"));

		// In landscape the container still wraps the banner's height.
		RuntimeEnvironment.setQualifiers("+land");
		start("{}").showBanner("{\"location\":\"home\"}");
		idle(0);
		assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, ((View) adBox().getParent()).getLayoutParams().height);
	}

	@Test
	public void showBannerShowsTheTemplateBannerAndFallsBackOnFailure() throws Exception {
		start("{\"hidden_banner\":false}").showBanner("{\"location\":\"home\"}");
		idle(0);
		// After home, the level location shows the template banner; a single 广告 word means the
		// default banner is no longer visible.
		vivoAd.showBanner("{\"location\":\"level\"}");
		idle(0);
		assertTrue(adBox() instanceof VivoNativeExpressView);
		assertEquals(1, shown("广告").size());

		// A level slot with ad_first template and an empty id fails and falls back to the default
		// banner.
		start("{\"banner_configs\":[{\"location\":\"level\",\"ad_first\":\"template\",\"id\":\"\"}]}")
				.showBanner("{\"location\":\"level\"}");
		idle(0);
		assertTrue(events.contains("banner_show_success"));
	}

	@Test
	public void hideBannerHidesOnlyWithHiddenBannerOn() throws Exception {
		// With hidden_banner true, hideBanner removes the banner; with false the same call leaves
		// it on screen.
		start("{\"hidden_banner\":true}").showBanner("{\"location\":\"home\"}");
		idle(0);
		vivoAd.hideBanner("{\"location\":\"home\"}");
		assertNull(adBox());

		start("{\"hidden_banner\":false}").showBanner("{\"location\":\"home\"}");
		idle(0);
		vivoAd.hideBanner("{\"location\":\"home\"}");
		assertNotNull(adBox());
	}

	@Test
	public void showFullScreenVideoShowsTheInterstitialVideo() throws Exception {
		start("{}").showFullScreenVideo();
		idle(0);
		assertTrue(events.contains("intersititial_video_show_success"));
		assertNotNull(adBox());
	}

	@Test
	public void showFloatIconPlacesTheIconAndHideFloatIconRemovesIt() throws Exception {
		// Position 0, 0 still places the icon from the display size: left = width − 229·width/1080
		// and top = 800·height/1920, e.g. 851 and 800 on a 1080×1920 display.
		start("{}").showFloatIcon(0, 0);
		idle(0);
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adBox().getLayoutParams();
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		assertEquals(width - 229 * width / 1080, lp.leftMargin);
		assertEquals(800 * height / 1920, lp.topMargin);
		vivoAd.hideFloatIcon();
		assertNull(adBox());
	}

	@Test
	public void showNativeIconScalesTopOverBottomAndLeftOverRight() throws Exception {
		// Values scale from winSizeWidth × winSizeHeight to the display: top 960 of 1920 gives
		// height/2 and left 540 of 1080 gives width/2, and top and left win over the bottom and
		// right also given.
		start("{}").showNativeIcon("{\"top\":960,\"bottom\":10,\"left\":540,\"right\":10,\"winSizeWidth\":1080,\"winSizeHeight\":1920}");
		idle(0);
		int width = activity.getResources().getDisplayMetrics().widthPixels;
		int height = activity.getResources().getDisplayMetrics().heightPixels;
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) adBox().getLayoutParams();
		assertEquals(width / 2, lp.leftMargin);
		assertEquals(height / 2, lp.topMargin);

		// With only bottom and right, the margins count from the far edges less 120, e.g. left =
		// 1080 − 120 − 540 = 420 on a 1080-wide display. One 广告 afterwards means the icon was
		// replaced, not added.
		vivoAd.showNativeIcon("{\"bottom\":960,\"right\":540}");
		idle(0);
		lp = (FrameLayout.LayoutParams) adBox().getLayoutParams();
		assertEquals((int) (width - 120 - width / 2.0), lp.leftMargin);
		assertEquals((int) (height - 120 - height / 2.0), lp.topMargin);
		assertEquals(1, shown("广告").size());
	}

	@Test
	public void gameExitShowsTheExitDialogWhoseConfirmFinishes() throws Exception {
		// Without exit_ad the dialog opens at once, and its positive button finishes the activity.
		start("{\"exit_ad\":null}").gameExit();
		idle(0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("退出游戏？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void gameExitWithExitAdShowsTheVideoThenTheDialog() throws Exception {
		// With exit_ad 1 an interstitial video comes first, and the dialog opens only when the
		// video is closed with ×.
		start("{\"exit_ad\":1}").gameExit();
		idle(0);
		assertTrue(events.contains("intersititial_video_show_success"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		tap("×");
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// a video that fails to load sends its error event and opens the dialog
		start("{\"exit_ad\":1,\"unified_intersititial_video_pos_id\":\"\"}").gameExit();
		idle(0);
		assertTrue(events.contains("intersititial_video_request_error"));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void gotoIntentsStartTheStoreAndMiniGamePages() throws Exception {
		// Each started intent's data string is compared whole: a market details link, then a hap
		// game link.
		start("{}").gotoYSIntent();
		assertEquals("market://details?id=com.velsavex.hpryxscj.nearme.gamecenter", shadowOf(activity).getNextStartedActivity().getDataString());
		vivoAd.gotoMiniGameIntent();
		assertEquals("hap://game/com.velsavex.hcxssfr.kyx.nearme.gamecenter", shadowOf(activity).getNextStartedActivity().getDataString());
	}
}
