/*
 * Tests the interstitial chain. interstitial_configs lists slots, each a type and a position id,
 * preloaded from the first at start. showInterstitial shows a ready slot and raises
 * intersititialAdShowCount. A failed slot hands on to the next, closing an ad restarts the preload
 * at the first slot, and smsc makes a later show display every template slot.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Collections;

public class InterstitialTest extends AdTestBase {

	/**
	 * Replaces only interstitial_configs and keeps the rest of example/config.json.
	 */
	private VivoAd startSlots(String slots) throws Exception {
		return start("{\"interstitial_configs\":" + slots + "}");
	}

	@Test
	public void aFailedSlotHandsOnToTheNextOne() throws Exception {
		// The empty id fails at load, so during start's idle the default slot reports an error and
		// the chain requests the interstitial_video slot.
		startSlots("[{\"type\":\"default\",\"id\":\"\"},{\"type\":\"interstitial_video\",\"id\":\"v1\"}]");
		assertTrue(events.contains("intersititial_show_error"));
		assertTrue(events.contains("intersititial_video_request"));
		events.clear();
		vivoAd.showInterstitial();
		idle(0);
		assertTrue(events.containsAll(java.util.List.of("intersititial_show_all", "intersititial_video_show_success")));
		assertEquals(1, vivoAd.intersititialAdShowCount);
		assertTrue(adBox() != null);
	}

	@Test
	public void eachKindShowsWhenReady() throws Exception {
		// Pairs each slot type with the event key its show sends, matched exactly as the plugin
		// spells it.
		String[][] kinds = {
				{"default", "intersititial_show_success"},
				{"interstitial_video", "intersititial_video_show_success"},
				{"reward_video", "video_show_success"},
				{"splash", "splash_show_success"},
				{"native", "native_intersititial_show_success"},
				{"native_template", "native_mb_intersititial_show_success"}};
		for (String[] kind : kinds) {
			// Each pass starts again with one slot of that kind, so a single show must leave the
			// count at 1.
			startSlots("[{\"type\":\"" + kind[0] + "\",\"id\":\"a1\"}]").showInterstitial();
			idle(0);
			assertTrue(kind[0], events.contains(kind[1]));
			assertEquals(kind[0], 1, vivoAd.intersititialAdShowCount);
		}
	}

	@Test
	public void closeRestartsThePreloadAtTheFirstSlot() throws Exception {
		startSlots("[{\"type\":\"default\",\"id\":\"a1\"}]").showInterstitial();
		idle(0);
		events.clear();
		// Closing with × sends exactly one event, a new request for the first slot; the next show
		// succeeds, so the count reaches 2.
		tap("×");
		assertEquals(Collections.singletonList("intersititial_request"), events);
		vivoAd.showInterstitial();
		idle(0);
		assertEquals(2, vivoAd.intersititialAdShowCount);
	}

	@Test
	public void everySlotFailingSendsErrorAll() throws Exception {
		// With both ids empty every slot fails during start; a later show sends
		// intersititial_error_all again and shows nothing, so the count stays 0.
		startSlots("[{\"type\":\"default\",\"id\":\"\"},{\"type\":\"native\",\"id\":\"\"}]");
		assertTrue(events.contains("intersititial_error_all"));
		events.clear();
		vivoAd.showInterstitial();
		idle(0);
		assertTrue(events.contains("intersititial_error_all"));
		assertEquals(0, vivoAd.intersititialAdShowCount);
	}

	@Test
	public void reachingSmscShowsEveryTemplateSlot() throws Exception {
		// With smsc 1 the first show counts 1 and the second shows both native_template slots, t1
		// and t2, so the count is 1 + 2 = 3.
		start("{\"smsc\":1,\"interstitial_configs\":[{\"type\":\"native_template\",\"id\":\"t1\"},{\"type\":\"default\",\"id\":\"d1\"},{\"type\":\"native_template\",\"id\":\"t2\"}]}");
		vivoAd.showInterstitial();
		idle(0);
		events.clear();
		vivoAd.showInterstitial();
		idle(0);
		assertEquals(2, Collections.frequency(events, "native_mb_intersititial_show_success"));
		assertEquals(3, vivoAd.intersititialAdShowCount);
	}

	@Test
	public void aPendingRequestAnswersBothPreloadAndLoadAndShow() throws Exception {
		start("{}");
		// Each ad is built directly with a position id and an index and counts on the shared
		// vivoAd. loadAndShow before or after preLoad must end in exactly one show, giving totals
		// of 1, 2 and 3.
		NativeMBInterstitialAdNew template = new NativeMBInterstitialAdNew(vivoAd, activity, "t1", 0);
		template.preLoad();
		template.loadAndShow();
		idle(0);
		assertEquals(1, vivoAd.intersititialAdShowCount);

		template = new NativeMBInterstitialAdNew(vivoAd, activity, "t2", 1);
		template.loadAndShow();
		template.preLoad();
		idle(0);
		assertEquals(2, vivoAd.intersititialAdShowCount);

		NativeInterstitialAdNew nativeAd = new NativeInterstitialAdNew(vivoAd, activity, "n1", 2);
		nativeAd.preLoad();
		nativeAd.loadAndShow();
		idle(0);
		assertEquals(3, vivoAd.intersititialAdShowCount);
	}

	@Test
	public void showNativeMBInterstitialAdShowsTheTemplateOrEndsTheChain() throws Exception {
		// The example config has a template position id, so index 0 shows it. With that id removed
		// and adSpare native_mod, there is no data and the chain ends with
		// intersititial_error_all.
		start("{}").showNativeMBInterstitialAd(0);
		idle(0);
		assertTrue(events.contains("native_mb_intersititial_show_success"));

		start("{\"new_native_intersititial_pos_id\":null}").adSpare = "native_mod";
		vivoAd.showNativeMBInterstitialAd(0);
		idle(0);
		assertTrue(events.containsAll(java.util.List.of("native_mb_intersititial_no_data", "intersititial_error_all")));
	}

	@Test
	public void showNativeInterstitialAdFallsToTheDefaultInterstitial() throws Exception {
		// With the example config the native interstitial gets no data, then the default
		// interstitial requests and shows within the 200 ms idled.
		start("{}").showNativeInterstitialAd(0);
		idle(200);
		assertTrue(events.containsAll(java.util.List.of("native_intersititial_no_data", "intersititial_request", "intersititial_show_success")));
	}
}
