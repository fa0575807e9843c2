/*
 * Subclasses put their work in handlePendingAction and start it through requestPendingAction. The
 * work runs at once when no ad is due, after a failed or empty load, or from the listener set on
 * the shown interstitial. The timestamps live in AdBaseActivity's statics, so every fragment and
 * screen shares one spacing between ads.
 */
package com.normevia.lixaavidg.ixamgg.ad;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.normevia.lixaavidg.ixamgg.base.BaseFragment;

import java.util.List;

/**
 * 带插屏广告的 Fragment 基类：requestPendingAction shows an interstitial first when one is due
 * (ads open, adMode not 0, adDelay passed since the last one), then runs handlePendingAction.
 */
public abstract class AdFragment extends BaseFragment {

    protected void handlePendingAction() {
    }

    protected void requestPendingAction() {
        long now = System.currentTimeMillis();
        // Example: with adDelay 30000 and the last ad shown at t=0, a request at t=10000 gives
        // 10000 < 30000, so the action runs with no ad.
        if (!AdSettings.isAdAvailable() || AdSettings.adMode == 0
                || now - AdBaseActivity.lastShowTime < AdBaseActivity.adDelay) {
            handlePendingAction();
            return;
        }
        // Stamped before loading, so a failed load still counts toward the delay, and a second
        // request within adDelay runs its action directly.
        AdBaseActivity.lastShowTime = now;
        AdBaseActivity.firstShow = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdSettings.getSplashCodeId())
                .setExpressViewAcceptedSize(300, 300)
                .build();
        AdSdkManager.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handlePendingAction();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    handlePendingAction();
                    return;
                }
                TTNativeExpressAd ad = ads.get(0);
                // The action waits for this listener, so the user reaches it only after the
                // interstitial reports back.
                ad.setExpressInteractionListener(() -> {
                    AdBaseActivity.lastCloseTime = System.currentTimeMillis();
                    handlePendingAction();
                });
                // requireActivity throws if the fragment is no longer attached when the load
                // returns.
                ad.showInteractionExpressAd(requireActivity());
            }
        });
    }
}
