/*
 * Shows a vivo native express ad as a centred interstitial over the activity, either loading on
 * demand and showing it as soon as it is ready, or preloading and holding the view for a later
 * show. Callers use loadAndShow, preLoad or showAd, which funnel through loadAd into initAd. The
 * listener in initAd sets isAdReady and isLoading and, unless isPreload is set, calls
 * showNativeAd. showNativeAd builds the overlay through initNativeBannerView and attaches the
 * view, and hideNativeAd tears that overlay down. A failed preload or a show with nothing ready
 * hands off to the owning VivoAd with indexcount + 1, and a close restarts the owner's preloading
 * at index 0.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAd;
import com.vivo.mobilead.unified.nativead.UnifiedVivoNativeExpressAdListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.velsavex.ad.xm.R;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

public class NativeMBInterstitialAdNew {
	private Context mContext;
	private Activity mActivity;
	private boolean noShow = false;
	private String nativePosId = "";
	/**
	 * Position of this ad in the owner's config list; a failed preload or an unready show moves on
	 * to indexcount + 1.
	 */
	private int indexcount = 0;

	private String _adId = null;
	/**
	 * Owner that receives analytics events through _iAdListeners and picks the next ad by config
	 * index.
	 */
	private VivoAd _vivoAd = null;

	public NativeMBInterstitialAdNew(VivoAd vivoad, Activity m_act, String id, int index) {
		_vivoAd = vivoad;
		mActivity = m_act;
		indexcount = index;
		_adId = id;
	}

	UnifiedVivoNativeExpressAd nativeExpressAd = null;
	private VivoNativeExpressView nativeExpressView;
	private RelativeLayout nativeIconAdView;
	private ImageView clIView;
	private ImageView app_iv;
	private int clIViewValue;

	private boolean isPreload = false;
	// A request is pending until onAdReady or onAdFailed answers it.
	private boolean isLoading = false;

	/**
	 * Every call builds a new UnifiedVivoNativeExpressAd and starts a request. loadAd starts it
	 * only while no other request is pending.
	 */
	private void initAd() {
		_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request, AdEventConfig.native_mb_intersititial_request);
		AdParams.Builder builder = new AdParams.Builder(_adId);
		builder.setVideoPolicy(1);

		LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏广告 >>>>"+_adId);
		// Each answer clears isLoading. A shown or clicked ad, or a failed preload, clears
		// isAdReady, so the next show starts a fresh request.
		nativeExpressAd = new UnifiedVivoNativeExpressAd(mActivity, builder.build(), new UnifiedVivoNativeExpressAdListener() {
			@Override
			public void onAdReady(VivoNativeExpressView adView) {
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request_success, AdEventConfig.native_mb_intersititial_request_success);
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdReady #index="+indexcount+" #adid="+_adId+" #isPreload="+isPreload);
				nativeExpressView = adView;
				isAdReady = true;
				isLoading = false;
				// isPreload is read when the answer arrives, so a loadAndShow made while a preload
				// is pending turns this answer into a show.
				if (!isPreload) {
					showNativeAd();
				}
			}

			@Override
			public void onAdFailed(VivoAdError vivoAdError) {
				isLoading = false;
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdFailed #index="+indexcount+" #adid="+_adId+" #code="+vivoAdError.getCode()+" #msg="+vivoAdError.getMsg());
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_request_error, AdEventConfig.native_mb_intersititial_request_error+"  code "+vivoAdError.getCode()+"  msg "+vivoAdError.getMsg());

				// Only a failed preload moves the owner on to the next config entry; a failed
				// load-and-show sends the error event and stops here.
				if (isPreload) {
					//预加载失败回调** 加载下一个广告 **
					_vivoAd.preLoadIntersitialAdByConfigs(indexcount+1);
					isAdReady = false;
				}
			}

			@Override
			public void onAdClick(VivoNativeExpressView adView) {
				// 广告点击
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdClick #index="+indexcount);
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_click_success, AdEventConfig.native_mb_intersititial_click_success+"adid="+_adId);

				// Clicking closes the overlay and destroys the view, and clearing isAdReady makes
				// the next show request a new ad.
				hideNativeAd();
				isAdReady = false;
			}

			@Override
			public void onAdShow(VivoNativeExpressView adView) {
				// 广告展现
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdShow #index="+indexcount);
				// A shown ad is not shown again, so isAdReady drops before the owner's show count
				// goes up.
				isAdReady = false;
				_vivoAd.intersititialAdShowCount++;
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
				_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_success, AdEventConfig.native_mb_intersititial_show_success+"adid="+_adId);
			}

			@Override
			public void onAdClose(VivoNativeExpressView adView) {
				LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeMBInterstitialAdNew onAdClose #index="+indexcount);
				hideNativeAd();
				//插屏展示关闭回调
				_vivoAd.preLoadIntersitialAdByConfigs(0);
			}
		});

		nativeExpressAd.loadAd();
	}

	private RelativeLayout rootContainer = null;
	private RelativeLayout bannerContainer = null;

	public void showNativeAd() {
		// Posted to the UI thread because the branches below add and remove views.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				// Both checks are needed because hideNativeAd destroys nativeExpressView without
				// nulling it, so isAdReady is what marks the held view as usable.
				if (nativeExpressView != null && isAdReady) {
					initNativeBannerView();
					nativeExpressView.setMediaListener(new MediaListener() {
						@Override
						public void onVideoStart() {
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoStart>>>>");
						}

						@Override
						public void onVideoPause() {
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoPause>>>>");
						}

						@Override
						public void onVideoPlay() {
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoPlay>>>>");
						}

						@Override
						public void onVideoError(VivoAdError vivoAdError) {
							// A video error clears isAdReady so later shows request a new ad; the
							// view already attached is not removed here.
							isAdReady = false;
							_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.native_mb_intersititial_show_error, AdEventConfig.native_mb_intersititial_show_error+" #adid="+_adId+" #code="+vivoAdError.getCode()+" #msg="+vivoAdError.getMsg());
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoError>>>>" , vivoAdError.getCode()+"--===="+vivoAdError.getMsg());
						}

						@Override
						public void onVideoCompletion() {
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoCompletion>>>>");
						}

						@Override
						public void onVideoCached() {
							// 视频广告素材缓存成功。
							LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>原生模板插屏 onVideoCached>>>>");
						}
					}); // 设置视频播放回调监听

					// 将浮动广告添加到浮动广告容器中
					nativeIconAdView.removeAllViews();
					// Posted as a second UI-thread task, so the add runs after the current task
					// returns, with the overlay built above already in place.
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							nativeIconAdView.addView(nativeExpressView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
						}
					});
				} else {
					// Not ready means a fresh request, unless one is pending. If isPreload is still
					// true, onAdReady will only store the view and will not show it.
					loadAd();
				}
			}
		});
	}
	/**
	 * Builds the overlay: a full-screen RelativeLayout added to the activity content that holds
	 * bannerContainer and the inflated nativeIconAdView. rootContainer survives until hideNativeAd
	 * nulls it, so repeated shows reuse it and only clear the old ad view.
	 */
	private void initNativeBannerView() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, ">>>NativeInterstitialAdView >>>>", rootContainer, " >>>>>>", nativeIconAdView);
		if(nativeIconAdView != null){
			nativeIconAdView.removeAllViews();
		}
		if (rootContainer == null){
			rootContainer = new RelativeLayout(mActivity);
			RelativeLayout.LayoutParams contentLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			contentLayout.addRule(RelativeLayout.CENTER_IN_PARENT);
			mActivity.addContentView(rootContainer, contentLayout); // 添加到activity界面上
			rootContainer.setGravity(Gravity.CENTER);
			bannerContainer = new RelativeLayout(mActivity);

			// Portrait takes the portrait layout, which is pushed down from the top.
			// Any other orientation takes the landscape layout with no margin.
			if (JNIHelper.getScreenOrientation(mActivity) == Configuration.ORIENTATION_PORTRAIT) {

				// 动态加载广告主绘模版view，view布局自定义
				LayoutInflater factory = LayoutInflater.from(mActivity);
				nativeIconAdView = (RelativeLayout) factory.inflate(R.layout.native_mb_interstitial_layout, null);

				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The top margin is a thirteenth of the display height; for example, 1920 px gives
				// 1920 / 13 = 147 after integer division.
				param.setMargins(0, getPortraitTopMargin(), 0, 0);
				bannerContainer.setLayoutParams(param);
			} else {
				// 横屏
				// 动态加载广告主绘模版view，view布局自定义
				LayoutInflater factory = LayoutInflater.from(mActivity);
				nativeIconAdView = (RelativeLayout) factory.inflate(R.layout.native_mb_interstitial_layout_landscape, null);

				RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				bannerContainer.setLayoutParams(param);
			}
			bannerContainer.addView(nativeIconAdView);
			rootContainer.addView(bannerContainer);
		}
	}



	/**
	 * Hides the ad view and detaches rootContainer, then drops it so the next show rebuilds the
	 * overlay. It also destroys the SDK view. Any exception is printed and swallowed.
	 */
	public void hideNativeAd() {
		try {
			if(nativeIconAdView != null){
				nativeIconAdView.setVisibility(View.INVISIBLE);
			}
			if (rootContainer != null) {
				rootContainer.removeAllViews();
				removeSelfFromParent(rootContainer);
				rootContainer = null;
			}
			if (nativeExpressView != null) {
				nativeExpressView.destroy();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取屏幕高度的十三分之一，用作竖屏插屏的顶部边距
	 *
	 * @return 屏幕高度 / 13
	 */
	private int getPortraitTopMargin() {
		Display defaultDisplay = mActivity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		defaultDisplay.getSize(size);

		return size.y / 13;
	}

	/**
	 * True from onAdReady until the ad is shown or clicked, fails as a preload, or reports a video
	 * error.
	 */
	private boolean isAdReady = false;

	/**
	 * Clears isPreload so the answer to the request is shown at once, or shows an ad that is
	 * already held.
	 */
	public void loadAndShow() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd loadAndShow  #index=" + indexcount+" #id="+_adId+" #isAdReady="+isAdReady);
		isPreload = false;
		if (!isAdReady) {
			loadAd();
		} else {
			showNativeAd();
		}
	}

	/**
	 * Requests an ad to hold without showing it, and does nothing more if one is already ready.
	 */
	public void preLoad() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd preLoad  #index=" + indexcount+" #id="+_adId+" #isAdReady="+isAdReady);
		// A pending load-and-show keeps isPreload off, so its onAdReady still shows the ad.
		if (!isLoading) {
			isPreload = true;
		}
		if (!isAdReady) {
			loadAd();
		}
	}

	public void loadAd() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd loadAd  #index=" + indexcount);
		// A pending request answers this call too.
		if (!isLoading) {
			isLoading = true;
			initAd();
		}
	}

	/**
	 * Shows only an ad that is already held; otherwise the owner tries config entry indexcount + 1
	 * instead of loading here.
	 */
	public void showAd() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, "NativeMBInterstitialAd showAd  #index=" + indexcount+" #isAdReady="+isAdReady);
		if (isAdReady) {
			showNativeAd();
		} else {
			_vivoAd.showInterstitialAdByConfigIndex(indexcount+1);
		}
	}

	/**
	 * 从父容器中移除该视图
	 *
	 * @param view 要移除的视图
	 */
	public void removeSelfFromParent(View view) {
		if (view != null) {
			// Detaching lets rootContainer be discarded; a view with no parent is left alone.
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null && parent instanceof ViewGroup) {
				parent.removeView(view);
			}
		}
	}
}
