/*
 * Builds the on-screen view for a self-rendered native ad and detaches ad views from their parent.
 * The native banner and native interstitial each pass their own layout and close action, and the
 * splash slot uses only the removal.
 */
package com.velsavex.ad.vivo;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.unified.nativead.NativeResponse;
import com.vivo.mobilead.unified.nativead.VivoNativeAdContainer;
import com.velsavex.ad.xm.R;

/**
 * 自渲染原生广告的视图：标题、描述、按钮（广告点击）和关闭按钮
 */
final class NativeAdView {

	/** Inflates layout with the ad's texts; the close control removes it and runs onClose. */
	static VivoNativeAdContainer inflate(Activity activity, int layout, NativeResponse response, final Runnable onClose) {
		// The layout is inflated into a VivoNativeAdContainer. registerView then binds the
		// response to that container, with native_click as the click target.
		final VivoNativeAdContainer container = new VivoNativeAdContainer(activity);
		LayoutInflater.from(activity).inflate(layout, container);
		((TextView) container.findViewById(R.id.native_title)).setText(response.getTitle());
		((TextView) container.findViewById(R.id.native_desc)).setText(response.getDesc());
		container.findViewById(R.id.native_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The view is removed before onClose runs, so the callback sees it already
				// detached.
				removeSelfFromParent(container);
				onClose.run();
			}
		});
		response.registerView(container, container.findViewById(R.id.native_click));
		return container;
	}

	/**
	 * 从父容器中移除该视图
	 */
	static void removeSelfFromParent(View view) {
		// Null views, detached views and parents that are not ViewGroups are left untouched.
		if (view != null && view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}
}
