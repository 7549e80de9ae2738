package com.velsavex.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.velsavex.ad.vivo.BaseActivity;
import com.velsavex.ad.vivo.VivoAd;
import com.velsavex.jni.JNIHelper;
import com.velsavex.sdk.IAd;
import com.velsavex.sdk.IAdListeners;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/**
 * The game's part, which the plug-in leaves to the game that loads it: under Robolectric it builds
 * the game's activity, hands JNIHelper the activity and the local config, starts VivoAd, runs the
 * IAd calls of a calls file one a line and prints what VivoAd reports back.
 * mvn test -Dtest=GameExample -Dconfig=example/config.json -Dcalls=example/calls.txt
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

	/** What the game does at its start: the application, its activity, then VivoAd's init. */
	public static VivoAd start(JSONObject config, IAdListeners listeners) {
		VivoAd vivoAd = new VivoAd();
		vivoAd.doApplication(RuntimeEnvironment.getApplication());
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
		JNIHelper.init(activity, config);
		vivoAd.init(activity, null, listeners, null, null);
		vivoAd.initNativeBanner();
		return vivoAd;
	}

	/** One IAd call: its name, then its argument (a JSON text, or x and y for showFloatIcon). */
	public static void call(IAd ad, String line) throws Exception {
		String[] parts = line.trim().split("\\s+", 2);
		if (parts[0].equals("showFloatIcon")) {
			String[] xy = parts[1].split("\\s+");
			ad.showFloatIcon(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
		} else if (parts.length > 1) {
			IAd.class.getMethod(parts[0], String.class).invoke(ad, parts[1]);
		} else {
			IAd.class.getMethod(parts[0]).invoke(ad);
		}
	}

	@Test
	public void run() throws Exception {
		JSONObject config = new JSONObject(Files.readString(Paths.get(System.getProperty("config", "example/config.json"))));
		VivoAd vivoAd = start(config, new IAdListeners() {
			@Override
			public void sendEvent(String key, String value) {
				System.out.println("  sendEvent " + key + " " + value);
			}

			@Override
			public void doComplete(String type) {
				System.out.println("  doComplete " + type);
			}

			@Override
			public void doFail(String type, String msg) {
				System.out.println("  doFail " + type + " " + msg);
			}
		});
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		for (String line : Files.readAllLines(Paths.get(System.getProperty("calls", "example/calls.txt")))) {
			if (line.isBlank() || line.startsWith("#")) {
				continue;
			}
			System.out.println("> " + line);
			call(vivoAd, line);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		}
	}
}
