/*
 * Singleton that loads one express banner through the ad SDK and places it in a given container.
 * setActivity must be called before showBanner, which uses that activity both for the screen width
 * and to create the loader. On error the container is emptied.
 */
package com.normevia.lixaavidg.ixamgg.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Banner 广告：加载一条横幅放进给定的容器
 */
public class AdBanner {

    /**
     * One shared instance, so the activity set last is the one used until another replaces it.
     */
    private static final AdBanner INSTANCE = new AdBanner();
    private Activity activity;

    public static AdBanner getInstance() {
        return INSTANCE;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void showBanner(ViewGroup container) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())
                .setExpressViewAcceptedSize(AdScreenUtils.getScreenWidthDp(activity), 0)
                .build();
        AdSdkManager.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                container.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty result leaves whatever the container showed before.
                if (ads == null || ads.isEmpty()) return;
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
