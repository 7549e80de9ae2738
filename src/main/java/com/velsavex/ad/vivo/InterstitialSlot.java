package com.velsavex.ad.vivo;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.velsavex.common.LogUtil;
import com.velsavex.configs.AdEventConfig;
import com.velsavex.jni.JNIHelper;

/**
 * One slot at position indexcount of the configured interstitial chain (interstitial_configs),
 * keeping the contract of NativeMBInterstitialAdNew: when this slot cannot serve, work passes to
 * indexcount+1, and a close restarts the preload at the first slot.
 */
public abstract class InterstitialSlot {
	protected Activity mActivity;
	protected String _adId;
	protected VivoAd _vivoAd;
	protected int indexcount;

	// 请求、展示、失败事件：事件名和说明
	private final String[] requestEvent;
	private final String[] showEvent;
	private final String[] errorEvent;

	private boolean isAdReady = false;
	private boolean isPreload = false;
	// 请求未返回前不再发起新的请求
	private boolean isLoading = false;

	protected InterstitialSlot(Activity m_act, String id, VivoAd vivoad, int index, String[] requestEvent, String[] showEvent, String[] errorEvent) {
		mActivity = m_act;
		_adId = id;
		_vivoAd = vivoad;
		indexcount = index;
		this.requestEvent = requestEvent;
		this.showEvent = showEvent;
		this.errorEvent = errorEvent;
	}

	/** Builds the SDK ad and requests it; the answer comes through onReady or onFailed. */
	protected abstract void requestAd();

	/** Shows the ready ad; it reports back through onShown and onClosed. */
	protected abstract void showReadyAd();

	public void preLoad() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, getClass().getSimpleName() + " preLoad  #index=" + indexcount + " #id=" + _adId + " #isAdReady=" + isAdReady);
		// 加载并展示的请求未返回时，返回后仍然展示
		if (!isLoading) {
			isPreload = true;
		}
		// 已有就绪的广告时不再请求
		if (!isAdReady) {
			loadAd();
		}
	}

	public void loadAndShow() {
		isPreload = false;
		if (isAdReady) {
			showReadyAd();
		} else {
			loadAd();
		}
	}

	public void showAd() {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, getClass().getSimpleName() + " showAd  #index=" + indexcount + " #isAdReady=" + isAdReady);
		if (isAdReady) {
			showReadyAd();
		} else {
			// 没有就绪的广告，交给下一个配置
			_vivoAd.showInterstitialAdByConfigIndex(indexcount + 1);
		}
	}

	private void loadAd() {
		if (isLoading) {
			return;
		}
		isLoading = true;
		_vivoAd._iAdListeners.sendEvent(requestEvent[0], requestEvent[1]);
		requestAd();
	}

	protected void onReady() {
		isLoading = false;
		isAdReady = true;
		// 预加载只保存广告，加载并展示时立即展示
		if (!isPreload) {
			showReadyAd();
		}
	}

	protected void onFailed(VivoAdError vivoAdError) {
		LogUtil.debug(JNIHelper.getSdkConfig().adName, getClass().getSimpleName() + " onAdFailed #index=" + indexcount + " #adid=" + _adId + " #code=" + vivoAdError.getCode() + " #msg=" + vivoAdError.getMsg());
		isLoading = false;
		isAdReady = false;
		_vivoAd._iAdListeners.sendEvent(errorEvent[0], errorEvent[1] + " code:" + vivoAdError.getCode() + " #msg:" + vivoAdError.getMsg());
		// 预加载失败回调** 加载下一个广告 **
		if (isPreload) {
			_vivoAd.preLoadIntersitialAdByConfigs(indexcount + 1);
		}
	}

	protected void onShown() {
		isAdReady = false;
		_vivoAd.intersititialAdShowCount++;
		_vivoAd._iAdListeners.sendEvent(AdEventConfig.key.intersititial_show_all, AdEventConfig.intersititial_show_all);
		_vivoAd._iAdListeners.sendEvent(showEvent[0], showEvent[1]);
	}

	protected void onClosed() {
		//插屏展示关闭回调
		_vivoAd.preLoadIntersitialAdByConfigs(0);
	}
}
