/*
 * Loads one self-rendered native banner from the position id at indexcount and pins it
 * bottom-centre, bannerHeight pixels tall, over the activity content. A failed load passes
 * indexcount+1, with the same height, to VivoAd.showNativeBannerAd. A shown banner hides VivoAd's
 * default and template banners and sends banner_show_all. Each instance keeps at most one banner
 * view, and a new load replaces the old one.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

import java.util.List;

/**
 * 自渲染原生Banner，native_banner_pos_id 中的第 index 个，底部居中显示；加载失败时请求下一个
 */
public class NativeBannerAd {

	private VivoAd _vivoAd = null;
	private Activity mActivity;
	private String nativePosId = "";
	/**
	 * Used as the layout height and also passed back on failure, so the next banner keeps the same
	 * height.
	 */
	private int bannerHeight;
	private int indexcount;
	private VivoNativeAdContainer nativeBannerView = null;

	public NativeBannerAd(VivoAd vivoad, Activity m_act, String id, int height, int index) {
		_vivoAd = vivoad;
		mActivity = m_act;
		nativePosId = id;
		bannerHeight = height;
		indexcount = index;
	}

	public void loadNativeAd() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生Banner loadNativeAd #index=" + indexcount + " #id=" + nativePosId);
		new UnifiedVivoNativeAd(mActivity, new AdParams.Builder(nativePosId).build(), new UnifiedVivoNativeAdListener() {
			@Override
			public void onAdReady(List<NativeResponse> responses) {
				// Clears any banner this instance already shows before the new one is added.
				hideNativeAd();
				// Only the first response is used. The close action only nulls the field, since
				// NativeAdView has already detached the view.
				nativeBannerView = NativeAdView.inflate(mActivity, R.layout.native_banner_layout, responses.get(0), new Runnable() {
					@Override
					public void run() {
						nativeBannerView = null;
					}
				});
				// WRAP_CONTENT width with bottom and centre-horizontal gravity centres the banner
				// along the bottom edge.
				mActivity.addContentView(nativeBannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, bannerHeight, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生Banner onAdFailed #index=" + indexcount + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
				// 加载下一个原生Banner，没有了则展示默认Banner
				_vivoAd.showNativeBannerAd(bannerHeight, indexcount + 1);
			}

			@Override
			public void onAdShow(NativeResponse response) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生Banner onAdShow #index=" + indexcount);
				// 保证只显示一个广告
				_vivoAd.hideDefaultBanner();
				_vivoAd.hideTemplateBanner();
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.banner_show_all, AdEventConfig.banner_show_all);
			}

			@Override
			public void onAdClick(NativeResponse response) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生Banner onAdClick #index=" + indexcount);
			}
		}).loadAd();
	}

	public void hideNativeAd() {
		NativeAdView.removeSelfFromParent(nativeBannerView);
		// removeSelfFromParent ignores null, so calling this when no banner is shown only resets
		// the field.
		nativeBannerView = null;
	}
}
