/*
 * Shared Robolectric fixture for the vivo plugin tests. start resets static state, merges the
 * test's JSON over example/config.json and starts the plugin through GameExample with a listener
 * that records each callback in events. It then drains the main looper. The helpers read the
 * started activity's view tree: shown finds visible text, adBox and tap use the last match, and
 * idle steps the paused main looper so posted loads and delayed work run.
 */
package com.velsavex.ad.vivo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsavex.example.GameExample;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAdListeners;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.json.JSONObject;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** Starts VivoAd as the example does, with example/config.json and the test's own keys over it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AdTestBase {

	/**
	 * Each entry is one callback: an event key alone, "complete <type>" or "fail <type> <msg>";
	 * start clears it before init, so init's own events are kept.
	 */
	protected final List<String> events = new ArrayList<>();
	protected VivoAd vivoAd;
	protected Activity activity;

	/** Keys of overrides replace the example's; a JSON null removes the key. */
	protected VivoAd start(String overrides) throws Exception {
		// These statics survive between calls to start, including several in one test, so each
		// start resets them first.
		VivoAd.nativeMBInterstitialList = null;
		JNIHelper.is_splash_market = false;
		VivoUnionSDK.inited = false;
		VivoUnionSDK.privacyAgreed = false;
		JSONObject config = new JSONObject(Files.readString(Paths.get("example/config.json")));
		JSONObject over = new JSONObject(overrides);
		for (Iterator<String> keys = over.keys(); keys.hasNext(); ) {
			String key = keys.next();
			// Here isNull means an explicit JSON null, since the key came from over itself; such a
			// key is dropped from config, and any other value, arrays included, replaces it.
			if (over.isNull(key)) {
				config.remove(key);
			} else {
				config.put(key, over.get(key));
			}
		}
		events.clear();
		vivoAd = GameExample.start(config, new IAdListeners() {
			@Override
			public void sendEvent(String key, String value) {
				events.add(key);
			}

			@Override
			public void doComplete(String type) {
				events.add("complete " + type);
			}

			@Override
			public void doFail(String type, String msg) {
				events.add("fail " + type + " " + msg);
			}
		});
		// The cast expects _app to hold the activity that GameExample started.
		activity = (Activity) vivoAd._app;
		// Stub ad loads answer through a post to the main looper, so this lets init's preloads
		// resolve before the test continues.
		idle(0);
		return vivoAd;
	}

	/**
	 * The paused looper runs nothing by itself; this moves its clock on by millis and runs each
	 * task due by then, e.g. idle(3000) reaches a video's completion.
	 */
	protected static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The shown views whose text is text. */
	protected List<View> shown(String text) {
		List<View> found = new ArrayList<>();
		collect(activity.getWindow().getDecorView(), text, found);
		return found;
	}

	/**
	 * A view that is not VISIBLE is skipped with its whole subtree, so text inside a hidden
	 * container is not found. Children are visited in index order, which is why callers take the
	 * last match as the topmost.
	 */
	private static void collect(View view, String text, List<View> found) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// contentEquals compares characters only, so styled text still matches.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			found.add(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), text, found);
			}
		}
	}

	/** The ad box on screen (the parent of its word 广告), or null. */
	protected View adBox() {
		List<View> words = shown("广告");
		// Each stub placeholder holds its word 广告 as a direct child, so the last word's parent is
		// the most recently added ad box.
		return words.isEmpty() ? null : (View) words.get(words.size() - 1).getParent();
	}

	/** Taps the last shown view with text, the topmost one. */
	protected void tap(String text) {
		List<View> views = shown(text);
		// With no match, get throws and fails the test; idle(0) then runs whatever the click
		// posted.
		views.get(views.size() - 1).performClick();
		idle(0);
	}
}
