// Stand-in for the Pangle ad SDK's banner / interstitial ad (not served): a placeholder view, or
// a dialog holding one that a tap closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final Context context;
    private AdInteractionListener listener;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * Pangle's listener also reports clicks, shows and render results; this stub's listener has
     * only onAdDismiss, so dismissal is the only event it can report.
     */
    public interface AdInteractionListener {
        void onAdDismiss();
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public View getExpressAdView() {
        View view = TTAdNative.placeholder(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(-1,
                (int) (50 * context.getResources().getDisplayMetrics().density)));
        return view;
    }

    public void showInteractionExpressAd(Activity activity) {
        Dialog dialog = new Dialog(activity);
        View view = TTAdNative.placeholder(activity);
        int side = (int) (280 * activity.getResources().getDisplayMetrics().density);
        dialog.setContentView(view, new ViewGroup.LayoutParams(side, side));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> {
            if (listener != null) listener.onAdDismiss();
        });
        dialog.show();
    }
}
