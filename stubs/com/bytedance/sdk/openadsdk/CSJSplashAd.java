// Stand-in for the Pangle ad SDK's splash (not served): shows a placeholder that closes itself
// after three seconds.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.ViewGroup;

public class CSJSplashAd {
    private final Context context;
    private SplashAdListener listener;

    CSJSplashAd(Context context) {
        this.context = context;
    }

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Taps on the placeholder are never reported, so onSplashAdClick never runs in this stub,
     * whereas Pangle's splash calls it when its ad is tapped.
     */
    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(TTAdNative.placeholder(context), new ViewGroup.LayoutParams(-1, -1));
        container.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        container.postDelayed(() -> {
            if (listener != null) listener.onSplashAdClose(this, 1);
        }, 3000);
    }
}
