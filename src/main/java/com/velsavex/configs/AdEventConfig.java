/*
 * Defines the statistics events sent through the ad listeners' sendEvent. Each name in the nested
 * key class pairs with a description constant of the same name in the outer class, and callers
 * pass the two together, as the interstitial slots do with their request, show and error pairs.
 * Each name value equals its field name, so changing a value changes the event name that the game
 * receives.
 */
package com.velsavex.configs;

/**
 * 广告统计事件：AdEventConfig.key.X 为事件名，AdEventConfig.X 为说明
 */
public class AdEventConfig {

	/**
	 * Event names; the lowercase class name lets calls read AdEventConfig.key.X beside
	 * AdEventConfig.X.
	 */
	public static class key {
		/**
		 * Banner events; NativeBannerAd sends banner_show_all whenever a native banner shows.
		 */
		public static final String banner_request = "banner_request";
		public static final String banner_request_all = "banner_request_all";
		public static final String banner_show_all = "banner_show_all";
		public static final String banner_show_error = "banner_show_error";
		public static final String banner_show_success = "banner_show_success";
		public static final String game_exit_show = "game_exit_show";
		/**
		 * Interstitial events. Every slot's onShown sends intersititial_show_all. The default slot
		 * uses intersititial_request, intersititial_show_success and intersititial_show_error as
		 * its request, show and error pair.
		 */
		public static final String intersititial_error_all = "intersititial_error_all";
		public static final String intersititial_request = "intersititial_request";
		public static final String intersititial_request_all = "intersititial_request_all";
		public static final String intersititial_show_all = "intersititial_show_all";
		public static final String intersititial_show_error = "intersititial_show_error";
		public static final String intersititial_show_success = "intersititial_show_success";
		/**
		 * Interstitial video events, used as InterstitialVideo's request, show and error pair.
		 */
		public static final String intersititial_video_request = "intersititial_video_request";
		public static final String intersititial_video_request_error = "intersititial_video_request_error";
		public static final String intersititial_video_show_success = "intersititial_video_show_success";
		/**
		 * Native banner and native interstitial events; native_intersititial_request,
		 * request_error and show_success are NativeInterstitialAdNew's pair set.
		 */
		public static final String native_banner_no_data = "native_banner_no_data";
		public static final String native_banner_request = "native_banner_request";
		public static final String native_intersititial_no_data = "native_intersititial_no_data";
		public static final String native_intersititial_request = "native_intersititial_request";
		public static final String native_intersititial_request_error = "native_intersititial_request_error";
		public static final String native_intersititial_show_success = "native_intersititial_show_success";
		/**
		 * Native template interstitial events, covering click, no data, request, request outcome
		 * and show outcome.
		 */
		public static final String native_mb_intersititial_click_success = "native_mb_intersititial_click_success";
		public static final String native_mb_intersititial_no_data = "native_mb_intersititial_no_data";
		public static final String native_mb_intersititial_request = "native_mb_intersititial_request";
		public static final String native_mb_intersititial_request_error = "native_mb_intersititial_request_error";
		public static final String native_mb_intersititial_request_success = "native_mb_intersititial_request_success";
		public static final String native_mb_intersititial_show_error = "native_mb_intersititial_show_error";
		public static final String native_mb_intersititial_show_success = "native_mb_intersititial_show_success";
		/**
		 * Splash events, used as InterstitialSplashAd's request, show and error pair.
		 */
		public static final String splash_request = "splash_request";
		public static final String splash_request_error = "splash_request_error";
		public static final String splash_show_success = "splash_show_success";
		/**
		 * Reward video events; IntersititialRewardVideo reports its request, show and failure with
		 * video_request, video_show_success and video_request_error.
		 */
		public static final String video_request = "video_request";
		public static final String video_request_error = "video_request_error";
		public static final String video_show_error = "video_show_error";
		public static final String video_show_success = "video_show_success";
	}

	/**
	 * Descriptions, in the same order as the names, each sent as the value beside its key.
	 */
	public static final String banner_request = "请求默认Banner";
	public static final String banner_request_all = "请求Banner";
	public static final String banner_show_all = "Banner展示";
	public static final String banner_show_error = "默认Banner展示失败";
	public static final String banner_show_success = "默认Banner展示成功";
	public static final String game_exit_show = "点击退出游戏";
	public static final String intersititial_error_all = "插屏广告全部请求失败";
	public static final String intersititial_request = "请求默认插屏";
	public static final String intersititial_request_all = "请求插屏";
	/**
	 * Sent on every interstitial show, whichever slot type served it.
	 */
	public static final String intersititial_show_all = "插屏展示";
	public static final String intersititial_show_error = "插屏展示失败";
	public static final String intersititial_show_success = "默认插屏展示成功";
	public static final String intersititial_video_request = "请求插屏视频";
	public static final String intersititial_video_request_error = "插屏视频请求失败";
	public static final String intersititial_video_show_success = "插屏视频展示成功";
	public static final String native_banner_no_data = "原生Banner无数据";
	public static final String native_banner_request = "请求原生Banner";
	public static final String native_intersititial_no_data = "原生插屏无数据";
	public static final String native_intersititial_request = "请求原生插屏";
	public static final String native_intersititial_request_error = "原生插屏请求失败";
	public static final String native_intersititial_show_success = "原生插屏展示成功";
	public static final String native_mb_intersititial_click_success = "原生模板插屏点击";
	public static final String native_mb_intersititial_no_data = "原生模板插屏无数据";
	public static final String native_mb_intersititial_request = "请求原生模板插屏";
	public static final String native_mb_intersititial_request_error = "原生模板插屏请求失败";
	public static final String native_mb_intersititial_request_success = "原生模板插屏请求成功";
	public static final String native_mb_intersititial_show_error = "原生模板插屏展示失败";
	public static final String native_mb_intersititial_show_success = "原生模板插屏展示成功";
	public static final String splash_request = "请求开屏插屏";
	/**
	 * InterstitialSlot.onFailed appends the SDK error code and message to this text, as it does to
	 * every slot's error description.
	 */
	public static final String splash_request_error = "开屏插屏请求失败";
	public static final String splash_show_success = "开屏插屏展示成功";
	public static final String video_request = "请求激励视频";
	public static final String video_request_error = "激励视频请求失败";
	public static final String video_show_error = "激励视频播放失败";
	public static final String video_show_success = "激励视频展示成功";
}
