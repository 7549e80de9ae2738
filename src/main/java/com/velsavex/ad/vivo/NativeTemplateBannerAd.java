/*
 * Shows a vivo native express ad as a banner pinned to the bottom centre of the activity, and
 * falls back to the owner's default banner on failure. loadNativeAd first tears down any earlier
 * banner. initAd then builds the overlay before the request, so onAdReady can drop the returned
 * view straight into nativeIconAdView. When the ad shows, the owner hides its default and native
 * banners; on close or on the next load, hideNativeAd destroys the view and removes the overlay.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.jni.JNIHelper;

public class NativeTemplateBannerAd {

	private String nativePosId = "";
	private Activity mActivity;

	/**
	 * Owner that supplies the default banner used on failure and hides its other banners when this
	 * one shows.
	 */
	private VivoAd _vivoad = null;

	public NativeTemplateBannerAd(VivoAd vivoad, Activity m_act, String id) {
		mActivity = m_act;
		nativePosId = id;
		_vivoad = vivoad;
	}

	UnifiedVivoNativeExpressAd nativeExpressAd = null;
	private VivoNativeExpressView nativeExpressView;
	private RelativeLayout nativeIconAdView;

	private void initAd(String adid) {
		AdParams.Builder builder = new AdParams.Builder(adid);
		builder.setVideoPolicy(1);
		// The container must exist before loadAd because onAdReady adds the view into
		// nativeIconAdView without building it.
		initNativeBannerView();
		LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>initNativeMBBannerAd >>>>", nativeIconAdView);
		nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
			@Override
			public void onAdReady(VivoNativeExpressView adView) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner onAdReady>>>>");
				// A null view is ignored and leaves the container empty, and no fallback is
				// triggered.
				if (adView != null) {
					nativeExpressView = adView;
                    nativeExpressView.setMediaListener(new MediaListener() {
                        @Override
                        public void onVideoStart() {

                        }

                        @Override
                        public void onVideoPause() {

                        }

                        @Override
                        public void onVideoPlay() {

                        }

                        @Override
                        public void onVideoError(VivoAdError vivoAdError) {
                            // A video error brings in the owner's default banner; this view stays
                            // attached.
                            _vivoad.showDefaultBanner();
                            LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner 错误>>>>", vivoAdError.getCode()+"--===="+vivoAdError.getMsg());
                        }

                        @Override
                        public void onVideoCompletion() {

                        }

                        @Override
                        public void onVideoCached() {

                        }
                    });
					// Clearing first keeps at most one ad view in the container.
					nativeIconAdView.removeAllViews();
					nativeIconAdView.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
				}
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner onAdFailed>>>>", vivoAdError.getCode()+"--===="+vivoAdError.getMsg()+" id="+adid);
				// Any load failure falls back to the default banner.
				_vivoad.showDefaultBanner();
			}

			@Override
			public void onAdClick(VivoNativeExpressView adView) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner onAdClick>>>>");
			}

			@Override
			public void onAdShow(VivoNativeExpressView adView) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner onAdShow>>>>");
				// The owner's other banners are hidden only on an actual show, so nothing is
				// hidden while the request is pending.
				_vivoad.hideDefaultBanner();
				_vivoad.hideNativeBanner();
			}

			@Override
			public void onAdClose(VivoNativeExpressView adView) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板Banner onAdClose>>>>");
				hideNativeAd();
			}
		});
		nativeExpressAd.loadAd();
	}

	/**
	 * Both containers are static and shared by every instance of this class. hideNativeAd on any
	 * instance removes and nulls rootContainer, and the next initNativeBannerView rebuilds it.
	 */
	private static RelativeLayout rootContainer = null;
	private static RelativeLayout bannerContainer = null;
	/**
	 * Creates the overlay only while the static rootContainer is null; nativeIconAdView is
	 * inflated in that branch alone.
	 */
	private void initNativeBannerView() {
		if (rootContainer == null) {
			rootContainer = new RelativeLayout(mActivity);
			bannerContainer = new RelativeLayout(mActivity); // 底图
			RelativeLayout.LayoutParams contentLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT); // 这里搞成全屏
			mActivity.addContentView(rootContainer, contentLayout); // 添加到activity界面上
			// 底图的布局属性
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// The full-screen root lets these rules place the banner at the bottom, centred
			// horizontally.
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			bannerContainer.setLayoutParams(lp);
			// 动态加载广告主绘模版view，view布局自定义
			LayoutInflater factory = LayoutInflater.from(mActivity);
			nativeIconAdView = (RelativeLayout) factory.inflate(R.layout.native_mb_banner_layout, null);
			nativeIconAdView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			bannerContainer.addView(nativeIconAdView);
			bannerContainer.setBackgroundColor(Color.TRANSPARENT);
			nativeIconAdView.setBackgroundColor(Color.TRANSPARENT);

			rootContainer.addView(bannerContainer);
		}
	}

	public void loadNativeAd() {
		// Hiding first destroys the previous ad and removes the overlay, so initAd builds a fresh
		// container for the new request.
		hideNativeAd();
		initAd(nativePosId);
	}


	/**
	 * Hides the ad view, destroys the SDK view and detaches the static overlay, then nulls it.
	 * Exceptions are printed and swallowed.
	 */
	public void hideNativeAd() {
		try {
			if(nativeIconAdView != null){
				nativeIconAdView.setVisibility(View.INVISIBLE);
			}
			if (nativeExpressView != null) {
				nativeExpressView.destroy();
			}
			if (rootContainer != null) {
				rootContainer.removeAllViews();
				removeSelfFromParent(rootContainer);
				rootContainer = null;
			}
			LogUtil.debug(JNIHelper.getSdkConfig().adName, "模版Banner : hideNativeAd >>>>");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 从父容器中移除该视图
	 *
	 * @param view 要移除的视图
	 */
	public void removeSelfFromParent(View view) {
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				parent.removeView(view);
			}
		}
	}
}
