package com.vivo.mobilead.unified.base;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.function.Consumer;

/**
 * Stand-in for the vivo ad SDK, which no registry here serves: not the SDK. Loading answers on
 * the main thread (an empty position id fails, any other is ready), and every ad shows a plain
 * placeholder: a solid box with the word 广告 and a close control.
 */
public class StandIn {

	public static final Handler MAIN = new Handler(Looper.getMainLooper());

	public static void load(AdParams params, Consumer<VivoAdError> failed, Runnable ready) {
		MAIN.post(() -> {
			if (params.getPositionId() == null || params.getPositionId().isEmpty()) {
				failed.accept(new VivoAdError(402, "广告位id为空"));
			} else {
				ready.run();
			}
		});
	}

	/** Runs once, when the view is first attached to a window. */
	public static void onAttached(View view, Runnable attached) {
		if (view.isAttachedToWindow()) {
			attached.run();
			return;
		}
		view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
			@Override
			public void onViewAttachedToWindow(View v) {
				v.removeOnAttachStateChangeListener(this);
				attached.run();
			}

			@Override
			public void onViewDetachedFromWindow(View v) {
			}
		});
	}

	/**
	 * Makes box the placeholder: a tap on it clicks; a tap on the close control removes it from
	 * its parent and closes; shown once attached.
	 */
	public static <T extends FrameLayout> T box(T box, int color, String closeWord, Runnable click, Runnable close, Runnable show) {
		box.setBackgroundColor(color);
		TextView word = new TextView(box.getContext());
		word.setText("广告");
		word.setTextColor(Color.WHITE);
		word.setTextSize(16);
		box.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		TextView closeView = new TextView(box.getContext());
		closeView.setText(closeWord);
		closeView.setTextColor(Color.WHITE);
		closeView.setTextSize(16);
		closeView.setPadding(12, 0, 12, 4);
		box.addView(closeView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
		box.setOnClickListener(v -> click.run());
		closeView.setOnClickListener(v -> {
			remove(box);
			close.run();
		});
		onAttached(box, show);
		return box;
	}

	public static void remove(View view) {
		if (view.getParent() instanceof ViewGroup) {
			((ViewGroup) view.getParent()).removeView(view);
		}
	}

	public static int dp(View view, int dp) {
		return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
	}
}
