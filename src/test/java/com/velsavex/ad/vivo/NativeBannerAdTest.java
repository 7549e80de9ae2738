/*
 * Tests native banners, found by their text 原生广告. A location other than home shows a native banner
 * and the default banner goes. native_banner_pos_id lists ids tried in order before the default
 * banner, and hidden_banner decides whether hideBanner removes it.
 */
package com.velsavex.ad.vivo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;

public class NativeBannerAdTest extends AdTestBase {

	/**
	 * A location other than home, which gets the native banner in these tests.
	 */
	private static final String SHOP = "{\"location\":\"shop\"}";

	@Test
	public void nativeBannerShowsAndHidesTheDefaultBanner() throws Exception {
		start("{\"hidden_banner\":false}").showBanner("{\"location\":\"home\"}");
		idle(0);
		vivoAd.showBanner(SHOP);
		idle(0);
		assertEquals(1, shown("原生广告").size());
		// adBox finds only the exact word 广告, so null here means the default banner is no longer
		// visible.
		assertNull(adBox());
		assertTrue(events.contains("banner_show_all"));
		tap("×");
		assertTrue(shown("原生广告").isEmpty());
	}

	@Test
	public void showingTheSameLocationAgainDoesNotHideItFirst() throws Exception {
		start("{\"hidden_banner\":true}").showBanner(SHOP);
		idle(0);
		vivoAd.showBanner(SHOP);
		// No idle after the repeat, yet the banner is still there once, so the repeat did not
		// remove it first.
		assertEquals(1, shown("原生广告").size());
		vivoAd.hideBanner(SHOP);
		assertTrue(shown("原生广告").isEmpty());
	}

	@Test
	public void aFailedNativeBannerTriesTheNextThenTheDefault() throws Exception {
		start("{\"native_banner_pos_id\":[\"\",\"native_banner_02\"]}").showBanner(SHOP);
		idle(0);
		// The empty first id fails, so native_banner_02 fills the banner, and its description
		// reads 广告位 plus that id.
		assertEquals("广告位 native_banner_02", ((TextView) shown("原生广告").get(0).getRootView().findViewById(com.velsavex.ad.xm.R.id.native_desc)).getText().toString());

		start("{\"native_banner_pos_id\":[\"\",\"\"]}").showBanner(SHOP);
		idle(0);
		assertTrue(events.contains("native_banner_no_data"));
		assertTrue(events.contains("banner_show_success"));
	}
}
